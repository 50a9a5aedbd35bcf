/*
 * Holds a reply listing exam papers, with an int state, a message and a list of DataBean entries
 * that each describe one paper. Most paper fields are strings, but the start and end times are
 * typed Object, so they accept whatever value is set and callers must check the runtime type
 * before using them. Setters store values as given and getters return them unchanged.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * Reply for exam papers. It has no error list; only state,
 * message and data are kept.
 */
public class ExampaperBean {

    /**
     * 0 until set; nothing here checks its value.
     */
    private int state;
    private String message;
    private List<DataBean> data;

    /**
     * Returns the stored list, or null before setData is called; each entry is one paper.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Prints data through List.toString, which calls DataBean.toString on each paper.
     */
    @Override
    public String toString() {
        return "ExampaperBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One exam paper; exampaper_questionid is a single String, not a list, and this class does no
     * splitting or parsing of it.
     */
    public static class DataBean {

        private String exampaper_id;
        private String exampaper_name;
        private String exampaper_description;
        private String exampaper_courseid;
        private String exampaper_createtime;
        private String exampaper_questionid;
        /**
         * Score kept as text; summing or comparing scores means parsing first.
         */
        private String exampaper_score;
        /**
         * Typed Object, unlike the other fields, so a caller must cast or test with instanceof
         * before use; null here reads the same as unset.
         */
        private Object exampaper_starttime;
        private Object exampaper_endtime;
        private String exampaper_type;
        private String exampaper_state;
        private String exampaper_createuserid;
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

        /**
         * Returns Object; a cast to String without checking throws ClassCastException if some
         * other type was stored.
         */
        public Object getExampaper_endtime() {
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

        public String getExampaper_questionid() {
            return exampaper_questionid;
        }

        public String getExampaper_score() {
            return exampaper_score;
        }

        public Object getExampaper_starttime() {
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

        public void setExampaper_endtime(Object exampaper_endtime) {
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

        /**
         * Accepts any object, null included, with no type check.
         */
        public void setExampaper_starttime(Object exampaper_starttime) {
            this.exampaper_starttime = exampaper_starttime;
        }

        public void setExampaper_state(String exampaper_state) {
            this.exampaper_state = exampaper_state;
        }

        public void setExampaper_type(String exampaper_type) {
            this.exampaper_type = exampaper_type;
        }

        /**
         * The two time fields are printed without quotes because they are Objects shown through
         * their own toString; a null prints as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "exampaper_id='" + exampaper_id + '\'' +
                    ", exampaper_name='" + exampaper_name + '\'' +
                    ", exampaper_description='" + exampaper_description + '\'' +
                    ", exampaper_courseid='" + exampaper_courseid + '\'' +
                    ", exampaper_createtime='" + exampaper_createtime + '\'' +
                    ", exampaper_questionid='" + exampaper_questionid + '\'' +
                    ", exampaper_score='" + exampaper_score + '\'' +
                    ", exampaper_starttime=" + exampaper_starttime +
                    ", exampaper_endtime=" + exampaper_endtime +
                    ", exampaper_type='" + exampaper_type + '\'' +
                    ", exampaper_state='" + exampaper_state + '\'' +
                    ", exampaper_createuserid='" + exampaper_createuserid + '\'' +
                    ", exampaper_img='" + exampaper_img + '\'' +
                    '}';
        }
    }
}
