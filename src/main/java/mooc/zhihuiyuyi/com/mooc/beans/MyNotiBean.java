/*
 * Response listing the user's reminders. Each entry is a forum comment with its id, author id,
 * parent id, content and time, plus two nested objects: the commenting user (name and avatar) and
 * the forum post (title and plate name).
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 我的提醒的bean
 */
public class MyNotiBean {

    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String forumcomment_id;
        private String forumcomment_userid;
        private String forumcomment_parentid;
        private String forumcomment_content;
        private String forumcomment_createtime;
        /**
         * Nested object that stays null when nothing fills it, so reading the user's name needs a
         * null check.
         */
        private UserBean user;
        /**
         * Like user, this may be null; it holds the title of the commented post and the name of
         * its plate.
         */
        private ForumBean forum;

        public String getForumcomment_id() {
            return forumcomment_id;
        }

        public String getForumcomment_userid() {
            return forumcomment_userid;
        }

        public String getForumcomment_parentid() {
            return forumcomment_parentid;
        }

        public String getForumcomment_content() {
            return forumcomment_content;
        }

        public String getForumcomment_createtime() {
            return forumcomment_createtime;
        }

        public UserBean getUser() {
            return user;
        }

        public ForumBean getForum() {
            return forum;
        }

        public static class UserBean {

            private String user_name;
            private String user_avatar;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }
        }

        public static class ForumBean {

            private String forum_title;
            private String plate_name;

            public String getForum_title() {
                return forum_title;
            }

            public String getPlate_name() {
                return plate_name;
            }
        }
    }
}
