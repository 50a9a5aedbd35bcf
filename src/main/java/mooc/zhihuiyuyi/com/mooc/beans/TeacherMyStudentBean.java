/*
 * One element of a student list: name, avatar, student id and score, all as text, so the score
 * needs parsing before any arithmetic.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 我的学生，ApiBean 的 data 元素
 */
public class TeacherMyStudentBean {

    private String user_name;
    private String user_avatar;
    private String courseenter_studentid;
    private String score;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCourseenter_studentid() {
        return courseenter_studentid;
    }

    public String getScore() {
        return score;
    }
}
