/*
 * Response listing forum plates as an array of id and name pairs; unlike the list-based responses
 * here, it has no state field.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 论坛板块列表的bean
 */
public class PlateBean {

    private DataBean[] data;

    public DataBean[] getData() {
        return data;
    }

    public static class DataBean {

        private String plate_id;
        private String plate_name;

        public String getPlate_id() {
            return plate_id;
        }

        public String getPlate_name() {
            return plate_name;
        }
    }
}
