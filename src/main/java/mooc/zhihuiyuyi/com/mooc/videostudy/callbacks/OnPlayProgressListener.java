/*
 * Callback for a tapped row: position, id, video URL and study flag.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.callbacks;

public interface OnPlayProgressListener {

    void onPlayProgress(int position, String id,String videoUrl,boolean is_study);

}
