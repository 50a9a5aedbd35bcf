/*
 * One class, given as an id and a name, both kept as text.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 班级，ApiBean 的 data 元素
 */
public class TheClassBean {

    private String theclass_id;
    private String theclass_name;

    public String getTheclass_id() {
        return theclass_id;
    }

    public String getTheclass_name() {
        return theclass_name;
    }
}
