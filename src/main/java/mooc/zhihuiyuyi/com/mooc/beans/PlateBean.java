package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * 论坛板块列表的bean
 */
public class PlateBean {

    private DataBean[] data;

    public DataBean[] getData() {
        return data;
    }

    public void setData(DataBean[] data) {
        this.data = data;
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

        public void setPlate_id(String plate_id) {
            this.plate_id = plate_id;
        }

        public void setPlate_name(String plate_name) {
            this.plate_name = plate_name;
        }
    }
}
