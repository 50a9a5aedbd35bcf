/*
 * Shows a course catalogue as a vertical timeline. Rows whose chapters_pid is "0" are big chapter
 * headers, and all other rows are small sections. getItemViewType returns a layout id, and
 * onCreateViewHolder inflates that same layout into the matching holder class. onBindViewHolder
 * picks the circle and line backgrounds from the completion code "1", "2" or "3". A click on a
 * small row checks the codes of the rows before it, then reports to the two callbacks set through
 * setChapterCallback and setVideoCallback. A click on a big row only shows a hint and reports "x".
 * Both callbacks are called without a null check, so they must be set before any row can be
 * clicked.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.CatalogueBean;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnIdPositionListener;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnPlayProgressListener;

public class CatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context = null;
    /**
     * Starts as an empty list so getItemCount returns 0 before the first setChapters call.
     */
    private List<CatalogueBean.DataBean> chapters = null;
    private OnIdPositionListener chapterCallback;
    private OnPlayProgressListener videoCallback;

    public CatalogueAdapter(Context context) {
        this.context = context;
        chapters = new ArrayList<CatalogueBean.DataBean>();
    }

    public void setChapters(List<CatalogueBean.DataBean> chaptersServer) {
        chapters.clear();
        // The server list is adopted by reference, so later changes to it show only after another
        // notify call.
        chapters = chaptersServer;
        notifyDataSetChanged();
    }

    public void setChapterCallback(OnIdPositionListener callback) {
        this.chapterCallback = callback;
    }

    public void setVideoCallback(OnPlayProgressListener callback) {
        this.videoCallback = callback;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    /**
     * 如果 chapters_pid 为 0 则说明是大章节，否则为小章节
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        // A layout id doubles as the view type, and onCreateViewHolder switches on it. The pid is
        // compared with equals, so a null pid throws here.
        if (chapters.get(position).getChapters_pid().equals("0")) {
            type = R.layout.fragment_catlogue_item_big;
        } else {
            type = R.layout.fragment_catlogue_item_small;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The holder class is enough to choose the branch, because onCreateViewHolder built it
        // from the same view type that getItemViewType returned.
        if (holder instanceof CatalogueBigHolder) {//大章节
            ((CatalogueBigHolder) holder).titleView.setText("" + chapters.get(i).getChapters_name());
            // A big row with code "2" looks ahead one row: it is drawn "on" only if the next row
            // also has "2", otherwise "off". Example: codes [2, 1] draw row 0 "off", and codes [2,
            // 2] draw it "on".
            if (chapters.get(i).getChapters_compltion().equals("2")) {
                // Both branches read the row after this one (index 1 equals i + 1 when i is 0). A
                // last big row with code "2" has none, and draws "on".
                if (i == 0) {
                    if (chapters.size() == 1 || chapters.get(1).getChapters_compltion().equals("2")) {
                        ((CatalogueBigHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_on);
                        ((CatalogueBigHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_on);
                    } else {
                        ((CatalogueBigHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_off);
                        ((CatalogueBigHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_off);
                    }
                } else {
                    if (i + 1 == chapters.size() || chapters.get(i + 1).getChapters_compltion().equals("2")) {
                        ((CatalogueBigHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_on);
                        ((CatalogueBigHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_on);
                    } else {
                        ((CatalogueBigHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_off);
                        ((CatalogueBigHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_off);
                    }
                }
            } else if (chapters.get(i).getChapters_compltion().equals("1")) {
                ((CatalogueBigHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_off);
                ((CatalogueBigHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_off);
            } else if (chapters.get(i).getChapters_compltion().equals("3")) {
                ((CatalogueBigHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_light);
                ((CatalogueBigHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_light);
            }
        } else {//小章节
            ((CatalogueSmallHolder) holder).titleView.setText("" + chapters.get(i).getChapters_name());
            // Small rows use only their own code, with no look-ahead.
            if (chapters.get(i).getChapters_compltion().equals("2")) {
                    ((CatalogueSmallHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_on);
                    ((CatalogueSmallHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_on);
            } else if (chapters.get(i).getChapters_compltion().equals("1")) {
                ((CatalogueSmallHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_off);
                ((CatalogueSmallHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_off);
            } else if (chapters.get(i).getChapters_compltion().equals("3")) {
                ((CatalogueSmallHolder) holder).circleView.setBackgroundResource(R.drawable.catalogue_circle_light);
                ((CatalogueSmallHolder) holder).lineView.setBackgroundResource(R.drawable.catalogue_line_light);
            }

            // The duration is shown only when it is non-null and not "0". Both other cases hide
            // the view so a recycled row never keeps an old duration.
            if (chapters.get(i).getChapters_video_timer() != null) {//有时长
                if (chapters.get(i).getChapters_video_timer().equals("0")) {
                    ((CatalogueSmallHolder) holder).timerView.setVisibility(View.GONE);
                } else {
                    ((CatalogueSmallHolder) holder).timerView.setText(""+chapters.get(i).getChapters_video_timer());
                    ((CatalogueSmallHolder) holder).timerView.setVisibility(View.VISIBLE);
                }
            } else {
                //没有时长 不显示
                ((CatalogueSmallHolder) holder).timerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType yields only these two layout ids, so the default branch is not reached
        // by this adapter's own view types.
        switch (viewType) {
            case R.layout.fragment_catlogue_item_big:
                holder = new CatalogueBigHolder(LayoutInflater.from(context).inflate(R.layout.fragment_catlogue_item_big, viewGroup, false));
                break;
            case R.layout.fragment_catlogue_item_small:
                holder = new CatalogueSmallHolder(LayoutInflater.from(context).inflate(R.layout.fragment_catlogue_item_small, viewGroup, false));
                break;
            default:
                break;
        }
        return holder;
    }

    class CatalogueBigHolder extends RecyclerView.ViewHolder {
        TextView circleView;
        TextView lineView;
        TextView titleView;

        public CatalogueBigHolder(View itemView) {
            super(itemView);
            circleView = itemView.findViewById(R.id.TextView_Catlogue_big_first);
            lineView = itemView.findViewById(R.id.TextView_Catlogue_big_second);
            titleView = itemView.findViewById(R.id.TextView_Catlogue_big_third);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort(context, "请点击具体的小节来观看视频！");
                    // getLayoutPosition is the position as currently drawn, which is the index
                    // read from chapters elsewhere in this class.
                    chapterCallback.onIdPositionChanged("x", getLayoutPosition());
                }
            });
        }
    }

    class CatalogueSmallHolder extends RecyclerView.ViewHolder {
        TextView circleView;
        TextView lineView;
        TextView titleView;
        TextView timerView;//时长

        public CatalogueSmallHolder(View itemView) {
            super(itemView);
            circleView = itemView.findViewById(R.id.TextView_Catlogue_small_first);
            lineView = itemView.findViewById(R.id.TextView_Catlogue_small_second);
            titleView = itemView.findViewById(R.id.TextView_Catlogue_small_third);
            timerView = itemView.findViewById(R.id.TextView_Catlogue_small_four);

            //条目点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row with code "1" opens only if the row before it has "2" and the row two
                    // back also has "2", unless the clicked row is at index 1. The rows looked at
                    // may be big headers. Example: codes [2, 2, 1] clicked at index 2 give
                    // previous "2" and two back "2", so the video plays. Codes [2, 1, 1] clicked
                    // at index 2 give previous "1", which shows the wait toast and reports "y".
                    if (chapters.get(getLayoutPosition()).getChapters_compltion().equals("1")) {
                        if (chapters.get(getLayoutPosition() - 1).getChapters_compltion().equals("1")) {
                            ToastUtils.showShort(context, "请先完成前面章节的学习！");
                            chapterCallback.onIdPositionChanged("y", getLayoutPosition());
                        } else if (chapters.get(getLayoutPosition() - 1).getChapters_compltion().equals("2")) {
                            // At index 1 the previous row is index 0 and no row lies two back, so
                            // a previous "2" alone is enough to play.
                            if (getLayoutPosition() <= 1) {
                                // For a row that is still "1", the progress call passes false as
                                // its last argument. After it, the chapter callback gets the row's
                                // chapter id, not "x" or "y".
                                videoCallback.onPlayProgress(getLayoutPosition(),chapters.get(getLayoutPosition()).getChapters_id(),
                                        chapters.get(getLayoutPosition()).getChapters_videos_id(),false);
                                chapterCallback.onIdPositionChanged(chapters.get(getLayoutPosition()).getChapters_id(), getLayoutPosition());
                            } else if (chapters.get(getLayoutPosition() - 2).getChapters_compltion().equals("2")) {
                                videoCallback.onPlayProgress(getLayoutPosition(),chapters.get(getLayoutPosition()).getChapters_id(),
                                        chapters.get(getLayoutPosition()).getChapters_videos_id(),false);
                                chapterCallback.onIdPositionChanged(chapters.get(getLayoutPosition()).getChapters_id(), getLayoutPosition());
                            } else {
                                ToastUtils.showShort(context, "请先完成前面章节的学习！");
                                chapterCallback.onIdPositionChanged("y", getLayoutPosition());
                            }
                        } else if (chapters.get(getLayoutPosition() - 1).getChapters_compltion().equals("3")) {
                                ToastUtils.showShort(context, "请先完成前面章节的学习！");
                                chapterCallback.onIdPositionChanged("y", getLayoutPosition());
                        } else {
                            // Any other code on the previous row shows a data-error toast, and the
                            // position is still reported with "y".
                            ToastUtils.showShort(context, "数据错误，请重新进入！");
                            chapterCallback.onIdPositionChanged("y", getLayoutPosition());
                        }
                    } else if (chapters.get(getLayoutPosition()).getChapters_compltion().equals("2")) {
                        // A row with its own code "2" plays with true as the last argument, and
                        // one with "3" plays with false. In both, videoCallback runs before
                        // chapterCallback receives the chapter id.
                        videoCallback.onPlayProgress(getLayoutPosition(),chapters.get(getLayoutPosition()).getChapters_id(),
                                chapters.get(getLayoutPosition()).getChapters_videos_id(), true);
                        chapterCallback.onIdPositionChanged(chapters.get(getLayoutPosition()).getChapters_id(), getLayoutPosition());
                    } else if (chapters.get(getLayoutPosition()).getChapters_compltion().equals("3")) {
                        videoCallback.onPlayProgress(getLayoutPosition(),chapters.get(getLayoutPosition()).getChapters_id(),
                                chapters.get(getLayoutPosition()).getChapters_videos_id(), false);
                        chapterCallback.onIdPositionChanged(chapters.get(getLayoutPosition()).getChapters_id(), getLayoutPosition());
                    } else {
                        // An unknown code on the clicked row shows only the toast and calls
                        // neither callback.
                        ToastUtils.showShort(context, "数据错误，请重新进入！");
                    }
                }
            });
        }

    }
}
