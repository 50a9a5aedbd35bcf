/*
 * Response to posting a comment, carrying only an integer state.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 提交评论的bean
 */
public class CommentBean {

    private int state;

    public int getState() {
        return state;
    }
}
