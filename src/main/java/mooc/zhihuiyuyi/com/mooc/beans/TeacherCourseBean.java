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

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setCourse_create_teacher_id(String course_create_teacher_id) {
            this.course_create_teacher_id = course_create_teacher_id;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public void setRelatednum(int relatednum) {
            this.relatednum = relatednum;
        }

        public void setExampapernum(int exampapernum) {
            this.exampapernum = exampapernum;
        }

        public void setVideonum(int videonum) {
            this.videonum = videonum;
        }
    }
}
