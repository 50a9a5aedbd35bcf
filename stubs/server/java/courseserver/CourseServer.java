// Replaces the app's course server: a small working stand-in for the course server (every endpoint of
// ApiService under api.php/) and for the progress socket of StudentVideoStudy, served by one MockWebServer
// on 127.0.0.1. Data lives in memory (CourseData), seeded from stubs/server/data.json; files/ next to it,
// the generated PDF and uploads are served under /files/.
package courseserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class CourseServer {

    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final File dataFile;
    private CourseData data;

    private CourseServer(File dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the seed data loaded. */
    public static CourseServer start(int port) {
        CourseServer s = new CourseServer(new File("stubs/server/data.json"));
        QUIET.setLevel(Level.WARNING);
        try {
            s.server.setDispatcher(s.new Handler());
            s.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.reset();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    /** Reloads the seed data, dropping everything the calls changed. */
    public synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(dataFile.toPath()), UTF8);
            data = new CourseData(new JsonParser().parse(text).getAsJsonObject(),
                    "127.0.0.1:" + server.getPort(), new File(dataFile.getAbsoluteFile().getParentFile(), "files"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Texts of the feedback stored by FeedBack, oldest first. */
    public synchronized List<String> feedbacks() {
        return data.feedbacks();
    }

    /** Playtime in seconds stored by the progress socket for a user and section, or null. */
    public synchronized String playtime(String uid, String cid) {
        return data.playtime(uid, cid);
    }

    /** Path (under baseUrl) of the user's avatar as last stored by EditUser. */
    public synchronized String userAvatar(String uid) {
        return data.userAvatar(uid);
    }

    public static void main(String[] args) throws Exception {
        CourseServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private class Handler extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                return new MockResponse().withWebSocketUpgrade(new ProgressSocket());
            }
            HttpUrl url = request.getRequestUrl();
            String path = url.encodedPath().substring(1);
            synchronized (CourseServer.this) {
                if (path.startsWith("api.php/")) {
                    Map<String, String> params = params(request, url);
                    JsonObject answer = data.call(path.substring("api.php/".length()), params);
                    if (answer == null) return new MockResponse().setResponseCode(404);
                    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(answer.toString());
                }
                byte[] file = data.file(decode(path));
                if (file == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setHeader("Content-Type", contentType(path)).setBody(new Buffer().write(file));
            }
        }
    }

    /** Progress socket: "open" answers the stored playtime (or errorReturn), "isplay" stores it. */
    private class ProgressSocket extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = new JsonParser().parse(text).getAsJsonObject();
            JsonObject d = message.getAsJsonObject("data");
            String type = message.get("type").getAsString();
            String uid = d.get("uid").getAsString(), cid = d.get("cid").getAsString();
            synchronized (CourseServer.this) {
                if (type.equals("open")) {
                    String seconds = data.playtime(uid, cid);
                    JsonObject back = new JsonObject();
                    back.addProperty("type", seconds == null ? "errorReturn" : "playtime");
                    back.addProperty("data", seconds == null ? "0" : seconds);
                    webSocket.send(back.toString());
                } else if (type.equals("isplay") && d.has("playtime")) {
                    data.setPlaytime(uid, cid, d.get("playtime").getAsString());
                }
            }
        }
    }

    /** Query parameters plus the fields of a form or multipart body; a multipart file part is kept as "name" -> file name and "@name" -> its bytes (Latin-1). */
    private static Map<String, String> params(RecordedRequest request, HttpUrl url) {
        Map<String, String> params = new HashMap<>();
        for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        String type = request.getHeader("Content-Type");
        String body = request.getBody().clone().readString(LATIN1);
        if (type == null) return params;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                String value = part.substring(end + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (name == null) continue;
                if (fileName != null) {
                    params.put(name, new String(fileName.getBytes(LATIN1), UTF8));
                    params.put("@" + name, value);
                } else {
                    params.put(name, new String(value.getBytes(LATIN1), UTF8));
                }
            }
        }
        return params;
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return new String(URLDecoder.decode(s, "ISO-8859-1").getBytes(LATIN1), UTF8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }
}
