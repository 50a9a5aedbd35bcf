package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 学生课程表的bean
 */
public class StudentCourseBean {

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

        private String course_id;
        private String course_name;
        private String course_create_teacher_id;
        private Object course_starttime;
        private Object course_endtime;
        private String course_cover;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_create_teacher_id() {
            return course_create_teacher_id;
        }

        public Object getCourse_starttime() {
            return course_starttime;
        }

        public Object getCourse_endtime() {
            return course_endtime;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setCourse_create_teacher_id(String course_create_teacher_id) {
            this.course_create_teacher_id = course_create_teacher_id;
        }

        public void setCourse_starttime(Object course_starttime) {
            this.course_starttime = course_starttime;
        }

        public void setCourse_endtime(Object course_endtime) {
            this.course_endtime = course_endtime;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }
    }
}
