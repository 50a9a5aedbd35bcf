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

    public void setState(int state) {
        this.state = state;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String forumcomment_id;
        private String forumcomment_userid;
        private String forumcomment_parentid;
        private String forumcomment_content;
        private String forumcomment_createtime;
        private UserBean user;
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

        public void setForumcomment_id(String forumcomment_id) {
            this.forumcomment_id = forumcomment_id;
        }

        public void setForumcomment_userid(String forumcomment_userid) {
            this.forumcomment_userid = forumcomment_userid;
        }

        public void setForumcomment_parentid(String forumcomment_parentid) {
            this.forumcomment_parentid = forumcomment_parentid;
        }

        public void setForumcomment_content(String forumcomment_content) {
            this.forumcomment_content = forumcomment_content;
        }

        public void setForumcomment_createtime(String forumcomment_createtime) {
            this.forumcomment_createtime = forumcomment_createtime;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setForum(ForumBean forum) {
            this.forum = forum;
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

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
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

            public void setForum_title(String forum_title) {
                this.forum_title = forum_title;
            }

            public void setPlate_name(String plate_name) {
                this.plate_name = plate_name;
            }
        }
    }
}
