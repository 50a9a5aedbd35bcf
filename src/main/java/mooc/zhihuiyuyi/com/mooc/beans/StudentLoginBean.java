package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 学生登录的bean
 */
public class StudentLoginBean {

    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserBean user;
        private StudentBean student;

        public UserBean getUser() {
            return user;
        }

        public StudentBean getStudent() {
            return student;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setStudent(StudentBean student) {
            this.student = student;
        }

        public static class UserBean {

            private String user_id;
            private String user_username;
            private String user_name;
            private String user_type;
            private String user_state;
            private String user_gender;
            private String user_avatar;
            private String level;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_username() {
                return user_username;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getUser_state() {
                return user_state;
            }

            public String getUser_gender() {
                return user_gender;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getLevel() {
                return level;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_username(String user_username) {
                this.user_username = user_username;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public void setUser_state(String user_state) {
                this.user_state = user_state;
            }

            public void setUser_gender(String user_gender) {
                this.user_gender = user_gender;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }

        public static class StudentBean {

            private String student_jobs;
            private String student_descrption;
            private Object student_avatar;
            private String student_theclassid;

            public String getStudent_jobs() {
                return student_jobs;
            }

            public String getStudent_descrption() {
                return student_descrption;
            }

            public Object getStudent_avatar() {
                return student_avatar;
            }

            public String getStudent_theclassid() {
                return student_theclassid;
            }

            public void setStudent_jobs(String student_jobs) {
                this.student_jobs = student_jobs;
            }

            public void setStudent_descrption(String student_descrption) {
                this.student_descrption = student_descrption;
            }

            public void setStudent_avatar(Object student_avatar) {
                this.student_avatar = student_avatar;
            }

            public void setStudent_theclassid(String student_theclassid) {
                this.student_theclassid = student_theclassid;
            }
        }
    }
}
