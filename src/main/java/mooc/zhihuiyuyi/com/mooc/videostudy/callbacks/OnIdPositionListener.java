/*
 * Callback reporting an id together with its list position.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.callbacks;

public interface OnIdPositionListener {
    void onIdPositionChanged(String id,int position);
}
