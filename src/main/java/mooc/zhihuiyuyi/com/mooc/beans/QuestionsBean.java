/*
 * Models one response about an exam paper: an integer state, a message, a list of error entries
 * and a DataBean that carries the paper's details, its counts and scores, and its questions. The
 * outer bean extends the adapter library's SectionEntity, so an instance can also stand as a
 * header or content row in a sectioned list. Each nested ExampaperQuestionidBean implements
 * MultiItemEntity and reports its own view type from its question type. DataBean and the question
 * bean implement Serializable, so a paper and its questions can be written out as one object
 * graph. Every getter and setter stores and returns references as given.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean extends SectionEntity{
    /**
     * Plain int, so it reads 0 until setState runs; nothing in this file interprets its value.
     */
    private int state;
    private String message;
    /**
     * Null until setData is called, so callers must check it before reading any paper field.
     */
    private DataBean data;
    /**
     * Kept apart from message, and toString below leaves this list out, so logged text shows no
     * errors even when some are present.
     */
    private List<ErrorBean> error;

    /**
     * This is the only constructor, so every instance is built with a section flag and header
     * text, and SectionEntity keeps them for section-aware adapters. No other field is set here:
     * state starts at 0 and data, message and error start null.
     */
    public QuestionsBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean.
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

    /**
     * Stores the caller's list reference; later changes to that list show through here.
     */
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
     * Prints state, message and data only. Data expands through DataBean.toString, which prints
     * every question, so the text grows with the size of the paper.
     */
    @Override
    public String toString() {
        return "QuestionsBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One error entry holding a single string; it has no code or other field.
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
     * Implements Serializable, but writing it out only succeeds when the list held in
     * exampaper_questionid and any values in the Object fields are themselves serializable at run
     * time.
     */
    public static class DataBean implements Serializable {
        private String exampaper_id;
        private String exampaper_name;
        private String exampaper_description;
        private String exampaper_courseid;
        private String exampaper_createtime;
        /**
         * This is the only int score here. success_num, error_num, total_score and last_score are
         * strings and must be parsed before any arithmetic; for example, Integer.parseInt("85")
         * gives 85, while null or "" throws NumberFormatException.
         */
        private int exampaper_score;
        /**
         * Typed as Object, so any value can be assigned, and callers must check its runtime type
         * before use. The same holds for exampaper_endtime.
         */
        private Object exampaper_starttime;
        private Object exampaper_endtime;
        private String exampaper_type;
        private String exampaper_state;
        private String exampaper_createuserid;
        private String success_num;
        private String error_num;
        private String total_score;
        private String last_score;
        /**
         * Holds the question beans. Each one is also an adapter item through its getItemType, and
         * is null until set.
         */
        private List<ExampaperQuestionidBean> exampaper_questionid;

        public String getError_num() {
            return error_num;
        }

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

        public Object getExampaper_endtime() {
            return exampaper_endtime;
        }

        public String getExampaper_id() {
            return exampaper_id;
        }

        public String getExampaper_name() {
            return exampaper_name;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<ExampaperQuestionidBean> getExampaper_questionid() {
            return exampaper_questionid;
        }

        public int getExampaper_score() {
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

        public String getLast_score() {
            return last_score;
        }

        public String getSuccess_num() {
            return success_num;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setError_num(String error_num) {
            this.error_num = error_num;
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

        public void setExampaper_name(String exampaper_name) {
            this.exampaper_name = exampaper_name;
        }

        /**
         * Keeps the given list reference rather than copying it.
         */
        public void setExampaper_questionid(List<ExampaperQuestionidBean> exampaper_questionid) {
            this.exampaper_questionid = exampaper_questionid;
        }

        public void setExampaper_score(int exampaper_score) {
            this.exampaper_score = exampaper_score;
        }

        public void setExampaper_starttime(Object exampaper_starttime) {
            this.exampaper_starttime = exampaper_starttime;
        }

        public void setExampaper_state(String exampaper_state) {
            this.exampaper_state = exampaper_state;
        }

        public void setExampaper_type(String exampaper_type) {
            this.exampaper_type = exampaper_type;
        }

        public void setLast_score(String last_score) {
            this.last_score = last_score;
        }

        public void setSuccess_num(String success_num) {
            this.success_num = success_num;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        /**
         * Lists every field, and prints each question through its own toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "exampaper_id='" + exampaper_id + '\'' +
                    ", exampaper_name='" + exampaper_name + '\'' +
                    ", exampaper_description='" + exampaper_description + '\'' +
                    ", exampaper_courseid='" + exampaper_courseid + '\'' +
                    ", exampaper_createtime='" + exampaper_createtime + '\'' +
                    ", exampaper_score=" + exampaper_score +
                    ", exampaper_starttime=" + exampaper_starttime +
                    ", exampaper_endtime=" + exampaper_endtime +
                    ", exampaper_type='" + exampaper_type + '\'' +
                    ", exampaper_state='" + exampaper_state + '\'' +
                    ", exampaper_createuserid='" + exampaper_createuserid + '\'' +
                    ", success_num='" + success_num + '\'' +
                    ", error_num='" + error_num + '\'' +
                    ", total_score='" + total_score + '\'' +
                    ", last_score='" + last_score + '\'' +
                    ", exampaper_questionid=" + exampaper_questionid +
                    '}';
        }

        /**
         * One question entry: string fields, three Object fields and a list of option strings. It
         * is both an adapter item and Serializable, so it can travel inside DataBean.
         */
        public static class ExampaperQuestionidBean implements MultiItemEntity, Serializable {
            private String questions_id;
            private String questions_title;
            private String questions_answertrue;
            private String questions_score;
            /**
             * getItemType parses this string, so it must hold a plain decimal integer such as "1"
             * or "2".
             */
            private String questions_type;
            private String questions_courseid;
            private String submit_answer;
            /**
             * Like the other Object fields, this takes any value; serialization of the enclosing
             * bean fails if the value here is not serializable.
             */
            private Object questions_examtype;
            private Object questions_createtime;
            private Object questions_img;
            /**
             * Option strings; null until set, and the getter returns this same list.
             */
            private List<String> questions_option;

            /**
             * The parse runs on every call. "2" gives 2 and "-1" gives -1, while null, "" or " 2"
             * makes Integer.parseInt throw NumberFormatException out of this method, so
             * questions_type must be set before any adapter asks for the type.
             */
            @Override
            public int getItemType() {
                // The question type doubles as the adapter item type
                return Integer.parseInt(getQuestions_type());
            }

            public String getQuestions_answertrue() {
                return questions_answertrue;
            }

            public String getQuestions_courseid() {
                return questions_courseid;
            }

            public Object getQuestions_createtime() {
                return questions_createtime;
            }

            public Object getQuestions_examtype() {
                return questions_examtype;
            }

            public String getQuestions_id() {
                return questions_id;
            }

            public Object getQuestions_img() {
                return questions_img;
            }

            public List<String> getQuestions_option() {
                return questions_option;
            }

            public String getQuestions_score() {
                return questions_score;
            }

            public String getQuestions_title() {
                return questions_title;
            }

            public String getQuestions_type() {
                return questions_type;
            }

            public String getSubmit_answer() {
                return submit_answer;
            }

            public void setQuestions_answertrue(String questions_answertrue) {
                this.questions_answertrue = questions_answertrue;
            }

            public void setQuestions_courseid(String questions_courseid) {
                this.questions_courseid = questions_courseid;
            }

            public void setQuestions_createtime(Object questions_createtime) {
                this.questions_createtime = questions_createtime;
            }

            public void setQuestions_examtype(Object questions_examtype) {
                this.questions_examtype = questions_examtype;
            }

            public void setQuestions_id(String questions_id) {
                this.questions_id = questions_id;
            }

            public void setQuestions_img(Object questions_img) {
                this.questions_img = questions_img;
            }

            public void setQuestions_option(List<String> questions_option) {
                this.questions_option = questions_option;
            }

            public void setQuestions_score(String questions_score) {
                this.questions_score = questions_score;
            }

            public void setQuestions_title(String questions_title) {
                this.questions_title = questions_title;
            }

            public void setQuestions_type(String questions_type) {
                this.questions_type = questions_type;
            }

            public void setSubmit_answer(String submit_answer) {
                this.submit_answer = submit_answer;
            }

            /**
             * Prints every field; Object fields print through their own toString, or as null.
             */
            @Override
            public String toString() {
                return "ExampaperQuestionidBean{" +
                        "questions_id='" + questions_id + '\'' +
                        ", questions_title='" + questions_title + '\'' +
                        ", questions_answertrue='" + questions_answertrue + '\'' +
                        ", questions_score='" + questions_score + '\'' +
                        ", questions_type='" + questions_type + '\'' +
                        ", questions_courseid='" + questions_courseid + '\'' +
                        ", submit_answer='" + submit_answer + '\'' +
                        ", questions_examtype=" + questions_examtype +
                        ", questions_createtime=" + questions_createtime +
                        ", questions_img=" + questions_img +
                        ", questions_option=" + questions_option +
                        '}';
            }
        }
    }
}
