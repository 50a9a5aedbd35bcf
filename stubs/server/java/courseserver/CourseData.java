// Part of the course-server replacement (see CourseServer): the in-memory data, seeded from
// data.json, and one method per endpoint of ApiService answering in the JSON shape the app's beans read.
package courseserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CourseData {

    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    private final JsonObject db;
    private final String host;
    private final File filesDir;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> logins = new HashSet<>();

    CourseData(JsonObject seed, String host, File filesDir) {
        this.db = seed;
        this.host = host;
        this.filesDir = filesDir;
        files.put("files/doc/material.pdf", Pdf.twoPages("Course material"));
    }

    // ---------------------------------------------------------------- routing

    JsonObject call(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "SLogin": return login(p, "student");
            case "TLogin": return login(p, "teacher");
            case "MyCourse": return myCourse(p.get("uid"));
            case "Theclass": return theClass(p.get("cid"));
            case "MyStudent": return myStudent(p.get("cid"), p.get("tid"));
            case "Myremind": return myRemind(p.get("uid"));
            case "FeedBack": return feedBack(p.get("uid"), p.get("content"));
            case "ExampaperList": return exampaperList(num(p.get("page"), 1), num(p.get("pagesize"), 10), p.get("coursetype"));
            case "QuestionsList": return questionsList(p.get("exampaperid"));
            case "VerifyAnswer": return verifyAnswer(p.get("uid"), p.get("exampaperid"), p.get("answer"));
            case "ErrorTopic": return errorTopic(p.get("uid"), p.get("examanswerid"));
            case "MyExampaper": return myExampaper(p.get("uid"));
            case "MyScore": return myScore(p.get("uid"));
            case "UserExp": return userExp(p.get("uid"));
            case "CourseSign": return courseSign(p.get("uid"), p.get("courseid"));
            case "BBS/PlateList": return ok("data", db.get("plates"));
            case "AddComment": return addComment(p.get("uid"), p.get("cid"), p.get("comment"), p.get("pid"));
            case "GetChapterList": return chapterList(p.get("cid"), p.get("uid"));
            case "BBS/MyForum": return myForum(p.get("uid"));
            case "Home": return home();
            case "SlideList": return ok("data", db.get("slides"));
            case "BBS/ForumManage": return forumManage(p.get("type"), num(p.get("page"), 1), num(p.get("pageSize"), 10));
            case "BBS/ForumAdd": return forumAdd(p);
            case "SchoolList": return ok("data", idNames(rows("schools", null, null), "id", "name"));
            case "CascadingSelect": return cascadingSelect(p.get("cascadeid"), p.get("cascadetype"));
            case "BBS/ForumReply": return forumReply(p.get("uid"), p.get("content"), p.get("parentid"), p.get("userid"));
            case "BBS/ForumOne": return forumOne(p.get("forumid"));
            case "BBS/ForumComment": return forumComment(p.get("uid"), p.get("content"), p.get("parent_id"));
            case "EditUser": return editUser(p);
            case "hasSingUpCourse": return obj("state", enrolled(p.get("uid"), p.get("cid")) ? 1 : 2, "message", "");
            case "CourseAbstract": return courseAbstract(p.get("cid"));
            case "Search": return search(p.get("text") == null ? "" : p.get("text"), p.get("type"));
            case "GetChapterComment": return chapterComments(p.get("cid"));
            case "GetChapterMaterial": return chapterMaterial(p.get("cid"));
            case "CourseFinish": return courseFinish(p.get("studentid"), p.get("chaptersid"));
            case "GetChapterThink": return chapterThink(p.get("cid"));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users and courses

    private JsonObject login(Map<String, String> p, String kind) {
        JsonObject u = row("users", "user_username", p.get("username"));
        if (u == null || !u.has(kind) || !s(u, "password").equals(p.get("password"))) {
            return obj("state", 0, "message", "用户名或密码错误");
        }
        logins.add(s(u, "user_id"));
        JsonObject user = pick(u, "user_id", "user_username", "user_name", "user_type", "user_state", "user_gender",
                "user_avatar");
        user.addProperty("level", level(s(u, "user_id")));
        return ok("message", "登录成功", "data", obj("user", user, kind, u.get(kind)));
    }

    private JsonObject editUser(Map<String, String> p) {
        JsonObject u = row("users", "user_id", p.get("uid"));
        if (u == null) return obj("state", 0, "message", "用户不存在");
        if (p.get("username") != null && !p.get("username").trim().isEmpty()) u.addProperty("user_name", p.get("username").trim());
        if (p.get("@file") != null) {
            String name = p.get("file");
            String path = "files/upload/avatar_" + s(u, "user_id") + "_" + files.size() + name.substring(Math.max(0, name.lastIndexOf('.')));
            files.put(path, p.get("@file").getBytes(LATIN1));
            u.addProperty("user_avatar", path);
            if (u.has("student")) u.getAsJsonObject("student").addProperty("student_avatar", path);
        }
        return ok("message", "修改成功", "data", pick(u, "user_id", "user_name", "user_avatar"));
    }

    private JsonObject myCourse(String uid) {
        JsonObject u = row("users", "user_id", uid);
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("courses", null, null)) {
            boolean mine = u != null && (u.has("teacher") ? s(c, "teacher_uid").equals(uid) : enrolled(uid, s(c, "course_id")));
            if (!mine) continue;
            JsonObject item = course(c, "course_id", "course_name", "course_cover", "course_description", "course_starttime", "course_endtime");
            List<JsonObject> sections = sections(s(c, "course_id"));
            int videos = 0, related = 0;
            for (JsonObject ch : sections) {
                if (!s(ch, "chapters_videos_id").isEmpty()) videos++;
                if (!s(ch, "chapters_relevant_data").isEmpty()) related++;
            }
            item.addProperty("relatednum", related);
            item.addProperty("videonum", videos);
            item.addProperty("exampapernum", rows("exampapers", "exampaper_courseid", s(c, "course_id")).size());
            list.add(item);
        }
        return list.size() == 0 ? obj("state", 0, "message", "暂无课程", "data", list) : ok("data", list);
    }

    /** A course item; course_create_teacher_id carries the teacher's name, which the screens show. */
    private JsonObject course(JsonObject c, String... keys) {
        JsonObject item = pick(c, keys);
        item.addProperty("course_create_teacher_id", userName(s(c, "teacher_uid")));
        item.addProperty("createusername", userName(s(c, "teacher_uid")));
        return item;
    }

    private JsonObject theClass(String cid) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("classes", null, null)) {
            if (c.getAsJsonArray("course_ids").contains(new JsonPrimitive(cid))) list.add(pick(c, "theclass_id", "theclass_name"));
        }
        return ok("data", list);
    }

    private JsonObject myStudent(String cid, String tid) {
        JsonArray list = new JsonArray();
        for (JsonObject u : rows("users", null, null)) {
            if (!u.has("student") || !s(u.getAsJsonObject("student"), "student_theclassid").equals(tid)) continue;
            if (!enrolled(s(u, "user_id"), cid)) continue;
            JsonObject item = pick(u, "user_name", "user_avatar");
            item.addProperty("courseenter_studentid", s(u, "user_id"));
            JsonObject score = score(s(u, "user_id"), cid);
            item.addProperty("score", score == null ? "暂无成绩" : s(score, "totalscore_num"));
            list.add(item);
        }
        return ok("data", list);
    }

    private JsonObject courseSign(String uid, String cid) {
        if (row("users", "user_id", uid) == null || row("courses", "course_id", cid) == null) {
            return obj("state", 0, "message", "报名失败");
        }
        if (enrolled(uid, cid)) return ok("message", "您已经报名该课程");
        db.getAsJsonArray("enrolments").add(obj("uid", uid, "cid", cid));
        return ok("message", "报名成功");
    }

    private boolean enrolled(String uid, String cid) {
        for (JsonObject e : rows("enrolments", "uid", uid)) if (s(e, "cid").equals(cid)) return true;
        return false;
    }

    private JsonObject courseAbstract(String cid) {
        JsonObject c = row("courses", "course_id", cid);
        if (c == null) return obj("state", 0, "message", "课程不存在");
        JsonObject data = course(c, "course_id", "course_name", "course_description", "course_starttime", "course_endtime",
                "course_difficulty", "course_hard", "course_target", "course_outline", "course_credit", "course_cover",
                "course_createtime", "course_att_standard", "course_ass_standard", "course_prevc", "course_nextc",
                "course_recommend", "course_state", "course_nature");
        JsonObject major = row("majors", "id", s(c, "course_major_id"));
        data.addProperty("course_major_id", major == null ? "" : s(major, "name"));
        data.addProperty("count", String.valueOf(sections(cid).size()));
        JsonObject t = row("users", "user_id", s(c, "teacher_uid"));
        JsonArray participate = new JsonArray();
        if (t != null) {
            JsonObject item = pick(t, "user_name", "user_gender");
            item.add("teacher_jobs", t.getAsJsonObject("teacher").get("teacher_jobs"));
            item.add("teacher_description", t.getAsJsonObject("teacher").get("teacher_description"));
            participate.add(item);
        }
        data.add("course_participate", participate);
        return ok("data", data);
    }

    private JsonObject home() {
        JsonArray recommend = new JsonArray(), majors = new JsonArray();
        String[] keys = {"course_id", "course_name", "course_description", "course_cover"};
        for (JsonObject c : rows("courses", "course_recommend", "1")) recommend.add(course(c, keys));
        for (JsonObject m : rows("majors", null, null)) {
            JsonArray courses = new JsonArray();
            for (JsonObject c : rows("courses", "course_major_id", s(m, "id"))) courses.add(course(c, keys));
            majors.add(obj("major_id", s(m, "id"), "major_name", s(m, "name"), "course", courses));
        }
        return ok("data", obj("recommend", recommend, "major", majors));
    }

    private JsonObject cascadingSelect(String id, String type) {
        List<JsonObject> list;
        if ("college".equals(type)) list = rows("colleges", "school_id", id);
        else if ("major".equals(type)) list = rows("majors", "college_id", id);
        else if ("course".equals(type)) return answerList(idNames(rows("courses", "course_major_id", id), "course_id", "course_name"), "暂无课程");
        else list = new ArrayList<>();
        return answerList(idNames(list, "id", "name"), "暂无数据");
    }

    private JsonArray idNames(List<JsonObject> list, String id, String name) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(obj("id", s(o, id), "name", s(o, name)));
        return out;
    }

    // ---------------------------------------------------------------- chapters

    /** The course's rows in catalogue order: each chapter followed by its sections. */
    private List<JsonObject> catalogue(String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject big : sorted(rows("chapters", "course_id", cid), "0")) {
            out.add(big);
            out.addAll(sorted(rows("chapters", "chapters_pid", s(big, "chapters_id")), null));
        }
        return out;
    }

    private List<JsonObject> sorted(List<JsonObject> list, String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (pid == null || s(o, "chapters_pid").equals(pid)) out.add(o);
        Collections.sort(out, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return num(s(a, "chapters_sort"), 0) - num(s(b, "chapters_sort"), 0);
            }
        });
        return out;
    }

    private List<JsonObject> sections(String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : catalogue(cid)) if (!s(o, "chapters_pid").equals("0")) out.add(o);
        return out;
    }

    private boolean finished(String uid, String chapterId) {
        for (JsonObject f : rows("finished", "uid", uid)) if (s(f, "chapter_id").equals(chapterId)) return true;
        return false;
    }

    /** Completion codes as CatalogueAdapter reads them: "2" finished (every section for a teacher), "3" the section to study now, "1" not yet. */
    private JsonObject chapterList(String cid, String uid) {
        List<JsonObject> rows = catalogue(cid);
        JsonObject u = row("users", "user_id", uid);
        boolean teacher = u != null && u.has("teacher");
        Map<String, String> codes = new HashMap<>();
        boolean currentGiven = false;
        for (JsonObject o : rows) {
            if (s(o, "chapters_pid").equals("0")) continue;
            String code = teacher || finished(uid, s(o, "chapters_id")) ? "2" : currentGiven ? "1" : "3";
            if (code.equals("3")) currentGiven = true;
            codes.put(s(o, "chapters_id"), code);
            String big = codes.get(s(o, "chapters_pid"));
            codes.put(s(o, "chapters_pid"), code.equals("3") || "3".equals(big) ? "3"
                    : code.equals("1") || "1".equals(big) ? "1" : "2");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : rows) {
            boolean big = s(o, "chapters_pid").equals("0");
            JsonObject item = pick(o, "chapters_id", "chapters_name", "chapters_pid", "chapters_sort");
            item.addProperty("chapters_videos_id", s(o, "chapters_videos_id").replace("{host}", host));
            item.addProperty("chapters_video_timer", big ? "0" : s(o, "chapters_video_timer"));
            item.addProperty("chapters_compltion", codes.containsKey(s(o, "chapters_id")) ? codes.get(s(o, "chapters_id")) : "1");
            item.addProperty("level", big ? 1 : 2);
            list.add(item);
        }
        return answerList(list, "暂无目录");
    }

    private JsonObject courseFinish(String uid, String chapterId) {
        if (row("chapters", "chapters_id", chapterId) == null || row("users", "user_id", uid) == null) {
            return obj("state", 0, "message", "小节不存在");
        }
        if (!finished(uid, chapterId)) db.getAsJsonArray("finished").add(obj("uid", uid, "chapter_id", chapterId));
        return ok("message", "已完成");
    }

    private JsonObject chapterMaterial(String cid) {
        JsonObject ch = row("chapters", "chapters_id", cid);
        JsonObject data = obj("chapters_relevant_data", ch == null ? "" : s(ch, "chapters_relevant_data"),
                "chapters_document", ch == null ? "" : s(ch, "chapters_document"));
        return obj("state", ch == null ? 0 : 1, "message", "", "data", data);
    }

    private JsonObject chapterThink(String cid) {
        JsonObject ch = row("chapters", "chapters_id", cid);
        if (ch == null) return obj("state", 0, "message", "小节不存在");
        return ok("data", obj("chapters_think", s(ch, "chapters_think")));
    }

    private JsonObject addComment(String uid, String cid, String comment, String pid) {
        if (row("users", "user_id", uid) == null || row("chapters", "chapters_id", cid) == null || comment == null || comment.trim().isEmpty()) {
            return obj("state", 0, "message", "评论失败");
        }
        JsonObject parent = row("chapter_comments", "chapterchat_id", pid);
        String replyId = parent == null ? "0" : s(parent, "chapterchat_replyid").equals("0") ? pid : s(parent, "chapterchat_replyid");
        db.getAsJsonArray("chapter_comments").add(obj("chapterchat_id", nextId("chapter_comments", "chapterchat_id"),
                "chapterchat_chaptersid", cid, "chapterchat_userid", uid, "chapterchat_replyid", replyId,
                "chapterchat_content", comment, "chapterchat_createtime", now(), "chapterchat_likenum", "0"));
        return ok("message", "评论成功");
    }

    private JsonObject chapterComments(String cid) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = rows("chapter_comments", "chapterchat_chaptersid", cid);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            if (!s(c, "chapterchat_replyid").equals("0")) continue;
            JsonObject item = chapterComment(c);
            item.addProperty("isfavorite", false);
            item.addProperty("chapterchat_likenum", s(c, "chapterchat_likenum"));
            JsonArray children = new JsonArray();
            for (JsonObject r : all) {
                if (!s(r, "chapterchat_replyid").equals(s(c, "chapterchat_id"))) continue;
                JsonObject child = chapterComment(r);
                child.add("children", new JsonArray());
                children.add(child);
            }
            item.add("children", children);
            list.add(item);
        }
        return answerList(list, "暂无评论");
    }

    private JsonObject chapterComment(JsonObject c) {
        JsonObject item = pick(c, "chapterchat_id", "chapterchat_content", "chapterchat_createtime", "chapterchat_chaptersid",
                "chapterchat_userid", "chapterchat_replyid");
        JsonObject u = row("users", "user_id", s(c, "chapterchat_userid"));
        item.addProperty("chapterchat_username", u == null ? "" : s(u, "user_name"));
        item.addProperty("chapterchat_useravatar", u == null ? "" : s(u, "user_avatar"));
        item.addProperty("chapterchat_userlevel", u == null ? "1" : level(s(u, "user_id")));
        return item;
    }

    // ---------------------------------------------------------------- forum

    private JsonObject forumManage(String plate, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : rows("forums", null, null)) {
            if (plate == null || plate.isEmpty() || plate.equals("0") || s(f, "forum_plateid").equals(plate)) list.add(f);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int top = s(b, "forum_top").compareTo(s(a, "forum_top"));
                return top != 0 ? top : num(s(b, "forum_id"), 0) - num(s(a, "forum_id"), 0);
            }
        });
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) {
            JsonObject f = list.get(i);
            JsonObject item = forumItem(f);
            JsonObject u = row("users", "user_id", s(f, "forum_publishuserid"));
            item.add("user_avatar", u == null ? new JsonPrimitive("") : u.get("user_avatar"));
            item.add("user_name", u == null ? new JsonPrimitive("") : u.get("user_name"));
            item.add("user_username", u == null ? new JsonPrimitive("") : u.get("user_username"));
            out.add(item);
        }
        return obj("state", out.size() == 0 ? "0" : "1", "message", out.size() == 0 ? "暂无更多" : "", "data", out);
    }

    private JsonObject forumItem(JsonObject f) {
        JsonObject item = pick(f, "forum_id", "forum_title", "forum_content", "forum_publishuserid", "forum_createtime",
                "forum_plateid", "forum_top", "forum_countview");
        item.addProperty("forum_replynum", String.valueOf(comments(s(f, "forum_id")).size()));
        item.addProperty("forum_state", "1");
        item.addProperty("forum_recommend", "0");
        item.addProperty("forum_unreadnum", "0");
        JsonArray thumb = f.getAsJsonArray("forum_thumb").deepCopy();
        if (thumb.size() == 0) thumb.add("");
        item.add("forum_thumb", thumb);
        return item;
    }

    /** Top-level comments of a post, oldest first. */
    private List<JsonObject> comments(String forumId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows("forum_comments", "forum_id", forumId)) if (s(c, "forumcomment_replyid").equals("0")) out.add(c);
        return out;
    }

    private JsonObject myForum(String uid) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = rows("forums", "forum_publishuserid", uid);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject item = forumItem(mine.get(i));
            JsonObject plate = row("plates", "plate_id", s(mine.get(i), "forum_plateid"));
            item.addProperty("forum_plateid", plate == null ? "" : s(plate, "plate_name"));
            out.add(item);
        }
        return obj("state", out.size() == 0 ? "0" : "1", "message", out.size() == 0 ? "暂无帖子" : "", "data", out);
    }

    private JsonObject forumAdd(Map<String, String> p) {
        String title = p.get("forum_title"), content = p.get("forum_content");
        if (row("users", "user_id", p.get("uid")) == null || row("plates", "plate_id", p.get("plateid")) == null
                || title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            return obj("state", 0, "message", "发布失败");
        }
        String id = nextId("forums", "forum_id");
        JsonArray thumb = new JsonArray();
        for (int i = 0; p.containsKey("@file" + i); i++) {
            String name = p.get("file" + i);
            String path = "files/upload/forum_" + id + "_" + i + name.substring(Math.max(0, name.lastIndexOf('.')));
            files.put(path, p.get("@file" + i).getBytes(LATIN1));
            thumb.add(path);
        }
        db.getAsJsonArray("forums").add(obj("forum_id", id, "forum_plateid", p.get("plateid"), "forum_publishuserid", p.get("uid"),
                "forum_title", title.trim(), "forum_content", content, "forum_createtime", now(), "forum_top", "0",
                "forum_countview", "0", "forum_thumb", thumb));
        return ok("message", "发布成功");
    }

    private JsonObject forumOne(String forumId) {
        JsonObject f = row("forums", "forum_id", forumId);
        if (f == null) return obj("state", "0", "message", "帖子不存在", "data", new JsonArray());
        f.addProperty("forum_countview", String.valueOf(num(s(f, "forum_countview"), 0) + 1));
        JsonArray out = new JsonArray();
        JsonObject post = forumItem(f);
        post.add("forum_imageurl", post.get("forum_thumb"));
        post.add("forum_user", user(s(f, "forum_publishuserid")));
        post.addProperty("type", 1);
        out.add(post);
        int floor = 0;
        for (JsonObject c : comments(forumId)) {
            JsonObject item = forumComment(c);
            item.addProperty("forumcomment_floor", String.valueOf(++floor));
            JsonArray replies = new JsonArray();
            for (JsonObject r : rows("forum_comments", "forumcomment_parentid", s(c, "forumcomment_id"))) {
                if (!s(r, "forumcomment_replyid").equals("0")) replies.add(forumComment(r));
            }
            item.addProperty("forumcomment_replaynum", String.valueOf(replies.size()));
            item.add("forumcomment_replay", replies);
            item.addProperty("type", 2);
            out.add(item);
        }
        return obj("state", "1", "message", "", "data", out);
    }

    private JsonObject forumComment(JsonObject c) {
        JsonObject item = pick(c, "forumcomment_id", "forumcomment_parentid", "forumcomment_replyid", "forumcomment_userid",
                "forumcomment_content", "forumcomment_createtime");
        item.addProperty("forumcomment_isread", "1");
        item.addProperty("forumcomment_state", "1");
        item.addProperty("forumcomment_top", "0");
        item.addProperty("forumcomment_floor", "0");
        item.add("forumcomment_user", user(s(c, "forumcomment_userid")));
        return item;
    }

    private JsonObject user(String uid) {
        JsonObject u = row("users", "user_id", uid);
        return u == null ? obj("user_name", "", "user_avatar", "") : pick(u, "user_name", "user_avatar");
    }

    private JsonObject forumComment(String uid, String content, String forumId) {
        if (row("users", "user_id", uid) == null || row("forums", "forum_id", forumId) == null || content == null || content.trim().isEmpty()) {
            return obj("state", 0, "message", "评论失败");
        }
        db.getAsJsonArray("forum_comments").add(obj("forumcomment_id", nextId("forum_comments", "forumcomment_id"),
                "forum_id", forumId, "forumcomment_parentid", forumId, "forumcomment_replyid", "0", "forumcomment_userid", uid,
                "forumcomment_content", content, "forumcomment_createtime", now()));
        return ok("message", "评论成功");
    }

    /** A reply to a comment (or to a reply: it joins the comment that reply belongs to). */
    private JsonObject forumReply(String uid, String content, String parentId, String toUser) {
        JsonObject parent = row("forum_comments", "forumcomment_id", parentId);
        if (parent != null && !s(parent, "forumcomment_replyid").equals("0")) parent = row("forum_comments", "forumcomment_id", s(parent, "forumcomment_parentid"));
        if (row("users", "user_id", uid) == null || parent == null || content == null || content.trim().isEmpty()) {
            return obj("state", 0, "message", "回复失败");
        }
        if (toUser == null || toUser.isEmpty()) toUser = s(parent, "forumcomment_userid");
        db.getAsJsonArray("forum_comments").add(obj("forumcomment_id", nextId("forum_comments", "forumcomment_id"),
                "forum_id", s(parent, "forum_id"), "forumcomment_parentid", s(parent, "forumcomment_id"), "forumcomment_replyid", toUser,
                "forumcomment_userid", uid, "forumcomment_content", content, "forumcomment_createtime", now()));
        return ok("message", "回复成功");
    }

    /** Reminders: others' comments on the user's posts and others' replies addressed to the user, newest first. */
    private JsonObject myRemind(String uid) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = rows("forum_comments", null, null);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            JsonObject f = row("forums", "forum_id", s(c, "forum_id"));
            if (f == null || s(c, "forumcomment_userid").equals(uid)) continue;
            boolean reply = !s(c, "forumcomment_replyid").equals("0");
            if (reply ? !s(c, "forumcomment_replyid").equals(uid) : !s(f, "forum_publishuserid").equals(uid)) continue;
            JsonObject item = pick(c, "forumcomment_id", "forumcomment_userid", "forumcomment_content", "forumcomment_createtime");
            item.addProperty("forumcomment_parentid", s(f, "forum_id"));
            item.add("user", user(s(c, "forumcomment_userid")));
            JsonObject plate = row("plates", "plate_id", s(f, "forum_plateid"));
            item.add("forum", obj("forum_id", s(f, "forum_id"), "forum_title", s(f, "forum_title"), "plate_name", plate == null ? "" : s(plate, "plate_name")));
            out.add(item);
        }
        return answerList(out, "暂无提醒");
    }

    // ---------------------------------------------------------------- exams

    private JsonObject exampaperList(int page, int size, String courseType) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = courseType == null || courseType.isEmpty() ? rows("exampapers", null, null)
                : rows("exampapers", "exampaper_courseid", courseType);
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) out.add(paper(list.get(i)));
        return answerList(out, "暂无更多试卷");
    }

    private JsonObject paper(JsonObject p) {
        JsonObject item = p.deepCopy();
        item.addProperty("exampaper_createuserid", userName(s(p, "exampaper_createuserid")));
        return item;
    }

    /** The paper with its questions; with given answers each question carries submit_answer, onlyWrong keeps the wrong ones. */
    private JsonObject paperWithQuestions(JsonObject p, Map<String, String> answers, boolean onlyWrong) {
        JsonObject data = paper(p);
        JsonArray questions = new JsonArray();
        int right = 0, wrong = 0, score = 0;
        for (String qid : s(p, "exampaper_questionid").split(",")) {
            JsonObject q = row("questions", "questions_id", qid.trim());
            if (q == null) continue;
            String given = answers == null || answers.get(qid.trim()) == null ? "" : answers.get(qid.trim());
            boolean correct = given.trim().equalsIgnoreCase(s(q, "questions_answertrue").trim());
            if (correct) {
                right++;
                score += num(s(q, "questions_score"), 0);
            } else {
                wrong++;
            }
            if (onlyWrong && correct) continue;
            JsonObject item = q.deepCopy();
            item.addProperty("submit_answer", given);
            item.add("questions_examtype", JsonNull.INSTANCE);
            item.add("questions_createtime", JsonNull.INSTANCE);
            item.add("questions_img", JsonNull.INSTANCE);
            questions.add(item);
        }
        data.add("exampaper_questionid", questions);
        data.addProperty("success_num", String.valueOf(answers == null ? 0 : right));
        data.addProperty("error_num", String.valueOf(answers == null ? 0 : wrong));
        data.addProperty("total_score", s(p, "exampaper_score"));
        data.addProperty("last_score", String.valueOf(answers == null ? 0 : score));
        return data;
    }

    private JsonObject questionsList(String paperId) {
        JsonObject p = row("exampapers", "exampaper_id", paperId);
        if (p == null) return obj("state", 0, "message", "试卷不存在");
        return ok("data", paperWithQuestions(p, null, false));
    }

    /** Grades the answer string the app builds, e.g. ["1":"A","3":"int",] (first answer of an id counts). */
    private JsonObject verifyAnswer(String uid, String paperId, String answer) {
        JsonObject p = row("exampapers", "exampaper_id", paperId);
        if (p == null || row("users", "user_id", uid) == null) return obj("state", 0, "message", "提交失败");
        Map<String, String> answers = new LinkedHashMap<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"").matcher(answer == null ? "" : answer);
        while (m.find()) if (!answers.containsKey(m.group(1))) answers.put(m.group(1), m.group(2));
        JsonObject data = paperWithQuestions(p, answers, false);
        JsonObject given = new JsonObject();
        for (Map.Entry<String, String> e : answers.entrySet()) given.addProperty(e.getKey(), e.getValue());
        db.getAsJsonArray("answers").add(obj("examanswer_id", nextId("answers", "examanswer_id"), "uid", uid, "exampaper_id", paperId,
                "answers", given, "studentscore_score", s(data, "last_score"), "success_num", s(data, "success_num"),
                "error_num", s(data, "error_num"), "studentscore_createtime", now()));
        return ok("message", "提交成功", "data", data);
    }

    private JsonObject errorTopic(String uid, String answerId) {
        JsonObject a = row("answers", "examanswer_id", answerId);
        JsonObject p = a == null ? null : row("exampapers", "exampaper_id", s(a, "exampaper_id"));
        if (p == null || !s(a, "uid").equals(uid)) return obj("state", 0, "message", "没有这次答题记录");
        Map<String, String> answers = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : a.getAsJsonObject("answers").entrySet()) answers.put(e.getKey(), e.getValue().getAsString());
        return ok("data", paperWithQuestions(p, answers, true));
    }

    private JsonObject myExampaper(String uid) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = rows("answers", "uid", uid);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject a = mine.get(i);
            JsonObject p = row("exampapers", "exampaper_id", s(a, "exampaper_id"));
            JsonObject item = pick(a, "examanswer_id", "exampaper_id", "studentscore_score", "error_num", "success_num", "studentscore_createtime");
            item.addProperty("exampaper_name", p == null ? "" : s(p, "exampaper_name"));
            out.add(item);
        }
        return answerList(out, "暂无试卷");
    }

    /** A course score: the best test (as a percentage of the paper) or the seeded one, with the seeded other parts. */
    private JsonObject score(String uid, String cid) {
        JsonObject seeded = null;
        for (JsonObject s : rows("scores", "uid", uid)) if (s(s, "course_id").equals(cid)) seeded = s;
        int best = -1;
        for (JsonObject a : rows("answers", "uid", uid)) {
            JsonObject p = row("exampapers", "exampaper_id", s(a, "exampaper_id"));
            if (p == null || !s(p, "exampaper_courseid").equals(cid)) continue;
            best = Math.max(best, num(s(a, "studentscore_score"), 0) * 100 / Math.max(1, num(s(p, "exampaper_score"), 100)));
        }
        if (seeded == null && best < 0) return null;
        int test = best >= 0 ? best : seeded == null ? 0 : num(s(seeded, "testscore"), 0);
        int peace = seeded == null ? 0 : num(s(seeded, "peacetimescore"), 0);
        int exam = seeded == null ? 0 : num(s(seeded, "examscore"), 0);
        return obj("testscore", String.valueOf(test), "peacetimescore", String.valueOf(peace), "examscore", String.valueOf(exam),
                "totalscore_num", String.valueOf(Math.round(test * 0.3 + peace * 0.3 + exam * 0.4)));
    }

    private JsonObject myScore(String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject e : rows("enrolments", "uid", uid)) {
            JsonObject c = row("courses", "course_id", s(e, "cid"));
            if (c == null) continue;
            JsonObject item = pick(c, "course_id", "course_name", "course_cover");
            JsonArray scores = new JsonArray();
            JsonObject score = score(uid, s(c, "course_id"));
            if (score != null) scores.add(score);
            item.add("course_score", scores);
            out.add(item);
        }
        return answerList(out, "暂无成绩");
    }

    private JsonObject userExp(String uid) {
        JsonObject u = row("users", "user_id", uid);
        if (u == null) return obj("state", 0, "message", "用户不存在");
        Map<String, Integer> counts = new HashMap<>();
        counts.put("login", logins.contains(uid) ? 1 : 0);
        counts.put("finished", rows("finished", "uid", uid).size());
        counts.put("answers", rows("answers", "uid", uid).size());
        counts.put("forums", rows("forums", "forum_publishuserid", uid).size());
        counts.put("comments", rows("forum_comments", "forumcomment_userid", uid).size() + rows("chapter_comments", "chapterchat_userid", uid).size());
        counts.put("enrolments", rows("enrolments", "uid", uid).size());
        int exp = num(s(u, "exp"), 0);
        JsonArray tasks = new JsonArray();
        for (JsonObject t : rows("exp_tasks", null, null)) {
            int count = counts.containsKey(s(t, "key")) ? counts.get(s(t, "key")) : 0;
            exp += count * num(s(t, "exp"), 0);
            tasks.add(obj("text", s(t, "text"), "num", num(s(t, "num"), 0), "plusnum", Math.min(count, num(s(t, "num"), 0))));
        }
        List<JsonObject> levels = rows("levels", null, null);
        JsonArray explist = new JsonArray();
        int level = 0;
        for (int i = 0; i < levels.size(); i++) {
            int from = num(s(levels.get(i), "level_expnum"), 0);
            int to = i + 1 < levels.size() ? num(s(levels.get(i + 1), "level_expnum"), 0) : from;
            if (exp >= from) level = i;
            explist.add(obj("level_level", s(levels.get(i), "level_level"), "level_expnum", String.valueOf(from), "expnum", to - from));
        }
        int next = level + 1 < levels.size() ? num(s(levels.get(level + 1), "level_expnum"), 0) : exp;
        JsonObject userlevel = obj("level", level + 1, "level_level", s(levels.get(level), "level_level"), "expnum", exp, "level_expnum", next - exp);
        return ok("data", obj("userlevel", userlevel, "exp", tasks, "explist", explist));
    }

    /** The user's level number as UserExp works it out. */
    private String level(String uid) {
        return userExp(uid).getAsJsonObject("data").getAsJsonObject("userlevel").get("level").getAsString();
    }

    // ---------------------------------------------------------------- search and feedback

    private JsonObject search(String text, String type) {
        JsonArray courses = new JsonArray(), forums = new JsonArray(), papers = new JsonArray();
        if (type == null || type.equals("course")) {
            for (JsonObject c : rows("courses", null, null)) {
                if (s(c, "course_name").contains(text) || s(c, "course_description").contains(text)) {
                    courses.add(course(c, "course_id", "course_name", "course_description", "course_starttime", "course_endtime",
                            "course_difficulty", "course_outline", "course_credit", "course_cover", "course_createtime",
                            "course_recommend", "course_state", "course_nature", "course_major_id"));
                }
            }
        }
        if (type == null || type.equals("forum")) {
            for (JsonObject f : rows("forums", null, null)) {
                if (!s(f, "forum_title").contains(text) && !s(f, "forum_content").contains(text)) continue;
                JsonObject item = forumItem(f);
                StringBuilder urls = new StringBuilder();
                for (JsonElement e : f.getAsJsonArray("forum_thumb")) urls.append(urls.length() == 0 ? "" : ",").append(e.getAsString());
                item.addProperty("forum_imageurl", urls.toString());
                forums.add(item);
            }
        }
        if (type == null || type.equals("question")) {
            for (JsonObject p : rows("exampapers", null, null)) {
                if (s(p, "exampaper_name").contains(text) || s(p, "exampaper_description").contains(text)) papers.add(paper(p));
            }
        }
        return ok("data", obj("course", courses, "forum", forums, "question", papers));
    }

    private JsonObject feedBack(String uid, String content) {
        if (row("users", "user_id", uid) == null || content == null || content.trim().isEmpty()) {
            return obj("state", 0, "message", "反馈失败");
        }
        db.getAsJsonArray("feedbacks").add(obj("uid", uid, "content", content, "createtime", now()));
        return ok("message", "感谢您的反馈");
    }

    // ---------------------------------------------------------------- accessors for CourseServer

    List<String> feedbacks() {
        List<String> out = new ArrayList<>();
        for (JsonObject f : rows("feedbacks", null, null)) out.add(s(f, "content"));
        return out;
    }

    String playtime(String uid, String cid) {
        for (JsonObject t : rows("playtimes", "uid", uid)) if (s(t, "cid").equals(cid)) return s(t, "playtime");
        return null;
    }

    void setPlaytime(String uid, String cid, String seconds) {
        for (JsonObject t : rows("playtimes", "uid", uid)) {
            if (s(t, "cid").equals(cid)) {
                t.addProperty("playtime", seconds);
                return;
            }
        }
        db.getAsJsonArray("playtimes").add(obj("uid", uid, "cid", cid, "playtime", seconds));
    }

    String userAvatar(String uid) {
        JsonObject u = row("users", "user_id", uid);
        return u == null ? null : s(u, "user_avatar");
    }

    /** A file under files/: an upload or the generated PDF first, else the one in the data folder. */
    byte[] file(String path) {
        if (files.containsKey(path)) return files.get(path);
        if (!path.startsWith("files/")) return null;
        File f = new File(filesDir, path.substring("files/".length()));
        try {
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    private List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (key == null || s(e.getAsJsonObject(), key).equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject row(String table, String key, String value) {
        List<JsonObject> list = value == null ? new ArrayList<JsonObject>() : rows(table, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    private String nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : rows(table, null, null)) max = Math.max(max, num(s(o, key), 0));
        return String.valueOf(max + 1);
    }

    private String userName(String uid) {
        JsonObject u = row("users", "user_id", uid);
        return u == null ? "" : s(u, "user_name");
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = obj("state", 1, "message", "成功");
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject answerList(JsonArray list, String emptyMessage) {
        return list.size() == 0 ? obj("state", 0, "message", emptyMessage, "data", list) : ok("data", list);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
