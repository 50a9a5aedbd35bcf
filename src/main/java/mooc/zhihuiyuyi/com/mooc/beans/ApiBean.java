/*
 * Response wrapper whose only field is a list of T elements.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.util.List;

/**
 * data 为列表的通用返回
 */
public class ApiBean<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
