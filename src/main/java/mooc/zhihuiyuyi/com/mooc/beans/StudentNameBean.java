/*
 * Carries one integer state value, readable through getState and never assigned here.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 修改用户名的bean
 */
public class StudentNameBean {

    private int state;

    public int getState() {
        return state;
    }
}
