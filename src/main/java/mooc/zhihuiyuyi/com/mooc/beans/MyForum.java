/*
 * Response listing the student's forum posts. Unlike most responses here, state is text rather
 * than an integer, so callers must compare it as a string. Each entry holds a post's id, title,
 * content, creation time, reply count and plate id as text, plus forum_thumb, a list of strings.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 学生我的答疑的bean
 */
public class MyForum {

    private String state;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String forum_id;
        private String forum_title;
        private String forum_content;
        private String forum_createtime;
        private String forum_replynum;
        private String forum_plateid;
        private List<String> forum_thumb;

        public String getForum_id() {
            return forum_id;
        }

        public String getForum_title() {
            return forum_title;
        }

        public String getForum_content() {
            return forum_content;
        }

        public String getForum_createtime() {
            return forum_createtime;
        }

        public String getForum_replynum() {
            return forum_replynum;
        }

        public String getForum_plateid() {
            return forum_plateid;
        }

        public List<String> getForum_thumb() {
            return forum_thumb;
        }
    }
}
