/*
 * Holds an integer state and a list of course rows, each with an id, name, cover, creator field
 * and three integer counts for related material, exam papers and videos. Nothing here assigns any
 * field: the outer class and DataBean offer only getters, so every value must be filled in from
 * outside.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 教务端我所授课程的bean
 */
public class TeacherCourseBean {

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
        private String course_cover;
        private int relatednum;
        private int exampapernum;
        private int videonum;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_create_teacher_id() {
            return course_create_teacher_id;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public int getRelatednum() {
            return relatednum;
        }

        public int getExampapernum() {
            return exampapernum;
        }

        public int getVideonum() {
            return videonum;
        }
    }
}
