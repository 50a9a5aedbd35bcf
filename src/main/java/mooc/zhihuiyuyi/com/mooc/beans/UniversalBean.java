/*
 * Shared shape for replies that carry no payload: an integer state plus a message.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 只含 state 与 message 的通用返回
 */
public class UniversalBean {

    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
