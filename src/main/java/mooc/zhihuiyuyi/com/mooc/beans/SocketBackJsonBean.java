/*
 * Message received over the socket; both type and data stay text, so the seconds need parsing.
 */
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
}
