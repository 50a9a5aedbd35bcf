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

    public void setState(int state) {
        this.state = state;
    }

    public void setData(DataBean data) {
        this.data = data;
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

        public void setUserlevel(UserlevelBean userlevel) {
            this.userlevel = userlevel;
        }

        public void setExp(List<ExpBean> exp) {
            this.exp = exp;
        }

        public void setExplist(List<ExplistBean> explist) {
            this.explist = explist;
        }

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

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLevel_level(String level_level) {
                this.level_level = level_level;
            }

            public void setExpnum(int expnum) {
                this.expnum = expnum;
            }

            public void setLevel_expnum(int level_expnum) {
                this.level_expnum = level_expnum;
            }
        }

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

            public void setNum(int num) {
                this.num = num;
            }

            public void setPlusnum(int plusnum) {
                this.plusnum = plusnum;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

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

            public void setLevel_level(String level_level) {
                this.level_level = level_level;
            }

            public void setLevel_expnum(String level_expnum) {
                this.level_expnum = level_expnum;
            }

            public void setExpnum(int expnum) {
                this.expnum = expnum;
            }
        }
    }
}
