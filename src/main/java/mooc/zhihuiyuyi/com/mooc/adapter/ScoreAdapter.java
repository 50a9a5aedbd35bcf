/*
 * Lists courses with their scores. Each row shows the course title and cover image. When a course
 * has scores, the row also shows the first score entry's total and three component values in a
 * collapsible panel. The holder's show and hide buttons toggle that panel locally, and bindScore
 * collapses it again on every bind. setScores swaps in a new list and refreshes the whole view.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.MySoreBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;

public class ScoreAdapter extends RecyclerView.Adapter{
	private Context context=null;
	private List<MySoreBean.DataBean> scores=null;//课程
	/**
	 * Reassigned on each bind to the current row's score list, so it carries nothing from one row
	 * to the next.
	 */
	private List<MySoreBean.DataBean.CourseScoreBean> courseScores=null;//成绩

	public ScoreAdapter(Context context) {
		this.context=context;
		scores=new ArrayList<MySoreBean.DataBean>();
		courseScores=new ArrayList<MySoreBean.DataBean.CourseScoreBean>();
	}

	public ScoreViewHolder createHolder(ViewGroup viewGroup,int viewType){
		View v= LayoutInflater.from(context).inflate(R.layout.recyclerview_score_item,viewGroup,false);
		return new ScoreViewHolder(v);
	}

	public void setScores(List<MySoreBean.DataBean> scoresServer){
		// Adopted by reference. It must not be null, because getItemCount reads its size.
		scores=scoresServer;
		notifyDataSetChanged();
	}

	public void bindScore(ScoreViewHolder h,int position){
		// getCourse_score must return a non-null list. Only entry 0 is displayed, and any later
		// entries are ignored.
		courseScores=scores.get(position).getCourse_score();
		if (courseScores.size()>0){//有成绩的是下面的方法
			h.titleView.setText(""+scores.get(position).getCourse_name());
			// Concatenating with "" turns each value into text, and a null value shows as "null".
			h.maxScoreView.setText(""+courseScores.get(0).getTotalscore_num());

			h.firstScoreView.setText(""+courseScores.get(0).getTestscore());
			h.secondScoreView.setText(""+courseScores.get(0).getPeacetimescore());
			h.thirdScoreView.setText(""+courseScores.get(0).getExamscore());

			//可以点击
			h.scoreLayout.setVisibility(View.GONE);
			h.showButton.setVisibility(View.VISIBLE);
			// The panel is collapsed and the show button shown here and in the no-score branch, so
			// a recycled row never appears expanded. The show button responds only when scores
			// exist.
			h.showButton.setClickable(true);
			//加载图片
			ImageLoader2.loadUrlWithPlaceholder(context,"http://admin.courses.example/"+
					scores.get(position).getCourse_cover(),h.coverView);

		}else {
			//没有成绩
			h.titleView.setText(""+scores.get(position).getCourse_name());
			// The three component fields are not rewritten here, but the panel stays collapsed and
			// the show button cannot open it.
			h.maxScoreView.setText("暂无成绩");
			//不能点击
			h.showButton.setClickable(false);
			h.scoreLayout.setVisibility(View.GONE);
			h.showButton.setVisibility(View.VISIBLE);
			//加载图片
			ImageLoader2.loadUrlWithPlaceholder(context,"http://admin.courses.example/"+
					scores.get(position).getCourse_cover(),h.coverView);
		}
	}

	@Override
	public int getItemCount() {
		return scores.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindScore((ScoreViewHolder)holder,position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createHolder(viewGroup,viewType);
	}

    class ScoreViewHolder extends RecyclerView.ViewHolder{
		ImageView coverView;
		ImageView showButton;
		ImageView hideButton;
		TextView maxScoreView;
		TextView firstScoreView;
		TextView secondScoreView;
		TextView thirdScoreView;
		RelativeLayout scoreLayout;
		TextView titleView;

		public ScoreViewHolder(View itemView) {
			super(itemView);
			coverView=itemView.findViewById(R.id.ImageView_Score);
			showButton= itemView.findViewById(R.id.ImageView_Score_Right);
			hideButton= itemView.findViewById(R.id.ImageView_Score_Top);
			maxScoreView = itemView.findViewById(R.id.TextView_Score_Max);
			firstScoreView= itemView.findViewById(R.id.TextView_Score_First);
			secondScoreView= itemView.findViewById(R.id.TextView_Score_Second);
			thirdScoreView= itemView.findViewById(R.id.TextView_Score_Third);
			scoreLayout=itemView.findViewById(R.id.RelativeLayout_Score);
			titleView= itemView.findViewById(R.id.TextView_Score_Title);

			// The show button expands the panel and hides itself with INVISIBLE, which keeps its
			// space in the layout. The hide button reverses both steps. Neither listener looks at
			// the position, so the expanded state lives only in this holder and is lost when the
			// row is rebound.
			showButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.debug("scor","触发了一个点击事件");
					scoreLayout.setVisibility(View.VISIBLE);
					showButton.setVisibility(View.INVISIBLE);
				}
			});

			hideButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					scoreLayout.setVisibility(View.GONE);
					showButton.setVisibility(View.VISIBLE);
					Logger.debug("scor","触发了击事件");
				}
			});
		}
	}

}
