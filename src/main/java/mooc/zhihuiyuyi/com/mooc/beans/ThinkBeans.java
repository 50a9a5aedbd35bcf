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

    public void setState(int state) {
        this.state = state;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String chapters_think;

        public String getChapters_think() {
            return chapters_think;
        }

        public void setChapters_think(String chapters_think) {
            this.chapters_think = chapters_think;
        }
    }
}
