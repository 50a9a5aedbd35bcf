/*
 * Shows a teacher's courses in a RecyclerView, each row with name, teacher field, three counts and
 * a cover image. setData replaces the list and refreshes; creation and binding go through
 * inflateViewHolder and bindHolder, and a row tap passes that row's course id to the listener set
 * by setListener.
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
import mooc.zhihuiyuyi.com.mooc.beans.TeacherCourseBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;

public class TeacherCourseAdapter extends RecyclerView.Adapter {

    /**
     * The null start is replaced in the constructor, so the list is empty, not null, until
     * setData.
     */
    private List<TeacherCourseBean.DataBean> data = null;

    private Context context;
    private TeacherCourseClickListener listener;

    public TeacherCourseAdapter(Context context) {

        this.context = context;

        data = new ArrayList<>();
    }

    public TeacherCourseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_teacher_course,
                parent, false);

        return new TeacherCourseViewHolder(view);
    }

    public void setData(List<TeacherCourseBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(TeacherCourseClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(TeacherCourseViewHolder holder, int position) {
        // Appending "" makes every value a String before setText; had an int reached setText
        // directly, Android would read it as a string resource id, and a null value shows as the
        // text "null".
        holder.title.setText(data.get(position).getCourse_name() + "");
        holder.coursewareCount.setText(data.get(position).getRelatednum() + "");
        holder.exerciseCount.setText(data.get(position).getExampapernum() + "");
        holder.videoCount.setText(data.get(position).getVideonum() + "");
        holder.teacherName.setText(data.get(position).getCourse_create_teacher_id() + "");

        // The image URL is a fixed base address followed by the course's cover path.
        ImageLoader2.loadUrlWithPlaceholder(context, "http://admin.courses.example/" + data.get(position).getCourse_cover(), holder.cover);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TeacherCourseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class TeacherCourseViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView coursewareCount, exerciseCount, videoCount, title, teacherName;

        public TeacherCourseViewHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.ImageView_adapter_teacher_course);
            coursewareCount = itemView.findViewById(R.id.TextView_adapter_teacher_course_kejian);
            videoCount = itemView.findViewById(R.id.TextView_adapter_teacher_course_shipin);
            title = itemView.findViewById(R.id.TextView_adapter_teacher_course_name);
            exerciseCount = itemView.findViewById(R.id.TextView_adapter_teacher_course_shiti);
            teacherName = itemView.findViewById(R.id.TextView_adapter_teacher_course_laoshi);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the course at the holder's current adapter position at tap time;
                    // setListener must have been called before the first tap.
                    listener.onCourseSelected(data.get(getAdapterPosition()).getCourse_id());
                }
            });
        }
    }

    /**
     * Callback for row taps, receiving the tapped course's id.
     */
    public interface TeacherCourseClickListener {
        void onCourseSelected(String courseId);
    }
}
