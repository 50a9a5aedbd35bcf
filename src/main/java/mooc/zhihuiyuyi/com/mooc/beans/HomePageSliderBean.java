/*
 * Holds the home-page slider response: an int state, a message, a list of DataBean slides and a
 * list of ErrorBean entries. Each slide carries its id, description, image source, thumbnail,
 * state, creation time and creator as Strings, while slide_link is kept as a plain Object. The
 * outer toString prints state, message and the slide list, with each slide rendered by its own
 * toString, and leaves out the error list.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

public class HomePageSliderBean {

    /**
     * Defaults to 0 until setState runs.
     */
    private int state;
    private String message;
    /**
     * Slides in stored order; returned by reference and null until setData runs.
     */
    private List<DataBean> data;
    private List<ErrorBean> error;

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
        return "HomePageSliderBean{" +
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

    public static class DataBean {

        private String slide_id;
        private String slide_description;
        /**
         * Typed as Object, so whatever was stored, a String or null included, comes back untyped
         * and must be checked and cast before use.
         */
        private Object slide_link;
        private String slide_src;
        private String slide_state;
        private String slide_createtime;
        private String slide_createadminid;
        private String slide_thumb;
        private String createusername;

        public String getCreateusername() {
            return createusername;
        }

        public String getSlide_createadminid() {
            return slide_createadminid;
        }

        public String getSlide_createtime() {
            return slide_createtime;
        }

        public String getSlide_description() {
            return slide_description;
        }

        public String getSlide_id() {
            return slide_id;
        }

        /**
         * Returns the stored Object as is; no conversion to String happens here.
         */
        public Object getSlide_link() {
            return slide_link;
        }

        public String getSlide_src() {
            return slide_src;
        }

        public String getSlide_state() {
            return slide_state;
        }

        public String getSlide_thumb() {
            return slide_thumb;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }

        public void setSlide_createadminid(String slide_createadminid) {
            this.slide_createadminid = slide_createadminid;
        }

        public void setSlide_createtime(String slide_createtime) {
            this.slide_createtime = slide_createtime;
        }

        public void setSlide_description(String slide_description) {
            this.slide_description = slide_description;
        }

        public void setSlide_id(String slide_id) {
            this.slide_id = slide_id;
        }

        public void setSlide_link(Object slide_link) {
            this.slide_link = slide_link;
        }

        public void setSlide_src(String slide_src) {
            this.slide_src = slide_src;
        }

        public void setSlide_state(String slide_state) {
            this.slide_state = slide_state;
        }

        public void setSlide_thumb(String slide_thumb) {
            this.slide_thumb = slide_thumb;
        }

        /**
         * Quotes every String field but prints slide_link unquoted through string concatenation,
         * so a null link shows as slide_link=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "slide_id='" + slide_id + '\'' +
                    ", slide_description='" + slide_description + '\'' +
                    ", slide_link=" + slide_link +
                    ", slide_src='" + slide_src + '\'' +
                    ", slide_state='" + slide_state + '\'' +
                    ", slide_createtime='" + slide_createtime + '\'' +
                    ", slide_createadminid='" + slide_createadminid + '\'' +
                    ", slide_thumb='" + slide_thumb + '\'' +
                    ", createusername='" + createusername + '\'' +
                    '}';
        }
    }
}
