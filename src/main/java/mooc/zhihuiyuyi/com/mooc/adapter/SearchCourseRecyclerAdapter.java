/*
 * Lists course search results in a RecyclerView and reports which course the user tapped.
 * setCourses replaces the list and refreshes it, and rows are inflated through inflateItemView and
 * filled through bindItem. Each holder's click handler reads the course at its current adapter
 * position from the shared courses list and passes that course's id to the listener set by
 * setOnCourseClickListener.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.SearchBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;

public class SearchCourseRecyclerAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Null until setCourses runs, which getItemCount reports as zero rows. Both bindItem and the
     * click handlers read this list, so replacing it changes what existing rows report on tap.
     */
    List<SearchBean.DataBean.CourseBean> courses;
    private OnCourseClickListener listener;

    public SearchCourseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public MViewHodel inflateItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_course_item, parent, false);
        return new MViewHodel(view);
    }

    public void setCourses(List<SearchBean.DataBean.CourseBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public void bindItem(MViewHodel holder, int position) {
        holder.searchCourseItemName.setText(courses.get(position).getCourse_name());
        // The teacher line shows whatever getCourse_create_teacher_id returns, unchanged.
        holder.searchCourseItemTeacher.setText(courses.get(position).getCourse_create_teacher_id());
        holder.searchCourseItemContent.setText(courses.get(position).getCourse_description());
        // The cover path is appended to a fixed server prefix to build the image URL.
        ImageLoader2.loadUrlWithPlaceholder(context, "http://course-server.example/" + courses.get(position).getCourse_cover(), holder.searchCourseItemImg);
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MViewHodel) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    class MViewHodel extends RecyclerView.ViewHolder {


        @BindView(R.id.search_course_item_img)
        ImageView searchCourseItemImg;
        @BindView(R.id.search_course_item_title)
        TextView searchCourseItemName;
        @BindView(R.id.search_course_item_teacher)
        TextView searchCourseItemTeacher;
        @BindView(R.id.search_course_item_content)
        TextView searchCourseItemContent;
        @BindView(R.id.search_course_item)
        LinearLayout searchCourseItem;

        public MViewHodel(View view) {
            super(view);
            ButterKnife.bind(this, view);
            searchCourseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured in the constructor,
                    // because one holder is reused for many positions. The listener must be set
                    // before the first tap.
                    listener.onCourseClick(courses.get(getAdapterPosition()).getCourse_id());
                }
            });
        }
    }

    /**
     * Gets the getCourse_id value of the tapped row as a String.
     */
    public interface OnCourseClickListener {
        void onCourseClick(String courseId);
    }
}
