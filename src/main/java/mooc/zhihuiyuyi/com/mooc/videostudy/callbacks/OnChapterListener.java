/*
 * Callback carrying a chapter id, its video URL and a pre-study flag.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.callbacks;

public interface OnChapterListener {
    void onChapterChanged(String id, String videoUrl, boolean is_pre_study);
}
