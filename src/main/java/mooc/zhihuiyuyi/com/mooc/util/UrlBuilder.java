/*
 * Percent-encodes a URL string with the platform Uri.encode, so "a b.mp4" becomes "a%20b.mp4".
 */
package mooc.zhihuiyuyi.com.mooc.util;

import android.net.Uri;

public class UrlBuilder {

    /**
     * Percent-encodes what may not stand in a URL (spaces, non-ASCII file names), keeping its
     * separators and existing escapes.
     */
    public static String build(String url) {
        return Uri.encode(url, ":/?&=#%@+;,");
    }
}
