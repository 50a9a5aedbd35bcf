/*
 * Builds the home page list of majors, where each row shows a major's name above a grid of its
 * courses. setMajors swaps in a new list and refreshes the view. getView binds a row by creating a
 * new CourseGridAdapter over that major's courses. It also attaches a click handler that maps a
 * grid tap back to the course object and passes it to the stored CourseClickListener. A listener
 * is expected to be set through setOnCourseClickListener before any course is tapped.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.HomePageBean;
import mooc.zhihuiyuyi.com.mooc.mine.listener.CourseClickListener;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.view.MyGridView;

public class MajorListAdapter extends BaseAdapter{

    private Context context;
    /**
     * Starts empty, so getCount returns 0 until setMajors is called.
     */
    private List<HomePageBean.DataBean.MajorBean> majors = new ArrayList<>();
    private CourseClickListener courseClickListener;
    public MajorListAdapter(Context context) {
        this.context = context;
    }


    public void setMajors(List<HomePageBean.DataBean.MajorBean> majorList) {
        // The list is kept by reference; notifyDataSetChanged makes the list view rebind its
        // visible rows from it.
        this.majors = majorList;
        notifyDataSetChanged();
    }

    public void setOnCourseClickListener(CourseClickListener listener){
        this.courseClickListener = listener;
    }



    @Override
    public int getCount() {
        return majors.size();
    }

    @Override
    public Object getItem(int i) {
        return majors.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        MajorViewHolder viewHolder = null;
        // The layout is inflated and its two views are looked up only for a new row; recycled rows
        // reuse the holder stored in the tag.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_homepage, viewGroup, false);
            viewHolder = new MajorViewHolder();
            viewHolder.majorName = convertView.findViewById(R.id.TextView_ListViewBody_1);
            viewHolder.courseGrid = convertView.findViewById(R.id.MyGrdiView_ListViewBody);
            convertView.setTag(viewHolder);
            Logger.debug("xljHomeTest","走的这个分支1");
        }else {
            viewHolder = (MajorViewHolder) convertView.getTag();
            Logger.debug("xljHomeTest","走的这个分支2");
        }
        viewHolder.majorName.setText(majors.get(position).getMajor_name());
        // A new grid adapter is built on every bind, including for recycled rows, so the inner
        // grid always matches this row's major.
        viewHolder.courseGrid.setAdapter(new CourseGridAdapter(context, majors.get(position).getCourse()));

        // The listener is reset on each bind so it captures this row's position. coursePosition
        // indexes the same course list the grid adapter shows.
        viewHolder.courseGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int coursePosition, long id) {
                // Both indices are resolved against the current majors list when the tap happens;
                // for example, row 2, cell 0 delivers the first course of the third major.
                courseClickListener.onCourseClick(majors.get(position).getCourse().get(coursePosition));
            }
        });
        return convertView;


    }


    /**
     * Caches the row's name view and inner course grid.
     */
    class MajorViewHolder{
        TextView majorName;
        MyGridView courseGrid;

    }
}
