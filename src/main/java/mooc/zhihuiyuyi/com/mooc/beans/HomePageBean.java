/*
 * Holds the home-page response: an int state, a message, a single DataBean and a list of ErrorBean
 * entries. The DataBean splits courses into a flat recommend list and a major list, where each
 * MajorBean names a major and carries its own list of CourseBean. CourseBean and RecommendBean
 * declare the same six course fields but are separate classes, so a course from one list cannot be
 * passed where the other type is expected. Every level has a toString except CourseBean, so
 * printing a major shows its courses in Object's default class-and-hash form.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 主页数据的bean
 */
public class HomePageBean {

    /**
     * State is an int here, unlike the String state of the forum beans; it is 0 until setState
     * runs.
     */
    private int state;
    private String message;
    /**
     * A single object, not a list; null until setData runs, so getData().getMajor() throws
     * NullPointerException on a bean whose data was never set.
     */
    private DataBean data;
    private List<ErrorBean> error;

    public DataBean getData() {
        return data;
    }

    public List<ErrorBean> getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(List<ErrorBean> error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Leaves out the error list; data prints through DataBean.toString, which in turn prints both
     * course lists.
     */
    @Override
    public String toString() {
        return "HomePageBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One error message per entry, printed quoted by its toString.
     */
    public static class ErrorBean {
        /**
         * error : rname
         */

        private String error;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "ErrorBean{" +
                    "error='" + error + '\'' +
                    '}';
        }
    }

    /**
     * Two independent lists; nothing links a recommended course to a major that also lists it.
     */
    public static class DataBean {
        /**
         * Recommended courses, each a RecommendBean; stored and returned by reference.
         */
        private List<RecommendBean> recommend;
        /**
         * Majors in stored order; each carries its own course list.
         */
        private List<MajorBean> major;

        public List<MajorBean> getMajor() {
            return major;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setMajor(List<MajorBean> major) {
            this.major = major;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "recommend=" + recommend +
                    ", major=" + major +
                    '}';
        }

        /**
         * One major with its id and name as Strings and the courses under it; major_id is text, so
         * numeric comparison needs parsing.
         */
        public static class MajorBean {
            /**
             * major_name : 人工智能
             * major_id : 7
             * course : [{"course_id":"49","course_name":"判断","course_description":"准确率高低","course_create_teacher_id":"46","course_cover":"","createusername":""}]
             */

            private String major_name;
            private String major_id;
            /**
             * Courses of this major; may be null or empty, and is returned as stored.
             */
            private List<CourseBean> course;

            public List<CourseBean> getCourse() {
                return course;
            }

            public String getMajor_id() {
                return major_id;
            }

            public String getMajor_name() {
                return major_name;
            }

            public void setCourse(List<CourseBean> course) {
                this.course = course;
            }

            public void setMajor_id(String major_id) {
                this.major_id = major_id;
            }

            public void setMajor_name(String major_name) {
                this.major_name = major_name;
            }

            /**
             * Quotes name and id; course prints through the list's toString, which calls toString
             * on each CourseBean.
             */
            @Override
            public String toString() {
                return "MajorBean{" +
                        "major_name='" + major_name + '\'' +
                        ", major_id='" + major_id + '\'' +
                        ", course=" + course +
                        '}';
            }

            /**
             * Same six fields as RecommendBean but a separate type with no toString of its own;
             * course_id and course_create_teacher_id are ids held as text.
             */
            public static class CourseBean {

                private String course_id;
                private String course_name;
                private String course_description;
                private String course_create_teacher_id;
                private String course_cover;
                private String createusername;

                public String getCourse_cover() {
                    return course_cover;
                }

                public String getCourse_create_teacher_id() {
                    return course_create_teacher_id;
                }

                public String getCourse_description() {
                    return course_description;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public String getCreateusername() {
                    return createusername;
                }

                public void setCourse_cover(String course_cover) {
                    this.course_cover = course_cover;
                }

                public void setCourse_create_teacher_id(String course_create_teacher_id) {
                    this.course_create_teacher_id = course_create_teacher_id;
                }

                public void setCourse_description(String course_description) {
                    this.course_description = course_description;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public void setCreateusername(String createusername) {
                    this.createusername = createusername;
                }
            }
        }

        /**
         * A recommended course; it holds the course fields directly, with no major attached.
         */
        public static class RecommendBean {

            private String course_id;
            private String course_name;
            private String course_description;
            private String course_create_teacher_id;
            private String course_cover;
            private String createusername;

            public String getCourse_cover() {
                return course_cover;
            }

            public String getCourse_create_teacher_id() {
                return course_create_teacher_id;
            }

            public String getCourse_description() {
                return course_description;
            }

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCreateusername() {
                return createusername;
            }

            public void setCourse_cover(String course_cover) {
                this.course_cover = course_cover;
            }

            public void setCourse_create_teacher_id(String course_create_teacher_id) {
                this.course_create_teacher_id = course_create_teacher_id;
            }

            public void setCourse_description(String course_description) {
                this.course_description = course_description;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public void setCreateusername(String createusername) {
                this.createusername = createusername;
            }

            /**
             * Prints all six fields quoted, in declaration order.
             */
            @Override
            public String toString() {
                return "RecommendBean{" +
                        "course_id='" + course_id + '\'' +
                        ", course_name='" + course_name + '\'' +
                        ", course_description='" + course_description + '\'' +
                        ", course_create_teacher_id='" + course_create_teacher_id + '\'' +
                        ", course_cover='" + course_cover + '\'' +
                        ", createusername='" + createusername + '\'' +
                        '}';
            }
        }
    }
}
