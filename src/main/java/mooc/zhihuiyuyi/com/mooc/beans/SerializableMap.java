/*
 * Wraps a string-to-string map in a Serializable holder. Serialization succeeds only if the map
 * instance set here is itself serializable, such as a HashMap.
 */
package mooc.zhihuiyuyi.com.mooc.beans;

import java.io.Serializable;
import java.util.Map;

/**
 * 序列化Map
 */

public class SerializableMap implements Serializable{
    private Map<String,String> mStringMap;

    public Map<String, String> getStringMap() {
        return mStringMap;
    }

    public void setStringMap(Map<String, String> mStringMap) {
        this.mStringMap = mStringMap;
    }
}
