package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 教务端登录的bean
 */
public class TeacherLoginBean {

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
        private TeacherBean teacher;

        public UserBean getUser() {
            return user;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public static class UserBean {

            private String user_id;
            private String user_username;
            private String user_name;
            private String user_type;
            private String user_state;
            private String user_gender;
            private Object user_avatar;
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

            public Object getUser_avatar() {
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

            public void setUser_avatar(Object user_avatar) {
                this.user_avatar = user_avatar;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }

        public static class TeacherBean {

            private String teacher_jobs;
            private String teacher_description;
            private String teacher_phone;
            private Object teacher_collegeid;
            private String teacher_address;

            public String getTeacher_jobs() {
                return teacher_jobs;
            }

            public String getTeacher_description() {
                return teacher_description;
            }

            public String getTeacher_phone() {
                return teacher_phone;
            }

            public Object getTeacher_collegeid() {
                return teacher_collegeid;
            }

            public String getTeacher_address() {
                return teacher_address;
            }

            public void setTeacher_jobs(String teacher_jobs) {
                this.teacher_jobs = teacher_jobs;
            }

            public void setTeacher_description(String teacher_description) {
                this.teacher_description = teacher_description;
            }

            public void setTeacher_phone(String teacher_phone) {
                this.teacher_phone = teacher_phone;
            }

            public void setTeacher_collegeid(Object teacher_collegeid) {
                this.teacher_collegeid = teacher_collegeid;
            }

            public void setTeacher_address(String teacher_address) {
                this.teacher_address = teacher_address;
            }
        }
    }
}
