/*
 * Response to a teacher login, shaped like the student one: state, message, and data with a user
 * part and a teacher part. Here user_avatar is typed Object rather than String, so it may arrive
 * as text or null and needs a type check before it is used as an address.
 */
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

    public static class DataBean {

        private UserBean user;
        /**
         * May be null when nothing fills it, as may user.
         */
        private TeacherBean teacher;

        public UserBean getUser() {
            return user;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        /**
         * The other user fields are text, including user_type, so comparing them with a number
         * needs parsing.
         */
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
        }

        /**
         * Teacher details, with the job, description, phone and address as text; teacher_collegeid
         * is typed Object and may be text, a number or null.
         */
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
        }
    }
}
