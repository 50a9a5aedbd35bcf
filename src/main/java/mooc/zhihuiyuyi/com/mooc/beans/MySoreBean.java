/*
 * Response listing course grades. Each course has a name, a cover and a list of score records,
 * each holding a total alongside test, peacetime and exam scores, all as text.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * 账户积分（课程成绩）的bean
 */
public class MySoreBean {

    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String course_name;
        private String course_cover;
        /**
         * This is a list, not a single record, so a course may carry several score entries or
         * none, and callers reading the first entry must check for emptiness.
         */
        private List<CourseScoreBean> course_score;

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public List<CourseScoreBean> getCourse_score() {
            return course_score;
        }

        public static class CourseScoreBean {

            private String totalscore_num;
            private String testscore;
            private String peacetimescore;
            private String examscore;

            public String getTotalscore_num() {
                return totalscore_num;
            }

            public String getTestscore() {
                return testscore;
            }

            public String getPeacetimescore() {
                return peacetimescore;
            }

            public String getExamscore() {
                return examscore;
            }
        }
    }
}
