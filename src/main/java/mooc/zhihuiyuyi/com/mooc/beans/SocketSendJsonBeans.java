/*
 * Holds a message made of a type string and a nested DataBean carrying cid, device, playtime and
 * uid, all as strings. It has the same shape as SocketOpenJsonBeans plus playtime, yet the two are
 * unrelated types. No constructor is declared, so every field starts null.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

public class SocketSendJsonBeans {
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

    public static class DataBean {
        private String cid;
        private String device;
        /**
         * Stored as text. This class does no number or time conversion, so callers must format the
         * value before setting it and parse it after reading.
         */
        private String playtime;
        private String uid;

        public String getCid() {
            return cid;
        }

        public String getDevice() {
            return device;
        }

        public String getPlaytime() {
            return playtime;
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

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
