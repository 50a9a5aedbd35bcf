/*
 * Reply to the report sent after a video ends, carrying only an integer state.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 视频学完后上报的bean
 */
public class VideoUpdateBean {

    private int state;

    public int getState() {
        return state;
    }
}
