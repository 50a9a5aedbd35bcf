/*
 * Response for a chapter's reflection: an integer state and data wrapping the single text
 * chapters_think; data may be null.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 章节思考的bean
 */
public class ThinkBeans {

    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String chapters_think;

        public String getChapters_think() {
            return chapters_think;
        }
    }
}
