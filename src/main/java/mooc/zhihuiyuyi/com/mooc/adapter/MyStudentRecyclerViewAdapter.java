/*
 * Shows one row per student from an ApiBean response in a RecyclerView. setData swaps in the whole
 * response and refreshes the list. onCreateViewHolder inflates a row through inflateItemView, and
 * onBindViewHolder fills it through bindItem, which reads the student at that position for name,
 * number, score and avatar.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.ApiBean;
import mooc.zhihuiyuyi.com.mooc.beans.TeacherMyStudentBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;

public class MyStudentRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setData is first called; getItemCount treats null as an empty list.
     */
    private ApiBean<TeacherMyStudentBean> data;

    public MyStudentRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public MViewHolder inflateItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_mystudent_item, parent, false);
        return new MViewHolder(view);
    }

    public void bindItem(MViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, which is zero while data is null,
        // so data is set whenever this runs.
        holder.teacherMystudentItemName.setText(data.getData().get(position).getUser_name());
        holder.teacherMystudentItemNumber.setText(data.getData().get(position).getCourseenter_studentid());
        holder.teacherMystudentItemGrade.setText(data.getData().get(position).getScore());
        // The avatar path from the response is appended to a fixed server prefix to form the image
        // URL.
        ImageLoader2.loadUrl(context, "http://course-server.example/" + data.getData().get(position).getUser_avatar(), holder.teacherMystudentItemIcon);

    }

    public void setData(ApiBean<TeacherMyStudentBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a response set, the count is the size of its data list, for example 3 students give
        // 3 rows.
        return data == null ? 0 : data.getData().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    class MViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.teacher_mystudent_item_icon)
        ImageView teacherMystudentItemIcon;
        @BindView(R.id.teacher_mystudent_item_name)
        TextView teacherMystudentItemName;
        @BindView(R.id.teacher_mystudent_item_number)
        TextView teacherMystudentItemNumber;
        @BindView(R.id.teacher_mystudent_item_grade)
        TextView teacherMystudentItemGrade;

        public MViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the row view; they stay null until this call.
            ButterKnife.bind(this, view);
        }

    }

}
