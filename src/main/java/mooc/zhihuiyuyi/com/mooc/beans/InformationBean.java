/*
 * Holds a response with an int state, a message, one DataBean and a list of ErrorBean entries. The
 * DataBean carries two Strings, chapters_document and chapters_relevant_data, with no further
 * structure.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

public class InformationBean {

    private int state;
    private String message;
    /**
     * Null until setData runs; getData returns exactly what was stored.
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
     * This toString includes the error list.
     */
    @Override
    public String toString() {
        return "InformationBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", error=" + error +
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
     * Both fields are plain text; nothing here parses or checks them, so any inner format is left
     * to the reader.
     */
    public static class DataBean {

        private String chapters_relevant_data;
        private String chapters_document;

        public String getChapters_document() {
            return chapters_document;
        }

        public String getChapters_relevant_data() {
            return chapters_relevant_data;
        }


        public void setChapters_document(String chapters_document) {
            this.chapters_document = chapters_document;
        }

        public void setChapters_relevant_data(String chapters_relevant_data) {
            this.chapters_relevant_data = chapters_relevant_data;
        }

        /**
         * Prints chapters_document before chapters_relevant_data, the reverse of their declaration
         * order.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "chapters_document='" + chapters_document + '\'' +
                    ", chapters_relevant_data='" + chapters_relevant_data + '\'' +
                    '}';
        }
    }
}
