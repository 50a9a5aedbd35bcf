/*
 * Holds a forum post-detail response: a String state, a message, a list of DataBean rows and a
 * list of ErrorBean entries, each reached only through plain getters and setters. A DataBean
 * carries both post fields (forum_*) and comment fields (forumcomment_*), plus the post author,
 * the comment author and a list of replies, and each reply has its own author bean. DataBean
 * implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-item
 * RecyclerView adapter reads its view type from getItemType, which here is whatever setType last
 * stored. No setter checks or copies its argument, so lists are kept by reference.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 论坛帖子详细信息的bean
 */
public class ForumDetailsBean {

    /**
     * State is a String here, unlike the int state of the home-page beans, so any check of it must
     * compare text, not an int.
     */
    private String state;
    private String message;
    /**
     * Null until setData runs; an empty list and a null list are different results for a reader,
     * and getData returns exactly what was stored.
     */
    private List<DataBean> data;

    /**
     * Each entry wraps one error string; the outer class has no toString of its own, so printing
     * the bean gives Object's default class-and-hash form, while ErrorBean entries print their
     * text.
     */
    private List<ErrorBean> error;

    /**
     * Returns the stored list itself, so adding to or clearing it changes this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Returns the stored error list, which stays null unless setError ran.
     */
    public List<ErrorBean> getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    /**
     * Stores the reference as passed; a later change to the caller's list shows through getData.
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

    public void setState(String state) {
        this.state = state;
    }

    /**
     * One error message per entry; toString quotes it, so a stored value x renders as
     * ErrorBean{error='x'}.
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
     * One row of the detail list; the same class holds a post's fields and a comment's fields, and
     * nothing here checks which group is filled, so the unused group stays null.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * Post fields follow; every one, counts, flags and the creation time included, is a
         * String, so any numeric or date use needs parsing by the reader.
         */
        private String forum_content;
        private String forum_countview;
        private String forum_createtime;
        private String forum_id;
        private String forum_plateid;
        private String forum_publishuserid;
        private String forum_recommend;
        private String forum_state;
        private String forum_title;
        private String forum_top;
        private String forum_unreadnum;

        /**
         * Comment fields follow, also all Strings; forumcomment_parentid and forumcomment_replyid
         * are plain ids, and no link to another bean is kept for them here.
         */
        private String forumcomment_content;
        private String forumcomment_createtime;
        private String forumcomment_floor;
        private String forumcomment_id;
        private String forumcomment_isread;
        private String forumcomment_parentid;

        /**
         * This reply count is a separate String from the forumcomment_replay list below; nothing
         * here ties the count to the list's size.
         */
        private String forumcomment_replaynum;
        private String forumcomment_replyid;
        private String forumcomment_state;
        private String forumcomment_top;
        private String forumcomment_userid;
        /**
         * Post author and comment author use two distinct classes with the same two fields, so an
         * object of one cannot be passed to the other's setter.
         */
        private ForumUserBean forum_user;
        private ForumcommentUserBean forumcomment_user;

        /**
         * Image URLs of the post, in the order stored; may be null when never set.
         */
        private List<String> forum_imageurl;
        /**
         * Replies nested under a comment; a ForumcommentReplayBean has no reply list or reply
         * count of its own, so nesting stops at one level.
         */
        private List<ForumcommentReplayBean> forumcomment_replay;

        /**
         * View type for the multi-item adapter; it is not one of the forum fields and stays 0
         * until setType is called.
         */
        private int type;

        /**
         * Delegates to getType, so the adapter sees the int last passed to setType: setType(2)
         * makes this return 2, and a fresh bean returns 0.
         */
        @Override
        public int getItemType() {
            return getType();
        }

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

