/*
 * Holds a reply of chapter comments as a three-level tree: a top list of DataBean comments, each
 * with a list of ChildrenBeanX items, each of which holds a list of ChildrenBean items carrying
 * one data string. Every level is a plain holder whose setters store the given reference and whose
 * getters return it, so no level copies or checks its contents. The top level also keeps an int
 * state, a message and a list of ErrorBean items. The toString methods nest, so printing the reply
 * prints each comment and then its children lists in turn.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

public class ChapterCommentBean {

    /**
     * 0 until set; no meaning or range of values is checked here.
     */
    private int state;
    private String message;
    private List<DataBean> data;
    private List<ErrorBean> error;

    /**
     * Returns the same list reference passed to setData, or null before it; callers that edit it
     * change this reply.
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
     * Unlike the catalogue reply's text, this one also lists error, each item shown through
     * ErrorBean.toString.
     */
    @Override
    public String toString() {
        return "ChapterCommentBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", error=" + error +
                '}';
    }

    /**
     * Wraps one error string; the list holding these can be null, empty or many items, and nothing
     * here joins them.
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
     * One top-level comment. Only isfavorite is a primitive, so it reads false when never set;
     * every other field, the children list included, reads null.
     */
    public static class DataBean {

        private String chapterchat_id;
        private String chapterchat_content;
        private String chapterchat_createtime;
        private String chapterchat_chaptersid;
        private String chapterchat_userid;
        private String chapterchat_replyid;
        /**
         * A boolean, so a missing value can't be told apart from false.
         */
        private boolean isfavorite;
        /**
         * Kept as text; counting likes means parsing it first, and Integer.parseInt throws
         * NumberFormatException on null or non-digit text.
         */
        private String chapterchat_likenum;
        private String chapterchat_username;
        private String chapterchat_useravatar;
        private String chapterchat_userlevel;
        /**
         * Holds second-level items; null until setChildren is called.
         */
        private List<ChildrenBeanX> children;

        public String getChapterchat_chaptersid() {
            return chapterchat_chaptersid;
        }

        public String getChapterchat_content() {
            return chapterchat_content;
        }

        public String getChapterchat_createtime() {
            return chapterchat_createtime;
        }

        public String getChapterchat_id() {
            return chapterchat_id;
        }

        public String getChapterchat_likenum() {
            return chapterchat_likenum;
        }

        public String getChapterchat_replyid() {
            return chapterchat_replyid;
        }

        public String getChapterchat_useravatar() {
            return chapterchat_useravatar;
        }

        public String getChapterchat_userid() {
            return chapterchat_userid;
        }

        public String getChapterchat_userlevel() {
            return chapterchat_userlevel;
        }

        public String getChapterchat_username() {
            return chapterchat_username;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * Boolean getter with the is prefix placed before the field name, so under JavaBeans
         * naming the property is isfavorite.
         */
        public boolean isIsfavorite() {
            return isfavorite;
        }

        public void setChapterchat_chaptersid(String chapterchat_chaptersid) {
            this.chapterchat_chaptersid = chapterchat_chaptersid;
        }

        public void setChapterchat_content(String chapterchat_content) {
            this.chapterchat_content = chapterchat_content;
        }

        public void setChapterchat_createtime(String chapterchat_createtime) {
            this.chapterchat_createtime = chapterchat_createtime;
        }

        public void setChapterchat_id(String chapterchat_id) {
            this.chapterchat_id = chapterchat_id;
        }

        public void setChapterchat_likenum(String chapterchat_likenum) {
            this.chapterchat_likenum = chapterchat_likenum;
        }

        public void setChapterchat_replyid(String chapterchat_replyid) {
            this.chapterchat_replyid = chapterchat_replyid;
        }

        public void setChapterchat_useravatar(String chapterchat_useravatar) {
            this.chapterchat_useravatar = chapterchat_useravatar;
        }

        public void setChapterchat_userid(String chapterchat_userid) {
            this.chapterchat_userid = chapterchat_userid;
        }

        public void setChapterchat_userlevel(String chapterchat_userlevel) {
            this.chapterchat_userlevel = chapterchat_userlevel;
        }

        public void setChapterchat_username(String chapterchat_username) {
            this.chapterchat_username = chapterchat_username;
        }

        /**
         * Stores the list as given; adding to it later through getChildren changes this comment's
         * children too.
         */
        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public void setIsfavorite(boolean isfavorite) {
            this.isfavorite = isfavorite;
        }

        /**
         * children prints via List.toString, which calls ChildrenBeanX.toString on each element,
         * so the text nests one level deeper for each child.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "chapterchat_id='" + chapterchat_id + '\'' +
                    ", chapterchat_content='" + chapterchat_content + '\'' +
                    ", chapterchat_createtime='" + chapterchat_createtime + '\'' +
                    ", chapterchat_chaptersid='" + chapterchat_chaptersid + '\'' +
                    ", chapterchat_userid='" + chapterchat_userid + '\'' +
                    ", chapterchat_replyid='" + chapterchat_replyid + '\'' +
                    ", isfavorite=" + isfavorite +
                    ", chapterchat_likenum='" + chapterchat_likenum + '\'' +
                    ", chapterchat_username='" + chapterchat_username + '\'' +
                    ", chapterchat_useravatar='" + chapterchat_useravatar + '\'' +
                    ", chapterchat_userlevel='" + chapterchat_userlevel + '\'' +
                    ", children=" + children +
                    '}';
        }

        /**
         * Second-level item with the same fields as DataBean except isfavorite and
         * chapterchat_likenum, so those values are not available on a child.
         */
        public static class ChildrenBeanX {

            private String chapterchat_id;
            private String chapterchat_content;
            private String chapterchat_createtime;
            private String chapterchat_chaptersid;
            private String chapterchat_userid;
            private String chapterchat_replyid;
            private String chapterchat_username;
            private String chapterchat_useravatar;
            private String chapterchat_userlevel;
            /**
             * Third level; each ChildrenBean keeps only a data string.
             */
            private List<ChildrenBean> children;

            public String getChapterchat_chaptersid() {
                return chapterchat_chaptersid;
            }

            public String getChapterchat_content() {
                return chapterchat_content;
            }

            public String getChapterchat_createtime() {
                return chapterchat_createtime;
            }

            public String getChapterchat_id() {
                return chapterchat_id;
            }

            public String getChapterchat_replyid() {
                return chapterchat_replyid;
            }

            public String getChapterchat_useravatar() {
                return chapterchat_useravatar;
            }

            public String getChapterchat_userid() {
                return chapterchat_userid;
            }

            public String getChapterchat_userlevel() {
                return chapterchat_userlevel;
            }

            public String getChapterchat_username() {
                return chapterchat_username;
            }

            /**
             * Returns the stored list or null; code walking the tree needs a null check before
             * iterating.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChapterchat_chaptersid(String chapterchat_chaptersid) {
                this.chapterchat_chaptersid = chapterchat_chaptersid;
            }

            public void setChapterchat_content(String chapterchat_content) {
                this.chapterchat_content = chapterchat_content;
            }

            public void setChapterchat_createtime(String chapterchat_createtime) {
                this.chapterchat_createtime = chapterchat_createtime;
            }

            public void setChapterchat_id(String chapterchat_id) {
                this.chapterchat_id = chapterchat_id;
            }

            public void setChapterchat_replyid(String chapterchat_replyid) {
                this.chapterchat_replyid = chapterchat_replyid;
            }

            public void setChapterchat_useravatar(String chapterchat_useravatar) {
                this.chapterchat_useravatar = chapterchat_useravatar;
            }

            public void setChapterchat_userid(String chapterchat_userid) {
                this.chapterchat_userid = chapterchat_userid;
            }

            public void setChapterchat_userlevel(String chapterchat_userlevel) {
                this.chapterchat_userlevel = chapterchat_userlevel;
            }

            public void setChapterchat_username(String chapterchat_username) {
                this.chapterchat_username = chapterchat_username;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * The children part prints each ChildrenBean through Object.toString, since that class
             * defines none, so it shows class name and hash code rather than its data.
             */
            @Override
            public String toString() {
                return "ChildrenBeanX{" +
                        "chapterchat_id='" + chapterchat_id + '\'' +
                        ", chapterchat_content='" + chapterchat_content + '\'' +
                        ", chapterchat_createtime='" + chapterchat_createtime + '\'' +
                        ", chapterchat_chaptersid='" + chapterchat_chaptersid + '\'' +
                        ", chapterchat_userid='" + chapterchat_userid + '\'' +
                        ", chapterchat_replyid='" + chapterchat_replyid + '\'' +
                        ", chapterchat_username='" + chapterchat_username + '\'' +
                        ", chapterchat_useravatar='" + chapterchat_useravatar + '\'' +
                        ", chapterchat_userlevel='" + chapterchat_userlevel + '\'' +
                        ", children=" + children +
                        '}';
            }

            /**
             * Innermost item with one data string and no children list of its own, which ends the
             * nesting.
             */
            public static class ChildrenBean {

                private String data;

                public String getData() {
                    return data;
                }

                /**
                 * Stores the string as given; null and empty are both accepted.
                 */
                public void setData(String data) {
                    this.data = data;
                }
            }
        }
    }
}
