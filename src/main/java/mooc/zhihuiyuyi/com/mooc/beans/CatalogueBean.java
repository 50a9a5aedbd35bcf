/*
 * Holds one reply listing catalogue entries: an int state, a text message, a list of DataBean rows
 * and a list of ErrorBean items, each set and read through plain setters and getters with no
 * checks or conversion. Each DataBean row keeps chapters_id and chapters_pid as strings, so any
 * tree built from them has to be put together by the caller. Row order is whatever order the list
 * passed to setData already had.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

public class CatalogueBean {

    /**
     * Defaults to 0 until setState is called; no range of values is checked here.
     */
    private int state;
    private String message;
    private List<DataBean> data;

    private List<ErrorBean> error;

    /**
     * Returns the same list object that setData stored, or null before that, so changes made
     * through it are seen by every later caller.
     */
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

    /**
     * Stores the reference as given, null included; no copy is made.
     */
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

    /**
     * Builds text from state, message and data; error is not included in this text.
     */
    @Override
    public String toString() {
        return "CatalogueBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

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
     * One catalogue row; ids, sort key and timer are all strings, so any numeric use such as
     * sorting needs parsing first, since as text "10" comes before "9".
     */
    public static class DataBean {

        private String chapters_id;
        private String chapters_name;
        private String chapters_pid;
        private String chapters_sort;
        private String chapters_videos_id;
        private String chapters_compltion;
        private String chapters_video_timer;
        /**
         * The only int in the row; it reads 0 when never set, which can't be told apart from a
         * real level of 0.
         */
        private int level;

        public String getChapters_compltion() {
            return chapters_compltion;
        }

        public String getChapters_id() {
            return chapters_id;
        }

        public String getChapters_name() {
            return chapters_name;
        }

        public String getChapters_pid() {
            return chapters_pid;
        }

        public String getChapters_sort() {
            return chapters_sort;
        }

        public String getChapters_video_timer() {
            return chapters_video_timer;
        }

        public String getChapters_videos_id() {
            return chapters_videos_id;
        }

        public int getLevel() {
            return level;
        }

        public void setChapters_compltion(String chapters_compltion) {
            this.chapters_compltion = chapters_compltion;
        }

        public void setChapters_id(String chapters_id) {
            this.chapters_id = chapters_id;
        }

        public void setChapters_name(String chapters_name) {
            this.chapters_name = chapters_name;
        }

        public void setChapters_pid(String chapters_pid) {
            this.chapters_pid = chapters_pid;
        }

        public void setChapters_sort(String chapters_sort) {
            this.chapters_sort = chapters_sort;
        }

        public void setChapters_video_timer(String chapters_video_timer) {
            this.chapters_video_timer = chapters_video_timer;
        }

        public void setChapters_videos_id(String chapters_videos_id) {
            this.chapters_videos_id = chapters_videos_id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Wraps each string field in single quotes and level without, so an unset string prints as
         * 'null' while level prints as a bare number.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "chapters_id='" + chapters_id + '\'' +
                    ", chapters_name='" + chapters_name + '\'' +
                    ", chapters_pid='" + chapters_pid + '\'' +
                    ", chapters_sort='" + chapters_sort + '\'' +
                    ", chapters_videos_id='" + chapters_videos_id + '\'' +
                    ", chapters_compltion='" + chapters_compltion + '\'' +
                    ", chapters_video_timer='" + chapters_video_timer + '\'' +
                    ", level=" + level +
                    '}';
        }
    }
}
