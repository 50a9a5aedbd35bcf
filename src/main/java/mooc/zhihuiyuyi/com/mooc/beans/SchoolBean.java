/*
 * Response listing selectable items, each an id and a name kept as text, with an integer state;
 * the same shape is used at every level of a cascading choice.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 学校及级联选择的bean
 */
public class SchoolBean {

    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
