/*
 * Holds a forum board listing: a String state, a message, a list of DataBean posts and a list of
 * ErrorBean entries. Each DataBean is one post summary with the author's avatar, name and username
 * flattened onto it instead of a nested user object, plus a list of thumbnail URLs. DataBean
 * implements MultiItemEntity and derives its view type by parsing forum_top, so a multi-item
 * adapter picks a layout per post from that field.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 论坛板块的bean
 */
public class ForumManageBean {

    private String state;
    private String message;
    /**
     * Stored and returned by reference; null until setData runs.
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

    public String getState() {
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

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Prints state, message and data but not the error list; data prints through each DataBean's
     * own toString.
     */
    @Override
    public String toString() {
        return "ForumManageBean{" +
                "state='" + state + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One error message per entry, printed quoted by its toString.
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
     * All fields are Strings except forum_thumb, so forum_top must hold a parseable integer for
     * getItemType to return.
     */
    public static class DataBean implements MultiItemEntity {

        private String forum_content;
        private String forum_countview;
        private String forum_createtime;
        private String forum_id;
        private String forum_plateid;
        private String forum_publishuserid;
        private String forum_replynum;
        private String forum_title;
        private String forum_top;
        private String user_avatar;
        private String user_name;
        private String user_username;
        /**
         * Thumbnail URLs in stored order; may be null or empty, and toString prints it in the
         * list's own format.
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

        public String getForum_plateid() {
            return forum_plateid;
        }

        public String getForum_publishuserid() {
            return forum_publishuserid;
        }

        public String getForum_replynum() {
            return forum_replynum;
        }

        public List<String> getForum_thumb() {
            return forum_thumb;
        }

        public String getForum_title() {
            return forum_title;
        }

        public String getForum_top() {
            return forum_top;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_username() {
            return user_username;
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

        public void setForum_plateid(String forum_plateid) {
            this.forum_plateid = forum_plateid;
        }

        public void setForum_publishuserid(String forum_publishuserid) {
            this.forum_publishuserid = forum_publishuserid;
        }

        public void setForum_replynum(String forum_replynum) {
            this.forum_replynum = forum_replynum;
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

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_username(String user_username) {
            this.user_username = user_username;
        }

        // 以置顶状态作为列表条目类型
        @Override
        public int getItemType() {
            // Integer.parseInt throws NumberFormatException when forum_top is null, empty or not a
            // whole number; "0" gives type 0 and "1" gives type 1, and the text is parsed again on
            // every call.
            return Integer.parseInt(getForum_top());
        }

        /**
         * Lists every field with String fields quoted, starting with the author fields rather than
         * in declaration order.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "user_username='" + user_username + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", forum_id='" + forum_id + '\'' +
                    ", forum_title='" + forum_title + '\'' +
                    ", forum_content='" + forum_content + '\'' +
                    ", forum_publishuserid='" + forum_publishuserid + '\'' +
                    ", forum_createtime='" + forum_createtime + '\'' +
                    ", forum_plateid='" + forum_plateid + '\'' +
                    ", forum_top='" + forum_top + '\'' +
                    ", forum_countview='" + forum_countview + '\'' +
                    ", forum_replynum='" + forum_replynum + '\'' +
                    ", forum_thumb=" + forum_thumb +
                    '}';
        }
    }
}
