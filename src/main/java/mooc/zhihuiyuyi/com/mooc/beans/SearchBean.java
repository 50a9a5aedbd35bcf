/*
 * Models a search response: an integer state, a message, an error list and a DataBean grouping
 * three result lists for courses, forum posts and exam papers. The forum entries implement
 * MultiItemEntity and take their adapter view type from the forum_top string, so a list adapter
 * can give them different layouts. The course and paper entries are plain holders. Nothing here
 * implements Serializable, and every field in the nested beans is a string or a list of strings,
 * so scores, counts and times arrive as text.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * No constructor is declared, so a new instance has state 0 and null for the other fields.
 */
public class SearchBean {
    private int state;
    private String message;
    private DataBean data;
    /**
     * toString below omits this list.
     */
    private List<ErrorBean> error;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean.
     */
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
     * Prints state, message and data, leaving the error list out. Data expands into every course,
     * forum and question entry.
     */
    @Override
    public String toString() {
        return "SearchBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Same shape as QuestionsBean.ErrorBean but a distinct type, so an instance of one cannot be
     * assigned to the other.
     */
    public static class ErrorBean {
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
     * Each of the three lists is null until its setter runs, so callers must check every list
     * before iterating.
     */
    public static class DataBean {
        private List<CourseBean> course;
        private List<ForumBean> forum;
        private List<QuestionBean> question;

        /**
         * Returns the stored list, not a copy.
         */
        public List<CourseBean> getCourse() {
            return course;
        }

        public List<ForumBean> getForum() {
            return forum;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public void setForum(List<ForumBean> forum) {
            this.forum = forum;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        /**
         * Prints forum first, then course and question, which differs from the order the fields
         * are declared in.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "forum=" + forum +
                    ", course=" + course +
                    ", question=" + question +
                    '}';
        }

        /**
         * Shares field names with QuestionsBean.DataBean, but here exampaper_questionid is one
         * string instead of a list and exampaper_score is a string instead of an int. The two
         * types therefore cannot be copied field by field without parsing.
         */
        public static class QuestionBean {
            private String exampaper_id;
            private String exampaper_name;
            private String exampaper_description;
            private String exampaper_courseid;
            private String exampaper_createtime;
            /**
             * A single string rather than a list of question beans; this class neither splits nor
             * parses it.
             */
            private String exampaper_questionid;
            /**
             * Text, not int. Parse it before comparing, for example Integer.parseInt("100") gives
             * 100.
             */
            private String exampaper_score;
            /**
             * Start and end times are plain strings here, whereas QuestionsBean.DataBean types
             * them as Object.
             */
            private String exampaper_starttime;
            private String exampaper_endtime;
            private String exampaper_type;
            private String exampaper_state;
            private String exampaper_createuserid;
            /**
             * QuestionsBean.DataBean has no such field, so this value is lost if a paper is
             * carried over into that type.
             */
            private String exampaper_img;

            public String getExampaper_courseid() {
                return exampaper_courseid;
            }

            public String getExampaper_createtime() {
                return exampaper_createtime;
            }

            public String getExampaper_createuserid() {
                return exampaper_createuserid;
            }

            public String getExampaper_description() {
                return exampaper_description;
            }

            public String getExampaper_endtime() {
                return exampaper_endtime;
            }

            public String getExampaper_id() {
                return exampaper_id;
            }

            public String getExampaper_img() {
                return exampaper_img;
            }

            public String getExampaper_name() {
                return exampaper_name;
            }

            /**
             * Returns the raw string; any splitting into separate ids is left to the caller.
             */
            public String getExampaper_questionid() {
                return exampaper_questionid;
            }

            public String getExampaper_score() {
                return exampaper_score;
            }

            public String getExampaper_starttime() {
                return exampaper_starttime;
            }

            public String getExampaper_state() {
                return exampaper_state;
            }

            public String getExampaper_type() {
                return exampaper_type;
            }

            public void setExampaper_courseid(String exampaper_courseid) {
                this.exampaper_courseid = exampaper_courseid;
            }

            public void setExampaper_createtime(String exampaper_createtime) {
                this.exampaper_createtime = exampaper_createtime;
            }

            public void setExampaper_createuserid(String exampaper_createuserid) {
                this.exampaper_createuserid = exampaper_createuserid;
            }

            public void setExampaper_description(String exampaper_description) {
                this.exampaper_description = exampaper_description;
            }

            public void setExampaper_endtime(String exampaper_endtime) {
                this.exampaper_endtime = exampaper_endtime;
            }

            public void setExampaper_id(String exampaper_id) {
                this.exampaper_id = exampaper_id;
            }

            public void setExampaper_img(String exampaper_img) {
                this.exampaper_img = exampaper_img;
            }

            public void setExampaper_name(String exampaper_name) {
                this.exampaper_name = exampaper_name;
            }

            public void setExampaper_questionid(String exampaper_questionid) {
                this.exampaper_questionid = exampaper_questionid;
            }

            public void setExampaper_score(String exampaper_score) {
                this.exampaper_score = exampaper_score;
            }

            public void setExampaper_starttime(String exampaper_starttime) {
                this.exampaper_starttime = exampaper_starttime;
            }

            public void setExampaper_state(String exampaper_state) {
                this.exampaper_state = exampaper_state;
            }

            public void setExampaper_type(String exampaper_type) {
                this.exampaper_type = exampaper_type;
            }

            /**
             * Each value is wrapped in quotes, so a null field prints as 'null', the same text as
             * the string "null".
             */
            @Override
            public String toString() {
                return "QuestionBean{" +
                        "exampaper_id='" + exampaper_id + '\'' +
                        ", exampaper_name='" + exampaper_name + '\'' +
                        ", exampaper_description='" + exampaper_description + '\'' +
                        ", exampaper_courseid='" + exampaper_courseid + '\'' +
                        ", exampaper_createtime='" + exampaper_createtime + '\'' +
                        ", exampaper_questionid='" + exampaper_questionid + '\'' +
                        ", exampaper_score='" + exampaper_score + '\'' +
                        ", exampaper_starttime='" + exampaper_starttime + '\'' +
                        ", exampaper_endtime='" + exampaper_endtime + '\'' +
                        ", exampaper_type='" + exampaper_type + '\'' +
                        ", exampaper_state='" + exampaper_state + '\'' +
                        ", exampaper_createuserid='" + exampaper_createuserid + '\'' +
                        ", exampaper_img='" + exampaper_img + '\'' +
                        '}';
            }
        }

        /**
         * Course entry for search results. Every field, including credit, difficulty, state and
         * times, is stored as text with no conversion.
         */
        public static class CourseBean {
            private String course_id;
            private String course_name;
            private String course_description;
            private String course_create_teacher_id;
            private String course_starttime;
            private String course_endtime;
            private String course_difficulty;
            private String course_outline;
            /**
             * Kept as a string. Callers must parse it before arithmetic, since this class does no
             * conversion.
             */
            private String course_credit;
            private String course_cover;
            private String course_createtime;
            private String course_recommend;
            private String course_state;
            private String course_nature;
            private String course_major_id;

            public String getCourse_cover() {
                return course_cover;
            }

            public String getCourse_create_teacher_id() {
                return course_create_teacher_id;
            }

            public String getCourse_createtime() {
                return course_createtime;
            }

            public String getCourse_credit() {
                return course_credit;
            }

            public String getCourse_description() {
                return course_description;
            }

            public String getCourse_difficulty() {
                return course_difficulty;
            }

            public String getCourse_endtime() {
                return course_endtime;
            }

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_major_id() {
                return course_major_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCourse_nature() {
                return course_nature;
            }

            public String getCourse_outline() {
                return course_outline;
            }

            public String getCourse_recommend() {
                return course_recommend;
            }

            public String getCourse_starttime() {
                return course_starttime;
            }

            public String getCourse_state() {
                return course_state;
            }

            public void setCourse_cover(String course_cover) {
                this.course_cover = course_cover;
            }

            public void setCourse_create_teacher_id(String course_create_teacher_id) {
                this.course_create_teacher_id = course_create_teacher_id;
            }

            public void setCourse_createtime(String course_createtime) {
                this.course_createtime = course_createtime;
            }

            public void setCourse_credit(String course_credit) {
                this.course_credit = course_credit;
            }

            public void setCourse_description(String course_description) {
                this.course_description = course_description;
            }

            public void setCourse_difficulty(String course_difficulty) {
                this.course_difficulty = course_difficulty;
            }

            public void setCourse_endtime(String course_endtime) {
                this.course_endtime = course_endtime;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public void setCourse_major_id(String course_major_id) {
                this.course_major_id = course_major_id;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public void setCourse_nature(String course_nature) {
                this.course_nature = course_nature;
            }

            public void setCourse_outline(String course_outline) {
                this.course_outline = course_outline;
            }

            public void setCourse_recommend(String course_recommend) {
                this.course_recommend = course_recommend;
            }

            public void setCourse_starttime(String course_starttime) {
                this.course_starttime = course_starttime;
            }

            public void setCourse_state(String course_state) {
                this.course_state = course_state;
            }

            /**
             * Uses the same quoting as QuestionBean.toString, so a null field shows as 'null'.
             */
            @Override
            public String toString() {
                return "CourseBean{" +
                        "course_id='" + course_id + '\'' +
                        ", course_name='" + course_name + '\'' +
                        ", course_description='" + course_description + '\'' +
                        ", course_create_teacher_id='" + course_create_teacher_id + '\'' +
                        ", course_starttime='" + course_starttime + '\'' +
                        ", course_endtime='" + course_endtime + '\'' +
                        ", course_difficulty='" + course_difficulty + '\'' +
                        ", course_outline='" + course_outline + '\'' +
                        ", course_credit='" + course_credit + '\'' +
                        ", course_cover='" + course_cover + '\'' +
                        ", course_createtime='" + course_createtime + '\'' +
                        ", course_recommend='" + course_recommend + '\'' +
                        ", course_state='" + course_state + '\'' +
                        ", course_nature='" + course_nature + '\'' +
                        ", course_major_id='" + course_major_id + '\'' +
                        '}';
            }
        }

        /**
         * Forum post entry. Implementing MultiItemEntity lets a multi-type adapter choose a layout
         * for each post from forum_top.
         */
        public static class ForumBean implements MultiItemEntity {
            private String forum_id;
            private String forum_title;
            private String forum_content;
            private String forum_publishuserid;
            private String forum_createtime;
            private String forum_plateid;
            private String forum_state;
            /**
             * getItemType parses this string, so it must hold a plain integer string such as "0"
             * or "1".
             */
            private String forum_top;
            private String forum_recommend;
            /**
             * Counts here are text, so comparing them as strings gives the wrong order:
             * "12".compareTo("9") is negative because '1' sorts before '9'. Parse before sorting
             * or comparing.
             */
            private String forum_countview;
            private String forum_imageurl;
            private String forum_unreadnum;
            private String forum_replynum;
            /**
             * Thumbnail strings; null until set, and the getter returns this same list.
             */
            private List<String> forum_thumb;

            public String getForum_content() {
                return forum_content;
            }

            public String getForum_countview() {
                return forum_countview;
            }

            public String getForum_createtime() {
                return forum_createtime;
            }

            public String getForum_id() {
                return forum_id;
            }

            public String getForum_imageurl() {
                return forum_imageurl;
            }

            public String getForum_plateid() {
                return forum_plateid;
            }

            public String getForum_publishuserid() {
                return forum_publishuserid;
            }

            public String getForum_recommend() {
                return forum_recommend;
            }

            public String getForum_replynum() {
                return forum_replynum;
            }

            public String getForum_state() {
                return forum_state;
            }

            /**
             * Returns the stored list itself, so edits by the caller change this bean.
             */
            public List<String> getForum_thumb() {
                return forum_thumb;
            }

            public String getForum_title() {
                return forum_title;
            }

            public String getForum_top() {
                return forum_top;
            }

            public String getForum_unreadnum() {
                return forum_unreadnum;
            }

            /**
             * Parses forum_top on every call: "1" gives 1 and "0" gives 0. Null, "" or a value
             * with spaces throws NumberFormatException out of this method.
             */
            @Override
            public int getItemType() {
                return Integer.parseInt(getForum_top());
            }

            public void setForum_content(String forum_content) {
                this.forum_content = forum_content;
            }

            public void setForum_countview(String forum_countview) {
                this.forum_countview = forum_countview;
            }

            public void setForum_createtime(String forum_createtime) {
                this.forum_createtime = forum_createtime;
            }

            public void setForum_id(String forum_id) {
                this.forum_id = forum_id;
            }

            public void setForum_imageurl(String forum_imageurl) {
                this.forum_imageurl = forum_imageurl;
            }

            public void setForum_plateid(String forum_plateid) {
                this.forum_plateid = forum_plateid;
            }

            public void setForum_publishuserid(String forum_publishuserid) {
                this.forum_publishuserid = forum_publishuserid;
            }

            public void setForum_recommend(String forum_recommend) {
                this.forum_recommend = forum_recommend;
            }

            public void setForum_replynum(String forum_replynum) {
                this.forum_replynum = forum_replynum;
            }

            public void setForum_state(String forum_state) {
                this.forum_state = forum_state;
            }

            public void setForum_thumb(List<String> forum_thumb) {
                this.forum_thumb = forum_thumb;
            }

            public void setForum_title(String forum_title) {
                this.forum_title = forum_title;
            }

            public void setForum_top(String forum_top) {
                this.forum_top = forum_top;
            }

            public void setForum_unreadnum(String forum_unreadnum) {
                this.forum_unreadnum = forum_unreadnum;
            }

            /**
             * Prints every field; forum_thumb uses the list's own toString.
             */
            @Override
            public String toString() {
                return "ForumBean{" +
                        "forum_id='" + forum_id + '\'' +
                        ", forum_title='" + forum_title + '\'' +
                        ", forum_content='" + forum_content + '\'' +
                        ", forum_publishuserid='" + forum_publishuserid + '\'' +
                        ", forum_createtime='" + forum_createtime + '\'' +
                        ", forum_plateid='" + forum_plateid + '\'' +
                        ", forum_state='" + forum_state + '\'' +
                        ", forum_top='" + forum_top + '\'' +
                        ", forum_recommend='" + forum_recommend + '\'' +
                        ", forum_countview='" + forum_countview + '\'' +
                        ", forum_imageurl='" + forum_imageurl + '\'' +
                        ", forum_unreadnum='" + forum_unreadnum + '\'' +
                        ", forum_replynum='" + forum_replynum + '\'' +
                        ", forum_thumb=" + forum_thumb +
                        '}';
            }
        }
    }
}
