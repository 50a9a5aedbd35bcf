/*
 * Response for learning progress, whose data holds the current level, a list of experience items
 * and a list describing every level. The three parts are read separately, and nothing here links
 * an explist row to userlevel.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 学习进度（等级）的bean
 */
public class StudentLevelBean {

    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserlevelBean userlevel;
        private List<ExpBean> exp;
        private List<ExplistBean> explist;

        public UserlevelBean getUserlevel() {
            return userlevel;
        }

        public List<ExpBean> getExp() {
            return exp;
        }

        public List<ExplistBean> getExplist() {
            return explist;
        }

        /**
         * Here both expnum and level_expnum are int, while ExplistBean keeps level_expnum as text,
         * so comparing the two needs parsing.
         */
        public static class UserlevelBean {

            private int level;
            private String level_level;
            private int expnum;
            private int level_expnum;

            public int getLevel() {
                return level;
            }

            public String getLevel_level() {
                return level_level;
            }

            public int getExpnum() {
                return expnum;
            }

            public int getLevel_expnum() {
                return level_expnum;
            }
        }

        /**
         * One experience item: num and plusnum as integers, with a text label.
         */
        public static class ExpBean {

            private int num;
            private int plusnum;
            private String text;

            public int getNum() {
                return num;
            }

            public int getPlusnum() {
                return plusnum;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * One row per level: level_level and level_expnum as text, with expnum as an integer.
         */
        public static class ExplistBean {

            private String level_level;
            private String level_expnum;
            private int expnum;

            public String getLevel_level() {
                return level_level;
            }

            public String getLevel_expnum() {
                return level_expnum;
            }

            public int getExpnum() {
                return expnum;
            }
        }
    }
}
