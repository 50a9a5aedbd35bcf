/*
 * Shows student course entries in a RecyclerView: setData swaps in the list and refreshes,
 * onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and bindHolder, and each
 * row's click reports that row's course id to the listener. Views are looked up once per holder in
 * CourseViewHolder and filled from the list on each bind.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.StudentCourseBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;

public class StudentCourseAdapter extends RecyclerView.Adapter {

    private List<StudentCourseBean.DataBean> data;

    private Context context;

    private StudentCourseClickListener listener;

    public StudentCourseAdapter(Context context) {

        this.context = context;

        // Starts empty so getItemCount returns 0 before setData is first called.
        data = new ArrayList<>();
    }

    public CourseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.activity_student_course, parent, false);

        return new CourseViewHolder(view);
    }

    public void setData(List<StudentCourseBean.DataBean> data) {

        this.data = data;

        notifyDataSetChanged();
    }

    public void bindHolder(CourseViewHolder holder, int position) {

        holder.title.setText(data.get(position).getCourse_name());
        holder.teacherName.setText(data.get(position).getCourse_create_teacher_id());
        // The start and end time getters are cast to String, so their values must be Strings or
        // null at runtime, else the cast throws ClassCastException.
        holder.startTime.setText((String) data.get(position).getCourse_starttime());
        holder.endTime.setText((String) data.get(position).getCourse_endtime());

        // The cover path is appended to a fixed base address to form the image URL handed to
        // ImageLoader2 for the cover view.
        ImageLoader2.loadUrlWithPlaceholder(context, "http://admin.courses.example/" + data.get(position).getCourse_cover(), holder.cover);
    }

    public void setListener(StudentCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CourseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public interface StudentCourseClickListener {
        void onCourseSelected(String courseId);
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView title, teacherName, startTime, endTime;

        public CourseViewHolder(View itemView) {

            super(itemView);

            cover = itemView.findViewById(R.id.ImageVIew_RecyclerView_Course_S);
            title = itemView.findViewById(R.id.TextView_RecyclerView_Course_S);
            teacherName = itemView.findViewById(R.id.TextView_RecyclerView_teacher_name);
            startTime = itemView.findViewById(R.id.TextView_RecyclerView_Course_time);
            endTime = itemView.findViewById(R.id.TextView_RecyclerView_Course_end_time);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition reads the row's current position, so the id comes from
                    // the list as it stands at tap time; a listener must be set before any row is
                    // tapped.
                    listener.onCourseSelected(data.get(getAdapterPosition()).getCourse_id());
                }
            });
        }
    }
}
