/*
 * Callback that receives a tapped CourseBean from HomePageBean data.
 */
package mooc.zhihuiyuyi.com.mooc.mine.listener;

import mooc.zhihuiyuyi.com.mooc.beans.HomePageBean;

public interface CourseClickListener {
    public void onCourseClick(HomePageBean.DataBean.MajorBean.CourseBean course);
}
