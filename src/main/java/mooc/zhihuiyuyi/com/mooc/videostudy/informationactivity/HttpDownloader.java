/*
 * Fetches a URL with HTTP GET and returns the whole response body as a byte array, or null on any
 * failure. download opens and checks the connection, then passes its buffered input stream to
 * readStream, which copies it into memory in 8 KB chunks.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.informationactivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {
    // Returns null if reading fails
    public static byte[] readStream(InputStream inputStream) {
        byte[] bytes = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 8];
        int length = 0;
        try {
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }
            bytes = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }


    // Returns null unless the server answers 200
    public static byte[] download(String urlString) {
        HttpURLConnection con = null;
        try {
            URL url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            // Connect and read timeouts of 10 * 1000 = 10000 ms.
            con.setConnectTimeout(10 * 1000);
            con.setReadTimeout(10 * 1000);
            con.connect();
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = new BufferedInputStream(con.getInputStream());
                // The return value is computed before the finally block runs, so the body is fully
                // read before disconnect is called.
                return readStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return null;
    }
}
