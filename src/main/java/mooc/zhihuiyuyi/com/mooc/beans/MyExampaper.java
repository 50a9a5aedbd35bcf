/*
 * Response listing the student's exam papers: an integer state and a list of entries. Each entry
 * names an answer sheet and its paper, with the score, an error count and a creation time. Every
 * entry value is kept as text, so numbers such as the score must be parsed by the caller.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 学生我的试卷的bean
 */
public class MyExampaper {

    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String examanswer_id;
        private String exampaper_id;
        private String exampaper_name;
        private String studentscore_score;
        private String error_num;
        private String studentscore_createtime;

        public String getExamanswer_id() {
            return examanswer_id;
        }

        public String getExampaper_id() {
            return exampaper_id;
        }

        public String getExampaper_name() {
            return exampaper_name;
        }

        public String getStudentscore_score() {
            return studentscore_score;
        }

        public String getError_num() {
            return error_num;
        }

        public String getStudentscore_createtime() {
            return studentscore_createtime;
        }
    }
}
