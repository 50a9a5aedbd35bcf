/*
 * Holds one course record with its reply status: state and message at the top, error as a list of
 * ErrorBean items, and a DataBean whose many string fields describe the course plus a list of
 * CourseParticipateBean entries, one per participant. Callers reach a participant by going from
 * getData to getCourse_participate and indexing that list, and either step returns null when its
 * setter was never called. All values are stored and returned as given, with no conversion, check
 * or copy.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * Reply for a course introduction. data is a single DataBean, not a list.
 */
public class CourseIntrodutionBean {

    /**
     * 0 until setState is called; nothing here gives the values meaning.
     */
    private int state;
    private String message;
    /**
     * A single object, so getData returns null, not an empty value, when no course was set.
     */
    private DataBean data;
    private List<ErrorBean> error;

    /**
     * Returns the stored object itself; setters called on it change the course held by this reply.
     */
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

    @Override
    public String toString() {
        // Prints data through DataBean.toString, which in turn prints the participant list, so the
        // full course text appears nested inside this one.
        return "CourseIntrodutionBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", error=" + error +
                '}';
    }

    /**
     * Same one-string shape as the ErrorBean types of the other replies, but a separate class, so
     * its instances can't go into another reply's error list.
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
     * Course details; every scalar is a String, so times, credit, difficulty and count need
     * parsing before any arithmetic or comparison.
     */
    public static class DataBean {

        private String course_id;
        private String course_name;
        private String course_description;
        private String course_create_teacher_id;
        /**
         * Start and end times are text; comparing them as strings orders by character, not by
         * time.
         */
        private String course_starttime;
        private String course_endtime;
        private String course_difficulty;
        private String course_hard;
        private String course_target;
        private String course_outline;
        /**
         * Text, not a number: a value such as "2.5" has to be parsed before it can be added or
         * compared by value.
         */
        private String course_credit;
        private String course_cover;
        private String course_createtime;
        private String course_att_standard;
        private String course_ass_standard;
        /**
         * course_prevc and course_nextc are plain strings; nothing here links them to other
         * DataBean objects.
         */
        private String course_prevc;
        private String course_nextc;
        private String course_recommend;
        private String course_state;
        private String course_nature;
        private String course_major_id;
        /**
         * Kept as text like the other fields; Integer.parseInt on it throws NumberFormatException
         * when it is null or not digits.
         */
        private String count;
        /**
         * The one list in the course; null when never set, and its order is the order of the list
         * given to the setter.
         */
        private List<CourseParticipateBean> course_participate;

        /**
         * The getters and setters below follow name order rather than field order.
         */
        public String getCount() {
            return count;
        }

        public String getCourse_ass_standard() {
            return course_ass_standard;
        }

        public String getCourse_att_standard() {
            return course_att_standard;
        }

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

        public String getCourse_hard() {
            return course_hard;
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

        public String getCourse_nextc() {
            return course_nextc;
        }

        public String getCourse_outline() {
            return course_outline;
        }

        /**
         * Returns the stored list itself, so adding to it changes the course held by this reply.
         */
        public List<CourseParticipateBean> getCourse_participate() {
            return course_participate;
        }

        public String getCourse_prevc() {
            return course_prevc;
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

        public String getCourse_target() {
            return course_target;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCourse_ass_standard(String course_ass_standard) {
            this.course_ass_standard = course_ass_standard;
        }

        public void setCourse_att_standard(String course_att_standard) {
            this.course_att_standard = course_att_standard;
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

        public void setCourse_hard(String course_hard) {
            this.course_hard = course_hard;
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

        public void setCourse_nextc(String course_nextc) {
            this.course_nextc = course_nextc;
        }

        public void setCourse_outline(String course_outline) {
            this.course_outline = course_outline;
        }

        public void setCourse_participate(List<CourseParticipateBean> course_participate) {
            this.course_participate = course_participate;
        }

        public void setCourse_prevc(String course_prevc) {
            this.course_prevc = course_prevc;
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

        public void setCourse_target(String course_target) {
            this.course_target = course_target;
        }

        /**
         * Quotes every string field and prints course_participate through List.toString, so a long
         * description or outline ends up inline in one string.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "course_id='" + course_id + '\'' +
                    ", course_name='" + course_name + '\'' +
                    ", course_description='" + course_description + '\'' +
                    ", course_create_teacher_id='" + course_create_teacher_id + '\'' +
                    ", course_starttime='" + course_starttime + '\'' +
                    ", course_endtime='" + course_endtime + '\'' +
                    ", course_difficulty='" + course_difficulty + '\'' +
                    ", course_hard='" + course_hard + '\'' +
                    ", course_target='" + course_target + '\'' +
                    ", course_outline='" + course_outline + '\'' +
                    ", course_credit='" + course_credit + '\'' +
                    ", course_cover='" + course_cover + '\'' +
                    ", course_createtime='" + course_createtime + '\'' +
                    ", course_att_standard='" + course_att_standard + '\'' +
                    ", course_ass_standard='" + course_ass_standard + '\'' +
                    ", course_prevc='" + course_prevc + '\'' +
                    ", course_nextc='" + course_nextc + '\'' +
                    ", course_recommend='" + course_recommend + '\'' +
                    ", course_state='" + course_state + '\'' +
                    ", course_nature='" + course_nature + '\'' +
                    ", course_major_id='" + course_major_id + '\'' +
                    ", count='" + count + '\'' +
                    ", course_participate=" + course_participate +
                    '}';
        }

        /**
         * One participant; all four fields are strings, null until set, and there is no id field,
         * so two entries with the same name can't be told apart here.
         */
        public static class CourseParticipateBean {

            private String user_name;
            private String teacher_description;
            private String teacher_jobs;
            private String user_gender;

            public String getTeacher_description() {
                return teacher_description;
            }

            public String getTeacher_jobs() {
                return teacher_jobs;
            }

            public String getUser_gender() {
                return user_gender;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setTeacher_description(String teacher_description) {
                this.teacher_description = teacher_description;
            }

            public void setTeacher_jobs(String teacher_jobs) {
                this.teacher_jobs = teacher_jobs;
            }

            public void setUser_gender(String user_gender) {
                this.user_gender = user_gender;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            /**
             * Quotes all four fields, so an unset one prints as 'null'.
             */
            @Override
            public String toString() {
                return "CourseParticipateBean{" +
                        "user_name='" + user_name + '\'' +
                        ", teacher_description='" + teacher_description + '\'' +
                        ", teacher_jobs='" + teacher_jobs + '\'' +
                        ", user_gender='" + user_gender + '\'' +
                        '}';
            }
        }
    }
}
