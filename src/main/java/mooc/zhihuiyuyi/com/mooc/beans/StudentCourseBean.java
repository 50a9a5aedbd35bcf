/*
 * Response listing the student's courses, with the id, name, creating teacher's id and cover as
 * text. The start and end times are typed Object, so whatever the response holds there (text, a
 * number or null) is kept as is and must be checked before use.
 */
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
    }
}
