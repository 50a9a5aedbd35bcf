/*
 * Response to submitting feedback: an integer state and a message text.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 提交反馈的bean
 */
public class FanKuiBean {

    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
