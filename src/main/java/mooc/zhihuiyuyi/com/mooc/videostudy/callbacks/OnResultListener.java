/*
 * Callback delivering a single string result code to its listener.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.callbacks;

public interface OnResultListener {
    void onResult(String resultcode);
}
