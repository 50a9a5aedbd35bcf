/*
 * Response to a student login: an integer state, a message, and data holding a user part and a
 * student part. All user fields are text, including type, state and level, so a numeric check on
 * them must parse or compare strings.
 */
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

    public static class DataBean {

        /**
         * Either part stays null when nothing fills it, so check both before reading their fields.
         */
        private UserBean user;
        private StudentBean student;

        public UserBean getUser() {
            return user;
        }

        public StudentBean getStudent() {
            return student;
        }

        public static class UserBean {

            private String user_id;
            private String user_username;
            private String user_name;
            private String user_type;
            private String user_state;
            private String user_gender;
            private String user_avatar;
            /**
             * The level is text here, though StudentLevelBean reports the current level as an int.
             */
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
        }

        /**
         * Student details, with the job, the description (field student_descrption) and the class
         * id as text. student_avatar is typed Object, so it may be text, null or another value,
         * unlike user_avatar, which is a String.
         */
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
        }
    }
}
