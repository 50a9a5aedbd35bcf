/*
 * Supplies grid cells for one list of courses, one cell per course, each showing the course's
 * name, creator, description and cover image. getView inflates the cell layout only when no
 * recycled view is passed in. It caches the four child views in a holder stored as the view's tag.
 * On every call it rewrites all four from the course at the given position, so a recycled cell
 * takes on the new course's values. The list given to the constructor is kept as is, and getCount
 * reads its size directly.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.HomePageBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;

public class CourseGridAdapter extends BaseAdapter {

    /**
     * The empty list here is replaced by the constructor's argument before any cell is requested.
     */
    private List<HomePageBean.DataBean.MajorBean.CourseBean> courses = new ArrayList<>();
    private Context context ;

    public CourseGridAdapter(Context context, List<HomePageBean.DataBean.MajorBean.CourseBean> courses) {
        this.context = context;
        this.courses = courses;
    }


    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int i) {
        return courses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a course only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CourseViewHolder viewHolder = null;
        // The findViewById lookups run once per newly inflated cell; recycled cells get their
        // holder back from the tag instead.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mygridview, viewGroup, false);
            viewHolder = new CourseViewHolder();
            viewHolder.coverImage = convertView.findViewById(R.id.ImageView_MyGridView);
            viewHolder.nameText = convertView.findViewById(R.id.TextView_MyGridView_1);
            viewHolder.creatorText = convertView.findViewById(R.id.TextView_MyGridView_2);
            viewHolder.descriptionText = convertView.findViewById(R.id.TextView_MyGridView_3);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (CourseViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(courses.get(i).getCourse_name());
        viewHolder.creatorText.setText(courses.get(i).getCreateusername());
        viewHolder.descriptionText.setText(courses.get(i).getCourse_description());
        // The cover path is relative and is joined straight to a fixed host prefix; for example, a
        // cover of "img/a.png" loads prefix + "img/a.png", with a placeholder shown until it
        // arrives.
        ImageLoader2.loadUrlWithPlaceholder(context, "http://admin.example/"+courses.get(i).getCourse_cover(), viewHolder.coverImage);
        return convertView;
    }


    /**
     * Holds a cell's child views so a rebind skips the view lookups.
     */
    class CourseViewHolder{
        ImageView coverImage;
        TextView nameText;
        TextView creatorText;
        TextView descriptionText;
    }
}
