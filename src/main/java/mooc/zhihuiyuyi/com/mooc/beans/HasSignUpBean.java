/*
 * Holds only the sign-up state read from a response; nothing here sets it.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 是否已报名：state 1 已报名，2 未报名
 */
public class HasSignUpBean {

    private int state;

    public int getState() {
        return state;
    }
}