        public List<String> getForum_imageurl() {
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

        public String getForum_state() {
            return forum_state;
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

        public String getForumcomment_content() {
            return forumcomment_content;
        }

        public String getForumcomment_createtime() {
            return forumcomment_createtime;
        }

        public String getForumcomment_floor() {
            return forumcomment_floor;
        }

        public String getForumcomment_id() {
            return forumcomment_id;
        }

        public String getForumcomment_isread() {
            return forumcomment_isread;
        }

        public String getForumcomment_parentid() {
            return forumcomment_parentid;
        }

        /**
         * Returns the stored reply list or null; code that iterates it has to allow for null.
         */
        public List<ForumcommentReplayBean> getForumcomment_replay() {
            return forumcomment_replay;
        }

        public String getForumcomment_replaynum() {
            return forumcomment_replaynum;
        }

        public String getForumcomment_replyid() {
            return forumcomment_replyid;
        }

        public String getForumcomment_state() {
            return forumcomment_state;
        }

        public String getForumcomment_top() {
            return forumcomment_top;
        }

        public String getForumcomment_userid() {
            return forumcomment_userid;
        }

        public ForumUserBean getForum_user() {
            return forum_user;
        }

        public ForumcommentUserBean getForumcomment_user() {
            return forumcomment_user;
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

        public void setForum_imageurl(List<String> forum_imageurl) {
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

        public void setForum_state(String forum_state) {
            this.forum_state = forum_state;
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

        public void setForumcomment_content(String forumcomment_content) {
            this.forumcomment_content = forumcomment_content;
        }

        public void setForumcomment_createtime(String forumcomment_createtime) {
            this.forumcomment_createtime = forumcomment_createtime;
        }

        public void setForumcomment_floor(String forumcomment_floor) {
            this.forumcomment_floor = forumcomment_floor;
        }

        public void setForumcomment_id(String forumcomment_id) {
            this.forumcomment_id = forumcomment_id;
        }

        public void setForumcomment_isread(String forumcomment_isread) {
            this.forumcomment_isread = forumcomment_isread;
        }

        public void setForumcomment_parentid(String forumcomment_parentid) {
            this.forumcomment_parentid = forumcomment_parentid;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list show up here.
         */
        public void setForumcomment_replay(List<ForumcommentReplayBean> forumcomment_replay) {
            this.forumcomment_replay = forumcomment_replay;
        }

        public void setForumcomment_replaynum(String forumcomment_replaynum) {
            this.forumcomment_replaynum = forumcomment_replaynum;
        }

        public void setForumcomment_replyid(String forumcomment_replyid) {
            this.forumcomment_replyid = forumcomment_replyid;
        }

        public void setForumcomment_state(String forumcomment_state) {
            this.forumcomment_state = forumcomment_state;
        }

        public void setForumcomment_top(String forumcomment_top) {
            this.forumcomment_top = forumcomment_top;
        }

        public void setForumcomment_userid(String forumcomment_userid) {
            this.forumcomment_userid = forumcomment_userid;
        }

        /**
         * Stores the author object by reference; passing null clears it.
         */
        public void setForum_user(ForumUserBean forum_user) {
            this.forum_user = forum_user;
        }

        public void setForumcomment_user(ForumcommentUserBean forumcomment_user) {
            this.forumcomment_user = forumcomment_user;
        }

        public int getType() {
            return type;
        }

        /**
         * The only way type changes; the value current at the moment getItemType is called is the
         * one the adapter gets.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Author of the post: an avatar URL and a nickname, both Strings that may be null.
         */
        public static class ForumUserBean {
            /**
             * user_avatar : 用户头像url
             * user_name : 用户昵称
             */

            private String user_avatar;
            private String user_name;

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * Author of a comment; same shape as ForumUserBean but a separate type.
         */
        public static class ForumcommentUserBean {
            /**
             * user_avatar : 用户头像url
             * user_name : 用户昵称
             */

            private String user_avatar;
            private String user_name;

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * One reply under a comment; it repeats the comment fields except the reply count and
         * reply list, and carries its author as ForumcommentUserBeanX.
         */
        public static class ForumcommentReplayBean {

            private String forumcomment_content;
            private String forumcomment_createtime;
            private String forumcomment_floor;
            private String forumcomment_id;
            private String forumcomment_isread;
            private String forumcomment_parentid;

            private String forumcomment_replyid;
            private String forumcomment_state;
            private String forumcomment_top;
            private String forumcomment_userid;
            /**
             * The reply author uses a third user class, nested in this one, with the same two
             * fields as the other two.
             */
            private ForumcommentUserBeanX forumcomment_user;


            public String getForumcomment_content() {
                return forumcomment_content;
            }

            public String getForumcomment_createtime() {
                return forumcomment_createtime;
            }

            public String getForumcomment_floor() {
                return forumcomment_floor;
            }

            public String getForumcomment_id() {
                return forumcomment_id;
            }

            public String getForumcomment_isread() {
                return forumcomment_isread;
            }

            public String getForumcomment_parentid() {
                return forumcomment_parentid;
            }

            public String getForumcomment_replyid() {
                return forumcomment_replyid;
            }

            public String getForumcomment_state() {
                return forumcomment_state;
            }

            public String getForumcomment_top() {
                return forumcomment_top;
            }

            public String getForumcomment_userid() {
                return forumcomment_userid;
            }

            public ForumcommentUserBeanX getForumcomment_user() {
                return forumcomment_user;
            }

            public void setForumcomment_content(String forumcomment_content) {
                this.forumcomment_content = forumcomment_content;
            }

            public void setForumcomment_createtime(String forumcomment_createtime) {
                this.forumcomment_createtime = forumcomment_createtime;
            }

            public void setForumcomment_floor(String forumcomment_floor) {
                this.forumcomment_floor = forumcomment_floor;
            }

            public void setForumcomment_id(String forumcomment_id) {
                this.forumcomment_id = forumcomment_id;
            }

            public void setForumcomment_isread(String forumcomment_isread) {
                this.forumcomment_isread = forumcomment_isread;
            }

            public void setForumcomment_parentid(String forumcomment_parentid) {
                this.forumcomment_parentid = forumcomment_parentid;
            }

            public void setForumcomment_replyid(String forumcomment_replyid) {
                this.forumcomment_replyid = forumcomment_replyid;
            }

            public void setForumcomment_state(String forumcomment_state) {
                this.forumcomment_state = forumcomment_state;
            }

            public void setForumcomment_top(String forumcomment_top) {
                this.forumcomment_top = forumcomment_top;
            }

            public void setForumcomment_userid(String forumcomment_userid) {
                this.forumcomment_userid = forumcomment_userid;
            }

            public void setForumcomment_user(ForumcommentUserBeanX forumcomment_user) {
                this.forumcomment_user = forumcomment_user;
            }

            /**
             * Same avatar and nickname pair as the other user beans; as a distinct nested type it
             * is reached only through ForumcommentReplayBean.
             */
            public static class ForumcommentUserBeanX {
                /**
                 * user_avatar : 用户头像url
                 * user_name : 用户昵称
                 */

                private String user_avatar;
                private String user_name;

                public String getUser_avatar() {
                    return user_avatar;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_avatar(String user_avatar) {
                    this.user_avatar = user_avatar;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }
        }
    }
}
