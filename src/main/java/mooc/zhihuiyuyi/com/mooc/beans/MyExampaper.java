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

    public void setState(int state) {
        this.state = state;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setExamanswer_id(String examanswer_id) {
            this.examanswer_id = examanswer_id;
        }

        public void setExampaper_id(String exampaper_id) {
            this.exampaper_id = exampaper_id;
        }

        public void setExampaper_name(String exampaper_name) {
            this.exampaper_name = exampaper_name;
        }

        public void setStudentscore_score(String studentscore_score) {
            this.studentscore_score = studentscore_score;
        }

        public void setError_num(String error_num) {
            this.error_num = error_num;
        }

        public void setStudentscore_createtime(String studentscore_createtime) {
            this.studentscore_createtime = studentscore_createtime;
        }
    }
}
