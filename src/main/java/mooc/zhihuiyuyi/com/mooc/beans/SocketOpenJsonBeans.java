/*
 * Holds a message made of a type string and a nested DataBean with three string values: cid,
 * device and uid. Neither class declares a constructor, so every field starts null until its
 * setter runs.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

public class SocketOpenJsonBeans {
    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Shares cid, device and uid with SocketSendJsonBeans.DataBean but is a separate type, so one
     * cannot be passed where the other is expected.
     */
    public static class DataBean {
        private String cid;
        private String device;
        private String uid;

        public String getCid() {
            return cid;
        }

        public String getDevice() {
            return device;
        }

        public String getUid() {
            return uid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
