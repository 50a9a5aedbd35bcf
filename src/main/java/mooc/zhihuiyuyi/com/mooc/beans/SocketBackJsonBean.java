package mooc.zhihuiyuyi.com.mooc.beans;

/**
 * Socket 返回的消息：type 与 data（已播放的秒数）
 */
public class SocketBackJsonBean {

    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }
}
