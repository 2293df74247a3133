// Part of the backend stand-in: the study area (teachers, courses and chapters, buying with coins,
// orders, scores, complaints, watch history, live replays), hot power (热度) promotion, and the
// social inbox (fans, comments and likes received). Paths are StudyApi's and HotPowerApi's (relative
// to newbaseUrl: "new/fang/..."), IApiService's ("fang/huoqu/..." from the host root, "base/api/..."
// on the old base URL). Lessons and watch records share EduRoutes' tables; coins are the users'
// "peas" (TrtcRoutes.peas/pay); follows are the shared "follows" table.
package backend;

import static backend.Store.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class StudyRoutes {

    static final String S = "new/fang/yuexiang/";
    static final String H = "new/fang/huoqu/";
    static final String LESSONS = EduRoutes.LESSONS, WATCH = EduRoutes.WATCH;
    static final String TEACHERS = "study_teachers", KINDS = "study_kinds", BANNERS = "study_banners",
            HOT_WORDS = "study_hot_words", ORDERS = "study_orders", SCORES = "study_scores",
            COMPLAIN_KINDS = "study_complain_kinds", COMPLAINTS = "study_complaints", GROUPS = "study_groups",
            GROUP_MEMBERS = "study_group_members", SETMEALS = "hot_setmeals", CHEER_MSGS = "hot_messages",
            CHEERS = "hot_cheer_records", CHEER_REACH = "hot_cheer_reach", CONFIGS = "hot_configs", READS = "inbox_reads",
            FOLLOWS = "follows", VIDEOS = "videos", VIDEO_LIKES = "videoLikes", COMMENTS = "videoComments";

    public static void register(Backend b) {
        Store s = b.store();
        seed(s);
        home(b, s);
        teachers(b, s);
        lessons(b, s);
        chapters(b, s);
        buying(b, s);
        scores(b, s);
        watch(b, s);
        playback(b, s);
        hotPower(b, s);
        inbox(b, s);
        voice(b, s);
    }

    // ------------------------------------------------------------------ helpers

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (Exception e) {
            return 0;
        }
    }

    static int inum(Object o) {
        return (int) num(o);
    }

    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Object login() {
        return Backend.fail("5003", "请先登录");
    }

    static Map<String, Object> me(Backend.Req r) {
        return CoreRoutes.currentUser(r);
    }

    static Map<String, Object> user(Store s, Object id) {
        Map<String, Object> u = s.find(CoreRoutes.USERS, "id", id);
        return u == null ? new LinkedHashMap<>() : u;
    }

    static Map<String, Object> teacherOf(Store s, Object userId) {
        return userId == null ? null : s.find(TEACHERS, "userId", userId);
    }

    static Object page(List<Map<String, Object>> rows, Backend.Req r) {
        return Store.page(rows, r.intParam("page", r.page()), 10);
    }

    static boolean contains(Object text, String word) {
        return word == null || word.isEmpty() || str(text).contains(word);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> chaptersOf(Map<String, Object> lesson) {
        Object c = lesson.get("chapters");
        if (!(c instanceof List)) {
            c = new ArrayList<Map<String, Object>>();
            lesson.put("chapters", c);
        }
        return (List<Map<String, Object>>) c;
    }

    static Map<String, Object> chapter(Store s, Object chapterId) {
        for (Map<String, Object> l : s.where(LESSONS, null, null)) {
            for (Map<String, Object> c : chaptersOf(l)) if (str(c.get("id")).equals(str(chapterId))) return c;
        }
        return null;
    }

    static Map<String, Object> lessonOfChapter(Store s, Map<String, Object> chapter) {
        return chapter == null ? null : s.find(LESSONS, "id", chapter.get("lessonId"));
    }

    static boolean owns(Map<String, Object> lesson, String uid) {
        return uid != null && uid.equals(str(lesson.get("userId")));
    }

    /** The whole lesson (type 1 / 0) or this chapter (type 2) was bought by uid. */
    static boolean bought(Store s, String uid, Object lessonId, Object chapterId) {
        if (uid == null) return false;
        for (Map<String, Object> o : s.where(ORDERS, "userId", uid)) {
            if (!str(o.get("lessonId")).equals(str(lessonId)) || inum(o.get("orderStatus")) != 1) continue;
            if (inum(o.get("tfBuyAll")) == 1) return true;
            if (chapterId != null && str(o.get("lessonChapterId")).equals(str(chapterId))) return true;
        }
        return false;
    }

    static String kindName(Store s, Object kindId) {
        for (Map<String, Object> k : s.where(KINDS, null, null)) {
            if (str(k.get("id")).equals(str(kindId))) return str(k.get("name"));
            for (Map<String, Object> c : children(k)) if (str(c.get("id")).equals(str(kindId))) return str(c.get("name"));
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> children(Map<String, Object> kind) {
        return (List<Map<String, Object>>) kind.get("kindDTOS");
    }

    /** LessonsBean (and TuiJianLessonInfo.LessonsBean: userName, userPhoto). */
    static Map<String, Object> lessonView(Store s, Map<String, Object> l) {
        Map<String, Object> v = new LinkedHashMap<>();
        Map<String, Object> t = s.find(TEACHERS, "id", l.get("teacherId"));
        v.put("id", l.get("id"));
        v.put("lessonName", str(l.get("lessonName")));
        v.put("lessonPhoto", str(l.get("lessonPhoto")));
        v.put("lessonIntroduction", str(l.get("lessonIntroduction")));
        v.put("lessonKindId", str(l.get("lessonKindId")));
        v.put("lessonKindcName", kindName(s, l.get("lessonKindId")));
        // a lesson's price is its totalMoney (CreateLessonsActivity reads a video lesson's back the same way), else the lessonPrice a live one was given
        v.put("lessonPrice", str(l.get("totalMoney")).isEmpty() ? str(l.getOrDefault("lessonPrice", "0")) : str(l.get("totalMoney")));
        v.put("lessonPriceType", str(l.getOrDefault("lessonPriceType", "2")));
        v.put("lessonStatus", inum(l.getOrDefault("lessonStatus", 1)));
        v.put("lessonType", inum(l.getOrDefault("lessonType", 1)));
        v.put("tfSet", inum(l.get("tfSet")));
        v.put("tfGroup", inum(l.get("tfGroup")));
        v.put("teacherId", str(l.get("teacherId")));
        v.put("userId", str(l.get("userId")));
        v.put("beginDatetime", str(l.get("beginDatetime")));
        v.put("totalMoney", str(l.getOrDefault("totalMoney", "0")));
        v.put("chapterNum", String.valueOf(chaptersOf(l).size()));
        v.put("imGroupId", str(l.get("imGroupId")));
        v.put("lessonAddress", "");
        v.put("lessonPassword", "");
        v.put("userName", t == null ? str(l.get("userName")) : str(t.get("name")));
        v.put("userPhoto", t == null ? str(l.get("userPhoto")) : str(t.get("photo")));
        return v;
    }

    /** TeacherBean */
    static Map<String, Object> teacherView(Map<String, Object> t) {
        return row("id", t.get("id"), "name", str(t.get("name")), "photo", str(t.get("photo")), "mineSign", str(t.get("mineSign")),
                "introduction", str(t.get("introduction")), "sex", str(t.get("sex")), "userId", str(t.get("userId")));
    }

    /** TeacherInfoBean: the teacher, the kinds they teach and (with lessons) their grounded lessons. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> teacherInfo(Store s, Map<String, Object> t, boolean withLessons) {
        List<Map<String, Object>> kinds = new ArrayList<>();
        for (Object id : (List<Object>) t.getOrDefault("labels", new ArrayList<>())) {
            kinds.add(row("id", str(id), "name", kindName(s, id), "isSelect", true));
        }
        Map<String, Object> v = row("eduTeacherDTO", teacherView(t), "kinds", kinds);
        if (withLessons) {
            List<Map<String, Object>> ls = new ArrayList<>();
            for (Map<String, Object> l : s.where(LESSONS, "teacherId", t.get("id"))) {
                if (inum(l.getOrDefault("lessonStatus", 1)) == 1) ls.add(lessonView(s, l));
            }
            v.put("lessons", ls);
        }
        return v;
    }

    /** StudyAddVideoBean; the address and password only for the owner. */
    static Map<String, Object> chapterView(Map<String, Object> c, boolean full) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[]{"id", "lessonId", "chapterName", "chapterPhoto", "chapterSet", "uploadType", "chapterPrice",
                "duration", "fileSize", "videoCode"}) {
            v.put(k, str(c.get(k)));
        }
        v.put("chapterPassword", full ? str(c.get("chapterPassword")) : "");
        v.put("chapterAddress", full ? str(c.get("chapterAddress")) : "");
        return v;
    }

    static Map<String, Object> newChapter(Store s, Object lessonId, JsonObject c) {
        Map<String, Object> m = row("id", s.newId(), "lessonId", str(lessonId), "createDatetime", now(), "chapterStatus", "1");
        for (String k : new String[]{"chapterName", "chapterPhoto", "chapterSet", "uploadType", "chapterPrice", "chapterPassword",
                "chapterAddress", "videoCode", "duration", "fileSize"}) {
            JsonElement e = c.get(k);
            m.put(k, e == null || e.isJsonNull() ? "" : e.getAsString());
        }
        if (str(m.get("chapterSet")).isEmpty()) m.put("chapterSet", "0");
        if (str(m.get("duration")).isEmpty()) m.put("duration", "0");
        if (str(m.get("chapterAddress")).isEmpty() && !str(m.get("videoCode")).isEmpty()) {
            m.put("chapterAddress", "video/study/" + m.get("videoCode") + ".mp4");
        }
        return m;
    }

    // ------------------------------------------------------------------ seed

    static void seed(Store s) {
        String img = "http://oss.images.example/study/";
        Object[][] kinds = {{"k1", "语言", new String[][]{{"k11", "英语"}, {"k12", "语文"}, {"k13", "日语"}}},
                {"k2", "艺术", new String[][]{{"k21", "绘画"}, {"k22", "音乐"}, {"k23", "舞蹈"}}},
                {"k3", "科学", new String[][]{{"k31", "数学"}, {"k32", "编程"}}}};
        for (Object[] k : kinds) {
            List<Map<String, Object>> kids = new ArrayList<>();
            for (String[] c : (String[][]) k[2]) kids.add(row("id", c[0], "name", c[1], "isSelect", false));
            s.insert(KINDS, row("id", k[0], "name", k[1], "kindDTOS", kids));
        }
        s.insert(BANNERS, row("id", "b1", "icon", img + "banner1.jpg", "jumpParams", "1", "linkUrl", "", "name", "成为讲师", "tfJump", 1, "type", 1));
        s.insert(BANNERS, row("id", "b2", "icon", img + "banner2.jpg", "jumpParams", "2", "linkUrl", "", "name", "发布课程", "tfJump", 1, "type", 1));
        for (String w : new String[]{"英语", "绘画", "编程"}) {
            s.insert(HOT_WORDS, row("id", s.newId(), "label", w, "value", w, "type", "edu_hot_word", "iconUrl", "", "iconUnactiveUrl", ""));
        }
        for (String[] c : new String[][]{{"c1", "内容违规"}, {"c2", "虚假宣传"}, {"c3", "侵权"}, {"c4", "其他"}}) {
            s.insert(COMPLAIN_KINDS, row("id", c[0], "name", c[1]));
        }
        s.insert(SETMEALS, row("id", "m1", "name", "100人", "peopleNumber", 100, "price", 50, "createBy", "", "createDateteime", 0L));
        s.insert(SETMEALS, row("id", "m2", "name", "500人", "peopleNumber", 500, "price", 250, "createBy", "", "createDateteime", 0L));
        s.insert(SETMEALS, row("id", "m3", "name", "1000人", "peopleNumber", 1000, "price", 500, "createBy", "", "createDateteime", 0L));
        s.insert(CHEER_MSGS, row("id", "hm1", "content", "快来看看我的作品吧", "createBy", "", "sort", 1));
        s.insert(CHEER_MSGS, row("id", "hm2", "content", "精彩内容，不要错过", "createBy", "", "sort", 2));
        s.insert(CONFIGS, row("key", "push_video_peas", "value", "0.5"));
    }

    // ------------------------------------------------------------------ home, search, classify

    static void home(Backend b, Store s) {
        // Recommended teachers, recommended lessons (EduHomeFragment reads "lessons") and live rooms.
        b.on(S + "edu/teacher/getIndexList", r -> {
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (Map<String, Object> t : recent(s.where(TEACHERS, null, null))) if (teachers.size() < 10) teachers.add(teacherView(t));
            List<Map<String, Object>> lessons = new ArrayList<>();
            for (Map<String, Object> l : recent(s.where(LESSONS, null, null))) {
                boolean up = inum(l.getOrDefault("lessonStatus", 1)) == 1;
                if (up && ("1".equals(str(l.get("recommend"))) || l.containsKey("teacherId"))) lessons.add(lessonView(s, l));
            }
            return Backend.ok(row("teachers", teachers, "lessons", lessons, "rooms", liveRooms(s, "")));
        });
        b.on(S + "data/banner/getBannerList", r -> Backend.ok(s.where(BANNERS, "type", r.intParam("type", 1))));
        b.on(S + "data/dict/getDictList", r -> Backend.ok(s.where(HOT_WORDS, "type", r.param("key"))));
        b.on(S + "edu/kind/getEduKindList", r -> Backend.ok(s.where(KINDS, null, null)));
        b.on(S + "edu/kind/getEduTagList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : s.where(KINDS, null, null)) out.addAll(children(k));
            return Backend.ok(out);
        });
        // the study hall (roomType 3, its own kind, not a room's category): the running rooms the study home lists
        b.on(S + "live/room/getLiveRoomList", r -> Backend.ok(page(liveRooms(s, r.param("searchWord", "")), r)));
    }

    /** The rooms that are live now, as LiveRoomBean (TrtcRoutes' rooms). */
    static List<Map<String, Object>> liveRooms(Store s, String word) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> room : s.where(TrtcRoutes.ROOMS, null, null)) {
            if (!TrtcRoutes.live(room)) continue;
            Map<String, Object> u = user(s, room.get("userId"));
            if (!contains(str(u.get("nickName")) + room.get("roomDescribe"), word)) continue;
            out.add(row("id", str(room.get("id")), "photo", str(u.get("photo")), "roomName", str(room.get("roomDescribe")),
                    "roomType", inum(room.get("roomType")), "playNum", String.valueOf(s.where(TrtcRoutes.AUDIENCE, "recordId", room.get("recordId")).size()),
                    "liveMoney", money(num(room.get("liveMoney"))), "livePassword", "", "roomLevel", "",
                    "passwordOrAes", inum(room.get("liveType")), "pkStatus", "0", "roomDescribe", str(room.get("roomDescribe")),
                    "nickName", str(u.get("nickName")), "recordId", str(room.get("recordId")), "roomNo", str(room.get("roomNo")),
                    "userId", str(room.get("userId")), "groupId", str(room.get("groupId")), "roomPicUrl", str(room.get("roomPicUrl")),
                    "tfTeach", str(room.get("tfTeach"))));
        }
        return out;
    }

    // ------------------------------------------------------------------ teachers

    static void teachers(Backend b, Store s) {
        b.on(S + "edu/teacher/existsTeacher", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            return Backend.ok(teacherOf(s, uid) != null ? "1" : "0");
        });
        // Becoming a teacher, or editing one's teacher profile.
        b.on(S + "edu/teacher/saveEduTeacher", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            String name = r.param("name", "").trim();
            if (name.isEmpty()) return Backend.fail("201", "请输入讲师姓名");
            List<Object> labels = new ArrayList<>();
            for (String id : r.param("labels", "").split(",")) if (!id.trim().isEmpty()) labels.add(id.trim());
            if (labels.isEmpty()) return Backend.fail("201", "请选择擅长领域");
            if (labels.size() > 5) return Backend.fail("201", "擅长领域最多5个");
            Map<String, Object> t = teacherOf(s, uid);
            if (t == null) t = s.insert(TEACHERS, row("id", s.newId(), "userId", uid, "createDatetime", now()));
            t.put("name", name);
            t.put("photo", r.param("photo", ""));
            t.put("sex", r.param("sex", "0"));
            t.put("mineSign", r.param("mineSign", ""));
            t.put("introduction", r.param("introduction", ""));
            t.put("labels", labels);
            return Backend.ok(str(t.get("id")));
        });
        b.on(S + "edu/teacher/getMineEduTeacher", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> t = teacherOf(s, uid);
            return t == null ? Backend.fail("201", "你还不是讲师") : Backend.ok(teacherInfo(s, t, false));
        });
        b.on(S + "edu/teacher/getEduTeacher", r -> {
            Map<String, Object> t = s.find(TEACHERS, "id", r.param("id"));
            return t == null ? Backend.fail("201", "讲师不存在") : Backend.ok(teacherInfo(s, t, true));
        });
        b.on(S + "edu/teacher/getEduTeacherByUserId", r -> {
            Map<String, Object> t = teacherOf(s, r.param("userId"));
            return t == null ? Backend.fail("201", "讲师不存在") : Backend.ok(teacherInfo(s, t, true));
        });
        b.on(S + "edu/teacher/getEduTeacherList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.where(TEACHERS, null, null)) {
                if (contains(str(t.get("name")) + t.get("mineSign"), r.param("searchWord"))) out.add(teacherView(t));
            }
            return Backend.ok(page(out, r));
        });
        b.on(S + "edu/lessona/getEduLessonByTeacherIdList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : s.where(LESSONS, "teacherId", r.param("teacherId"))) {
                if (inum(l.getOrDefault("lessonStatus", 1)) == 1 && contains(l.get("lessonName"), r.param("searchWord"))) out.add(lessonView(s, l));
            }
            return Backend.ok(page(out, r));
        });
    }

    // ------------------------------------------------------------------ lessons

    static void lessons(Backend b, Store s) {
        // All grounded lessons; EduRoutes' public courses keep their "type" filter when it is sent.
        b.on(S + "edu/lessona/getEduLessonList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String type = r.param("type");
            String kind = r.param("kindId", "");
            for (Map<String, Object> l : recent(s.where(LESSONS, null, null))) {
                if (inum(l.getOrDefault("lessonStatus", 1)) != 1) continue;
                if (type != null && !type.equals(str(l.get("type")))) continue;
                if (!kind.isEmpty() && !kind.equals(str(l.get("lessonKindId"))) && !kind.equals(str(l.get("kindId")))) continue;
                if (contains(l.get("lessonName"), r.param("searchWord"))) out.add(lessonView(s, l));
            }
            return Backend.ok(page(out, r));
        });
        b.on(S + "edu/lessona/saveEduLesson", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return login();
            Map<String, Object> t = teacherOf(s, u.get("id"));
            if (t == null) return Backend.fail("201", "请先成为讲师");
            Object bad = check(r);
            if (bad != null) return bad;
            Map<String, Object> l = s.insert(LESSONS, row("id", s.newId(), "teacherId", t.get("id"), "userId", u.get("id"),
                    "lessonStatus", 1, "createDatetime", now(), "chapters", new ArrayList<>(), "type", "2"));
            fill(l, r);
            if (inum(l.get("lessonType")) == 0) {
                // A live lesson has one live chapter: its replay once the live is over.
                Map<String, Object> live = row("id", s.newId(), "lessonId", l.get("id"), "chapterName", l.get("lessonName"),
                        "chapterPhoto", l.get("lessonPhoto"), "chapterSet", str(l.get("tfSet")), "uploadType", "0",
                        "chapterPrice", str(l.get("totalMoney")).isEmpty() ? str(l.get("lessonPrice")) : str(l.get("totalMoney")),
                        "chapterPassword", str(l.get("lessonPassword")),
                        "chapterAddress", "video/study/live_" + l.get("id") + ".mp4", "videoCode", "", "duration", "3600",
                        "fileSize", "0", "createDatetime", now(), "chapterStatus", "1", "live", "1");
                chaptersOf(l).add(live);
                l.put("liveChapterId", live.get("id"));
            }
            return Backend.ok(str(l.get("id")));
        });
        b.on(S + "edu/lessona/updateEduLesson", r -> {
            Map<String, Object> l = s.find(LESSONS, "id", r.param("id"));
            if (l == null) return Backend.fail("201", "课程不存在");
            if (!owns(l, r.userId())) return Backend.fail("201", "不能修改别人的课程");
            Object bad = check(r);
            if (bad != null) return bad;
            fill(l, r);
            return Backend.ok(str(l.get("id")));
        });
        // Whether the teacher may still create a lesson with this name ("0" free, "1" taken), or for
        // a lesson id, whether it still exists ("1") or was removed ("0").
        b.on(S + "edu/lessona/checkLessonHave", r -> {
            if (r.param("id") != null) return Backend.ok(s.find(LESSONS, "id", r.param("id")) != null ? "1" : "0");
            for (Map<String, Object> l : s.where(LESSONS, "userId", r.userId())) {
                if (str(l.get("lessonName")).equals(r.param("lessonName"))) return Backend.ok("1");
            }
            return Backend.ok("0");
        });
        b.on(S + "edu/lessona/getEduLessonListByStatus", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : s.where(LESSONS, "userId", uid)) {
                if (str(l.getOrDefault("lessonStatus", 1)).equals(r.param("lessonStatus", "1"))) out.add(lessonView(s, l));
            }
            return Backend.ok(page(out, r));
        });
        b.on(S + "edu/lessona/updateLessonStatus", r -> {
            Map<String, Object> l = s.find(LESSONS, "id", r.param("id"));
            if (l == null) return Backend.fail("201", "课程不存在");
            if (!owns(l, r.userId())) return Backend.fail("201", "不能修改别人的课程");
            if (chaptersOf(l).isEmpty() && "1".equals(r.param("lessonStatus"))) return Backend.fail("201", "请先上传课程章节");
            l.put("lessonStatus", r.intParam("lessonStatus", 1));
            return Backend.ok(str(l.get("id")));
        });
        b.on(S + "edu/lessona/deleteEduLesson", r -> {
            Map<String, Object> l = s.find(LESSONS, "id", r.param("id"));
            if (l == null) return Backend.fail("201", "课程不存在");
            if (!owns(l, r.userId())) return Backend.fail("201", "不能删除别人的课程");
            s.delete(LESSONS, "id", l.get("id"));
            return Backend.ok(str(l.get("id")));
        });
        // LessonsDetailBean: ifself for the owner, ifImGroup when the user joined the lesson's group.
        b.on(S + "edu/lessona/getEduLesson", r -> {
            Map<String, Object> l = s.find(LESSONS, "id", r.param("id"));
            if (l == null) return Backend.fail("201", "课程不存在");
            String uid = r.userId();
            Map<String, Object> v = lessonView(s, l);
            Map<String, Object> t = s.find(TEACHERS, "id", l.get("teacherId"));
            v.put("nickname", t == null ? str(l.get("userName")) : str(t.get("name")));
            v.put("photo", t == null ? str(l.get("userPhoto")) : str(t.get("photo")));
            Map<String, Object> liveChapter = chapter(s, l.get("liveChapterId"));
            v.put("chapterPeas", liveChapter != null ? str(liveChapter.get("chapterPrice")) : str(l.getOrDefault("totalMoney", "0")));
            Map<String, Object> group = s.find(GROUPS, "groupNo", l.get("imGroupId"));
            v.put("groupNo", str(l.get("imGroupId")));
            v.put("imGroupName", group == null ? "" : str(group.get("name")));
            v.put("liveChapterId", str(l.get("liveChapterId")));
            Map<String, Object> live = chapter(s, l.get("liveChapterId"));
            v.put("liveSet", live == null ? "0" : str(live.get("chapterSet")));
            v.put("tfLiveChapter", live != null && "1".equals(str(live.get("chapterStatus"))) ? "1" : "0");
            v.put("tfReport", "0");
            v.put("ifself", owns(l, uid) ? 1 : 0);
            v.put("ifImGroup", uid != null && inGroup(s, l.get("imGroupId"), uid) ? 1 : 0);
            return Backend.ok(v);
        });
        b.on(S + "im/group/getGroupListByType", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(GROUPS, "ownerId", uid)) {
                Map<String, Object> v = new LinkedHashMap<>(g);
                v.put("groupMemberCount", s.where(GROUP_MEMBERS, "groupNo", g.get("groupNo")).size());
                out.add(v);
            }
            return Backend.ok(out);
        });
        b.on(S + "edu/lessona/addGroup", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> g = s.find(GROUPS, "groupNo", r.param("imGroupId"));
            if (g == null) return Backend.fail("201", "群组不存在");
            if (!inGroup(s, g.get("groupNo"), uid)) s.insert(GROUP_MEMBERS, row("groupNo", g.get("groupNo"), "userId", uid, "createDatetime", now()));
            return Backend.ok(str(g.get("groupNo")));
        });
        b.on(S + "edu/chapter/getComputerUploadAddress", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            String host = r.headers.getOrDefault("host", "127.0.0.1");
            return Backend.ok("http://" + host + "/upload/study?uploader=" + uid);
        });
        b.on(S + "edu/order/getEduOrderList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : recent(s.where(ORDERS, "teacherUserId", uid))) {
                if (inum(o.get("orderStatus")) == 1 && contains(o.get("lessonName"), r.param("search"))) out.add(buyView(s, o));
            }
            return Backend.ok(page(out, r));
        });
    }

    static boolean inGroup(Store s, Object groupNo, String uid) {
        for (Map<String, Object> m : s.where(GROUP_MEMBERS, "groupNo", groupNo)) if (uid.equals(str(m.get("userId")))) return true;
        Map<String, Object> g = s.find(GROUPS, "groupNo", groupNo);
        return g != null && uid.equals(str(g.get("ownerId")));
    }

    /** The rules a lesson must meet (CreateLessonsActivity checks the same before sending). */
    static Object check(Backend.Req r) {
        if (r.param("lessonName", "").trim().isEmpty()) return Backend.fail("201", "请输入课程名称");
        int tfSet = r.intParam("tfSet", 0);
        if (tfSet == 1 && r.param("lessonPassword", "").isEmpty()) return Backend.fail("201", "请设置课程密码");
        if (tfSet == 2 && num(r.param("totalMoney", r.param("lessonPrice"))) <= 0) return Backend.fail("201", "请输入课程价格");
        return null;
    }

    static void fill(Map<String, Object> l, Backend.Req r) {
        for (String k : new String[]{"lessonName", "lessonIntroduction", "lessonKindId", "lessonPhoto", "imGroupId", "lessonPassword",
                "beginDatetime", "lessonPrice", "totalMoney"}) {
            if (r.param(k) != null) l.put(k, r.param(k));
        }
        for (String k : new String[]{"lessonType", "tfSet", "tfGroup"}) {
            if (r.param(k) != null) l.put(k, r.intParam(k, 0));
        }
        if (r.param("imGroupId") != null) l.put("tfGroup", r.param("imGroupId").isEmpty() ? 0 : 1);
    }

    // ------------------------------------------------------------------ chapters

    static void chapters(Backend b, Store s) {
        b.on(S + "edu/chapter/getEduLessonChapterListByLessonId", r -> {
            Map<String, Object> l = s.find(LESSONS, "id", r.param("lessonId"));
            if (l == null) return Backend.fail("201", "课程不存在");
            boolean own = owns(l, r.userId());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : chaptersOf(l)) if (!"1".equals(str(c.get("live")))) out.add(chapterView(c, own));
            return Backend.ok(out);
        });
        b.on(S + "edu/chapter/getEduLessonChapterListByLessonIdToUser", r -> {
            Map<String, Object> l = s.find(LESSONS, "id", r.param("lessonId"));
            if (l == null) return Backend.fail("201", "课程不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : chaptersOf(l)) if (!"1".equals(str(c.get("live")))) out.add(chapterView(c, false));
            return Backend.ok(out);
        });
        b.on(S + "edu/chapter/getEduLessonChapterById", r -> {
            Map<String, Object> c = chapter(s, r.param("id"));
            if (c == null) return Backend.fail("201", "章节不存在");
            return Backend.ok(chapterView(c, owns(lessonOfChapter(s, c), r.userId())));
        });
        // Adds the chapters of one lesson (AddVideoActivity sends them all at once).
        b.on(S + "edu/chapter/saveEduLessonChapter", r -> {
            Map<String, Object> l = s.find(LESSONS, "id", r.param("lessonId"));
            if (l == null) return Backend.fail("201", "课程不存在");
            if (!owns(l, r.userId())) return Backend.fail("201", "不能修改别人的课程");
            JsonElement list = r.data().get("eduLessonChapterDtoList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return Backend.fail("201", "请添加章节");
            JsonArray arr = list.getAsJsonArray();
            for (JsonElement e : arr) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("chapterName") || c.get("chapterName").getAsString().trim().isEmpty()) return Backend.fail("201", "请输入章节名称");
            }
            for (JsonElement e : arr) chaptersOf(l).add(newChapter(s, l.get("id"), e.getAsJsonObject()));
            return Backend.ok(String.valueOf(arr.size()));
        });
        b.on(S + "edu/chapter/updateEduLessonChapter", r -> {
            Map<String, Object> c = chapter(s, r.param("id"));
            if (c == null) return Backend.fail("201", "章节不存在");
            if (!owns(lessonOfChapter(s, c), r.userId())) return Backend.fail("201", "不能修改别人的课程");
            Map<String, Object> n = newChapter(s, c.get("lessonId"), r.data());
            for (String k : n.keySet()) if (!k.equals("id") && !k.equals("createDatetime") && !k.equals("chapterStatus")) c.put(k, n.get(k));
            return Backend.ok(str(c.get("id")));
        });
        b.on(S + "edu/chapter/removeEduLessonChapter", r -> {
            Map<String, Object> c = chapter(s, r.param("id"));
            if (c == null) return Backend.fail("201", "章节不存在");
            Map<String, Object> l = lessonOfChapter(s, c);
            if (!owns(l, r.userId())) return Backend.fail("201", "不能删除别人的章节");
            chaptersOf(l).remove(c);
            return Backend.ok(str(c.get("id")));
        });
        // The play address of a chapter: free, the right password, bought, or one's own.
        b.on(S + "edu/chapter/getChapterAddress", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> c = chapter(s, r.param("id"));
            if (c == null) return Backend.fail("201", "章节不存在");
            Map<String, Object> l = lessonOfChapter(s, c);
            if (mayPlay(s, l, c, uid, r.param("chapterPassword", ""))) {
                return Backend.ok(str(c.get("chapterAddress")));
            }
            return Backend.fail("201", "1".equals(str(c.get("chapterSet"))) ? "密码错误" : "请先购买");
        });
        // The live lesson's replay (its live chapter): duration and address.
        b.on(S + "edu/chapter/getAddress", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> l = s.find(LESSONS, "id", r.param("lessonId"));
            if (l == null) return Backend.fail("201", "课程不存在");
            Map<String, Object> c = chapter(s, l.get("liveChapterId"));
            if (c == null || !"1".equals(str(c.get("chapterStatus")))) return Backend.fail("201", "暂无回放");
            if (!mayPlay(s, l, c, uid, r.param("password", ""))) {
                return Backend.fail("201", "1".equals(str(c.get("chapterSet"))) ? "密码错误" : "请先购买");
            }
            return Backend.ok(row("duration", str(c.get("duration")), "address", str(c.get("chapterAddress"))));
        });
    }

    static boolean mayPlay(Store s, Map<String, Object> l, Map<String, Object> c, String uid, String password) {
        if (l == null) return false;
        if (owns(l, uid)) return true;
        switch (str(c.get("chapterSet"))) {
            case "1":
                return str(c.get("chapterPassword")).equals(password);
            case "2":
                return bought(s, uid, l.get("id"), c.get("id"));
            default:
                return true;
        }
    }

    // ------------------------------------------------------------------ buying with coins

    static void buying(Backend b, Store s) {
        // BalanceBean at the top level of the answer (findUserPeas reads no envelope).
        b.on("api/group/findUserPeas", r -> {
            Map<String, Object> u = s.find(CoreRoutes.USERS, "id", r.param("userId", r.userId()));
            if (u == null) return Backend.fail("5003", "请先登录");
            Map<String, Object> a = Backend.ok(null);
            a.put("peas", money(TrtcRoutes.peas(u)));
            a.put("restMoney", money(num(u.get("balance"))));
            return a;
        });
        // IsCipherBean: whether the user set a payment password (mine/setSecondPwd) and passed real-name checks.
        b.on("f/api/cipher/isCipher", r -> {
            Map<String, Object> u = s.find(CoreRoutes.USERS, "id", r.param("userId", r.userId()));
            if (u == null) return Backend.fail("5003", "请先登录");
            Map<String, Object> a = Backend.ok(null);
            a.put("isCipher", str(u.get("secondPwd")).isEmpty() ? 0 : 1);
            a.put("isuserAuth", MineRoutes.realNamed(s, u.get("id")) ? 1 : 0);
            return a;
        });
        // "1" when bought (type 1: the whole lesson; 2: this chapter; 0: the live replay) or own.
        b.on(S + "edu/lessona/checkTFBuyLesson", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> l = s.find(LESSONS, "id", r.param("lessonId"));
            if (l == null) return Backend.fail("201", "课程不存在");
            boolean whole = "1".equals(r.param("type"));
            return Backend.ok(owns(l, uid) || bought(s, uid, l.get("id"), whole ? null : r.param("chapterId")) ? "1" : "0");
        });
        // Pays in coins after checking the payment password (sent as cipher); the teacher receives them.
        b.on(S + "edu/lessona/saveBuyLesson", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return login();
            Map<String, Object> l = s.find(LESSONS, "id", r.param("lessonId"));
            if (l == null) return Backend.fail("201", "课程不存在");
            if (str(u.get("secondPwd")).isEmpty()) return Backend.fail("201", "请先设置二级密码");
            if (!str(u.get("secondPwd")).equals(r.param("cipher", ""))) return Backend.fail("201", "二级密码错误");
            String type = r.param("type", "1");
            boolean all = "1".equals(type);
            Map<String, Object> c = all ? null : chapter(s, r.param("chapterId"));
            if (!all && c == null) return Backend.fail("201", "章节不存在");
            if (owns(l, str(u.get("id")))) return Backend.fail("201", "不能购买自己的课程");
            if (bought(s, str(u.get("id")), l.get("id"), all ? null : c.get("id"))) return Backend.fail("201", "已购买");
            double price = all ? num(l.get("totalMoney")) : num(c.get("chapterPrice"));
            Map<String, Object> teacher = s.find(CoreRoutes.USERS, "id", l.get("userId"));
            if (!TrtcRoutes.pay(u, teacher, price)) return Backend.fail("1005", "书币余额不足");
            String t = now();
            Map<String, Object> o = s.insert(ORDERS, row("id", s.newId(), "orderNo", "EDU" + System.currentTimeMillis() + s.newId(),
                    "userId", u.get("id"), "teacherUserId", l.get("userId"), "lessonId", l.get("id"), "lessonName", l.get("lessonName"),
                    "lessonPhoto", l.get("lessonPhoto"), "lessonChapterId", all ? "" : c.get("id"), "chapterName", all ? "" : c.get("chapterName"),
                    "tfBuyAll", all ? 1 : 0, "orderType", inum(l.getOrDefault("lessonType", 1)), "orderMoney", money(price), "realMoney", money(price), "cutMoney", "0",
                    "orderNum", 1, "orderStatus", 1, "payType", 3, "createDatetime", t, "createMillis", System.currentTimeMillis(), "payDatetime", System.currentTimeMillis(),
                    "comments", "", "tfScore", "0"));
            return Backend.ok(str(o.get("id")));
        });
        b.on(S + "edu/order/getEduLessonBuyrecordList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : recent(s.where(ORDERS, "userId", uid))) {
                if (contains(o.get("lessonName"), r.param("name"))) out.add(buyView(s, o));
            }
            return Backend.ok(page(out, r));
        });
        b.on(S + "edu/order/getEduOrderDetail", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> o = s.find(ORDERS, "id", r.param("id"));
            if (o == null || !(uid.equals(str(o.get("userId"))) || uid.equals(str(o.get("teacherUserId"))))) {
                return Backend.fail("201", "订单不存在");
            }
            Map<String, Object> v = new LinkedHashMap<>(o);
            Map<String, Object> l = s.find(LESSONS, "id", o.get("lessonId"));
            Map<String, Object> t = l == null ? null : s.find(TEACHERS, "id", l.get("teacherId"));
            Map<String, Object> teacherUser = user(s, o.get("teacherUserId"));
            v.put("createDatetime", o.get("createMillis"));
            v.put("teacherName", t == null ? "" : str(t.get("name")));
            v.put("teacherNickName", str(teacherUser.get("nickName")));
            v.put("teacherUserNo", str(o.get("teacherUserId")));
            v.put("userNickname", str(user(s, o.get("userId")).get("nickName")));
            v.put("tfScore", scoreOf(s, uid, o.get("lessonId")) != null ? "1" : "0");
            return Backend.ok(v);
        });
    }

    /** BuyLesson */
    static Map<String, Object> buyView(Store s, Map<String, Object> o) {
        return row("id", o.get("id"), "lessonId", o.get("lessonId"), "lessonName", str(o.get("lessonName")), "lessonPhoto", str(o.get("lessonPhoto")),
                "orderNo", o.get("orderNo"), "createDatetime", o.get("createDatetime"), "payDatetime", o.get("payDatetime"));
    }

    static List<Map<String, Object>> recent(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    // ------------------------------------------------------------------ scores and complaints

    static Map<String, Object> scoreOf(Store s, String uid, Object lessonId) {
        for (Map<String, Object> sc : s.where(SCORES, "lessonId", lessonId)) if (str(sc.get("userId")).equals(uid)) return sc;
        return null;
    }

    static void scores(Backend b, Store s) {
        // The lesson's average score (each score is 5 to 100), one decimal.
        b.on(S + "edu/lessonscore/getLessonScore", r -> {
            List<Map<String, Object>> all = s.where(SCORES, "lessonId", r.param("lessonId"));
            double sum = 0;
            for (Map<String, Object> sc : all) sum += num(sc.get("sorce"));
            return Backend.ok(all.isEmpty() ? "0" : String.format(java.util.Locale.ROOT, "%.1f", sum / all.size()));
        });
        // Only a buyer scores, once per lesson; the four sub-scores are 1 to 5 stars, sorce their sum × 5.
        b.on(S + "edu/lessonscore/saveLessonScore", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> l = s.find(LESSONS, "id", r.param("lessonId"));
            if (l == null) return Backend.fail("201", "课程不存在");
            if (!bought(s, uid, l.get("id"), null) && s.where(ORDERS, "userId", uid).stream()
                    .noneMatch(o -> str(o.get("lessonId")).equals(str(l.get("id"))))) {
                return Backend.fail("201", "购买后才能评价");
            }
            if (scoreOf(s, uid, l.get("id")) != null) return Backend.fail("201", "已评价");
            if (r.param("content", "").trim().isEmpty()) return Backend.fail("201", "请输入评价内容");
            s.insert(SCORES, row("id", s.newId(), "lessonId", l.get("id"), "userId", uid, "content", r.param("content"),
                    "logicScore", r.param("logicScore", "0"), "majorScore", r.param("majorScore", "0"), "serveScore", r.param("serveScore", "0"),
                    "voiceScore", r.param("voiceScore", "0"), "sorce", r.param("sorce", "0"), "createDatetime", now()));
            return Backend.ok(null);
        });
        b.on(S + "edu/lessonscore/getLessonScreListByLessonId", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sc : recent(s.where(SCORES, "lessonId", r.param("lessonId")))) {
                Map<String, Object> u = user(s, sc.get("userId"));
                out.add(row("id", sc.get("id"), "content", sc.get("content"), "createDatetime", sc.get("createDatetime"),
                        "nickname", str(u.get("nickName")), "photo", str(u.get("photo")), "sorce", sc.get("sorce"), "userId", sc.get("userId")));
            }
            return Backend.ok(page(out, r));
        });
        b.on(S + "edu/lessonscore/getLessonScoreList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sc : recent(s.where(SCORES, "userId", uid))) {
                Map<String, Object> l = s.find(LESSONS, "id", sc.get("lessonId"));
                if (l == null) continue;
                Map<String, Object> v = new LinkedHashMap<>(sc);
                v.put("lessonDTO", lessonView(s, l));
                out.add(v);
            }
            return Backend.ok(page(out, r));
        });
        b.on(S + "edu/lessoncomplainkind/getLessonComplainKind", r -> Backend.ok(s.where(COMPLAIN_KINDS, null, null)));
        b.on(S + "edu/lessoncomplain/saveEduLessonComplain", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            if (s.find(LESSONS, "id", r.param("lessonId")) == null) return Backend.fail("201", "课程不存在");
            if (r.param("content", "").trim().isEmpty()) return Backend.fail("201", "请输入举报内容");
            s.insert(COMPLAINTS, row("id", s.newId(), "userId", uid, "lessonId", r.param("lessonId"), "content", r.param("content"),
                    "kindIds", r.param("kindIds", ""), "createDatetime", now()));
            return Backend.ok(null);
        });
    }

    // ------------------------------------------------------------------ watch history (EduRoutes.WATCH rows)

    static void watch(Backend b, Store s) {
        // One finished lesson view: the record is kept once per lesson, newest last.
        b.on(S + "edu/watchRecord/saveWatchRecord", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> l = s.find(LESSONS, "id", r.param("lessonId"));
            if (l == null) return Backend.fail("201", "课程不存在");
            synchronized (s.table(WATCH)) {
                s.table(WATCH).removeIf(w -> uid.equals(str(w.get("userId"))) && str(w.get("lessonId")).equals(str(l.get("id")))
                        && "study".equals(str(w.get("source"))));
            }
            s.insert(WATCH, row("userId", uid, "lessonId", l.get("id"), "chapterId", r.param("lessonChapterId", ""), "type", "2",
                    "watchTime", r.param("time", "0"), "source", "study", "updateTime", System.currentTimeMillis()));
            return Backend.ok(null);
        });
        b.on(S + "edu/watchRecord/getWatchRecordList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            // every record the user has: chapters played in EduVideoActivity too (saved per chapter), once per lesson
            for (Map<String, Object> w : recent(s.where(WATCH, "userId", uid))) {
                Map<String, Object> l = s.find(LESSONS, "id", w.get("lessonId"));
                if (l == null || !seen.add(str(l.get("id"))) || !contains(l.get("lessonName"), r.param("searchWord"))) continue;
                Map<String, Object> v = lessonView(s, l);
                v.put("source", "1");
                out.add(v);
            }
            return Backend.ok(page(out, r));
        });
        b.on(S + "edu/watchRecord/removeWatchRecord", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            boolean removed;
            synchronized (s.table(WATCH)) {
                removed = s.table(WATCH).removeIf(w -> uid.equals(str(w.get("userId"))) && str(w.get("lessonId")).equals(r.param("lessonId")));
            }
            return removed ? Backend.ok(null) : Backend.fail("201", "记录不存在");
        });
    }

    // ------------------------------------------------------------------ live replays of the teacher's live lessons

    static void playback(Backend b, Store s) {
        b.on(S + "edu/lessona/getPlayBackList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : s.where(LESSONS, "userId", uid)) {
                Map<String, Object> c = chapter(s, l.get("liveChapterId"));
                if (c == null) continue;
                Map<String, Object> v = chapterView(c, true);
                v.put("imgUrl", str(l.get("lessonPhoto")));
                v.put("createDatetime", str(c.get("createDatetime")));
                v.put("chapterStatus", str(c.get("chapterStatus")));
                v.put("lessonStatus", str(l.getOrDefault("lessonStatus", 1)));
                out.add(v);
            }
            return Backend.ok(page(out, r));
        });
        b.on(S + "edu/lessona/savePlayBackPrice", r -> replay(s, r, c -> {
            if (num(r.param("price")) <= 0) return "请输入回放价格";
            c.put("chapterSet", "2");
            c.put("chapterPrice", r.param("price"));
            c.put("chapterPassword", "");
            return null;
        }));
        b.on(S + "edu/lessona/savePlayBackPassword", r -> replay(s, r, c -> {
            if (r.param("password", "").isEmpty()) return "请输入回放密码";
            c.put("chapterSet", "1");
            c.put("chapterPassword", r.param("password"));
            c.put("chapterPrice", "0");
            return null;
        }));
        b.on(S + "edu/lessona/cancelPlayBackPriceAndPassWord", r -> replay(s, r, c -> {
            c.put("chapterSet", "0");
            c.put("chapterPassword", "");
            c.put("chapterPrice", "0");
            return null;
        }));
        b.on(S + "edu/lessona/removePlayBack", r -> replay(s, r, c -> {
            Map<String, Object> l = lessonOfChapter(s, c);
            chaptersOf(l).remove(c);
            l.remove("liveChapterId");
            return null;
        }));
        // chapterStatus "1" shows the replay to users, "0" takes it down.
        b.on(S + "edu/chapter/updateChapterStatus", r -> replay(s, r, c -> {
            c.put("chapterStatus", r.param("chapterStatus", "0"));
            return null;
        }));
    }

    interface Change {
        String apply(Map<String, Object> chapter);
    }

    static Object replay(Store s, Backend.Req r, Change change) {
        String uid = r.userId();
        if (uid == null) return login();
        Map<String, Object> c = chapter(s, r.param("id", r.param("chapterId")));
        if (c == null) return Backend.fail("201", "回放不存在");
        if (!owns(lessonOfChapter(s, c), uid)) return Backend.fail("201", "不能修改别人的回放");
        String bad = change.apply(c);
        return bad == null ? Backend.ok(str(c.get("id"))) : Backend.fail("201", bad);
    }

    // ------------------------------------------------------------------ hot power (热度推广)

    static void hotPower(Backend b, Store s) {
        b.on(H + "cheer/setmeal/getCheerSetmeal", r -> Backend.ok(s.where(SETMEALS, null, null)));
        b.on(H + "cheer/message/getCheerMessage", r -> Backend.ok(s.where(CHEER_MSGS, null, null)));
        b.on(H + "data/config/getDataConfig", r -> {
            Map<String, Object> c = s.find(CONFIGS, "key", r.param("key"));
            return c == null ? Backend.fail("201", "没有这项配置") : Backend.ok(c.get("value"));
        });
        // Buys a promotion for a video (type 0) or a live (type 1): the price is people × the
        // per-person price, paid in coins.
        b.on(H + "cheer/setmeal/saveBuyCheerSetmeal", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return login();
            int people = r.intParam("peopleNumber", 0);
            if (people <= 0) return Backend.fail("201", "请选择推广人数");
            String pushDataId = r.param("pushDataId", "");
            if (pushDataId.isEmpty()) return Backend.fail("201", "没有推广内容");
            double price = num(s.find(CONFIGS, "key", "push_video_peas").get("value")) * people;
            if (!TrtcRoutes.pay(u, null, price)) return Backend.fail("1005", "火豆余额不足");
            int type = r.intParam("type", 0);
            Map<String, Object> video = type == 0 ? s.find(VIDEOS, "id", pushDataId) : null;
            Map<String, Object> receiver = user(s, r.param("receiverUserId", str(u.get("id"))));
            Map<String, Object> rec = s.insert(CHEERS, row("id", s.newId(), "cheerUserId", u.get("id"), "dataId", pushDataId,
                    "receiverUserId", r.param("receiverUserId", ""), "type", type, "peopleNumber", people, "price", (int) Math.round(price),
                    "consumePeas", money(price), "messageContent", r.param("messageContent", ""), "putInPeopleNumber", 0, "inLivePeopleNum", 0,
                    "fansNum", 0, "giveNum", 0, "discountNum", 0, "pushTask", 0, "putInTime", System.currentTimeMillis(), "tfPushFinish", 0,
                    "tfStopLive", 0, "videoImgUrl", video == null ? "" : str(video.get("iconVideoUrl")),
                    "videoName", video == null ? "" : str(video.get("videoTitle")), "nickName", str(receiver.get("nickName")),
                    "dataTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
            return Backend.ok(str(rec.get("id")));
        });
        // 0 never promoted, 1 promoted but not started (none reached yet), 3 running.
        b.on(H + "cheer/record/checkUserTFCheerRecord", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> last = lastCheer(s, uid, r.param("pushDataId"));
            return Backend.ok(last == null ? 0 : inum(last.get("putInPeopleNumber")) > 0 ? 3 : 1);
        });
        b.on(H + "cheer/record/getCheerRealTimeData", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> last = lastCheer(s, uid, r.param("pushDataId"));
            return last == null ? Backend.fail("201", "暂无数据") : Backend.ok(cheerView(last));
        });
        b.on(H + "cheer/record/getCheerRecord", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (Map<String, Object> c : recent(s.where(CHEERS, "cheerUserId", uid))) {
                byDay.computeIfAbsent(str(c.get("dataTime")), k -> new ArrayList<>()).add(cheerView(c));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byDay.entrySet()) out.add(row("dataTime", e.getKey(), "cheerRecordList", e.getValue()));
            return Backend.ok(page(out, r));
        });
    }

    /** A promoted video handed to a user other than its owner: each promotion of it counts that user once, up to its peopleNumber. */
    static synchronized void reach(Store s, String viewer, Map<String, Object> video) {
        if (viewer == null || viewer.equals(str(video.get("userId")))) return;
        for (Map<String, Object> c : s.where(CHEERS, "dataId", video.get("id"))) {
            if (inum(c.get("type")) != 0 || inum(c.get("putInPeopleNumber")) >= inum(c.get("peopleNumber"))) continue;
            boolean seen = false;
            for (Map<String, Object> x : s.where(CHEER_REACH, "cheerId", c.get("id"))) seen |= viewer.equals(x.get("userId"));
            if (seen) continue;
            s.insert(CHEER_REACH, row("cheerId", c.get("id"), "userId", viewer));
            c.put("putInPeopleNumber", inum(c.get("putInPeopleNumber")) + 1);
        }
    }

    static Map<String, Object> lastCheer(Store s, String uid, Object dataId) {
        Map<String, Object> last = null;
        for (Map<String, Object> c : s.where(CHEERS, "cheerUserId", uid)) if (str(c.get("dataId")).equals(str(dataId))) last = c;
        return last;
    }

    static Map<String, Object> cheerView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("putInTime", str((System.currentTimeMillis() - (long) num(c.get("putInTime"))) / 3600000)); // hours it has run (投放时长)
        return v;
    }

    // ------------------------------------------------------------------ social inbox

    /** follows rows carry both shapes used by the parts: userId/followId and firstRelatePerson/relatedPerson. */
    static boolean follows(Store s, Object who, Object whom) {
        for (Map<String, Object> f : s.where(FOLLOWS, null, null)) {
            String a = str(f.containsKey("userId") ? f.get("userId") : f.get("firstRelatePerson"));
            String b = str(f.containsKey("followId") ? f.get("followId") : f.get("relatedPerson"));
            if (a.equals(str(who)) && b.equals(str(whom))) return true;
        }
        return false;
    }

    static long millis(Object t) {
        if (t instanceof Number) return ((Number) t).longValue();
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(t)).getTime();
        } catch (Exception e) {
            return (long) num(t);
        }
    }

    /** The time the user last read messages of this kind (1 likes, 2 fans, 3 comments, 4 @me). */
    static long lastRead(Store s, Object uid, String type) {
        for (Map<String, Object> x : s.where(READS, "userId", uid)) if (type.equals(str(x.get("type")))) return (long) num(x.get("time"));
        return 0;
    }

    static List<Map<String, Object>> fansOf(Store s, Object uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : s.where(FOLLOWS, null, null)) {
            String b = str(f.containsKey("followId") ? f.get("followId") : f.get("relatedPerson"));
            if (b.equals(str(uid))) out.add(f);
        }
        return out;
    }

    static List<Map<String, Object>> likesOnMine(Store s, Object uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> like : s.where(VIDEO_LIKES, null, null)) {
            Map<String, Object> v = s.find(VIDEOS, "id", like.get("videoId"));
            if (v != null && str(v.get("userId")).equals(str(uid)) && !str(like.get("userId")).equals(str(uid))) out.add(like);
        }
        return out;
    }

    static List<Map<String, Object>> commentsOnMine(Store s, Object uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where(COMMENTS, null, null)) {
            Map<String, Object> v = s.find(VIDEOS, "id", c.get("videoId"));
            boolean mine = v != null && str(v.get("userId")).equals(str(uid)) || str(c.get("beCommentsUserId")).equals(str(uid));
            if (mine && !str(c.get("userId")).equals(str(uid))) out.add(c);
        }
        return out;
    }

    static int newer(List<Map<String, Object>> rows, long since) {
        int n = 0;
        for (Map<String, Object> x : rows) if (millis(x.get("createTime")) > since) n++;
        return n;
    }

    static void inbox(Backend b, Store s) {
        // MyFansBean: the user's fans, paged after lastUserId, with isFocusFan when followed back.
        b.on("base/api/relate-person/queryMyFansV1", r -> {
            String uid = r.param("userId", r.userId());
            if (uid == null || uid.isEmpty()) return login();
            List<Map<String, Object>> fans = recent(fansOf(s, uid));
            String after = r.param("lastUserId", "");
            List<Map<String, Object>> list = new ArrayList<>();
            boolean started = after.isEmpty();
            for (Map<String, Object> f : fans) {
                String fan = str(f.containsKey("userId") ? f.get("userId") : f.get("firstRelatePerson"));
                if (!started) {
                    started = fan.equals(after);
                    continue;
                }
                if (list.size() >= 10) break;
                Map<String, Object> u = user(s, fan);
                list.add(row("firstRelatePerson", fan, "firstRelatePersonNikeName", str(u.get("nickName")),
                        "firstRelatePersonPhoto", str(u.get("photo")), "relateTime", millis(f.get("createTime")),
                        "isFocusFan", follows(s, uid, fan) ? 1 : 0));
            }
            Map<String, Object> a = Backend.ok(list);
            a.put("list", list);
            return a;
        });
        b.on("base/api/relate-person/insertTbRelatePerson", r -> {
            String uid = r.param("firstRelatePerson", r.userId());
            String other = r.param("relatedPerson");
            if (uid == null || uid.isEmpty() || other == null) return login();
            if (uid.equals(other)) return Backend.fail("400", "不能关注自己");
            if (!follows(s, uid, other)) {
                s.insert(FOLLOWS, row("userId", uid, "followId", other, "firstRelatePerson", uid, "relatedPerson", other,
                        "createTime", now()));
            }
            return Backend.ok(null);
        });
        b.on("base/api/relate-person/unFollow", r -> {
            String uid = r.param("firstRelatePerson", r.userId());
            String other = r.param("relatedPerson");
            if (uid == null || uid.isEmpty() || other == null) return login();
            synchronized (s.table(FOLLOWS)) {
                s.table(FOLLOWS).removeIf(f -> uid.equals(str(f.containsKey("userId") ? f.get("userId") : f.get("firstRelatePerson")))
                        && other.equals(str(f.containsKey("followId") ? f.get("followId") : f.get("relatedPerson"))));
            }
            return Backend.ok(null);
        });
        // CommentsBean: comments others left on the user's videos (or replies to the user).
        b.on("fang/huoqu/comments/video/getListByCommentsUserId", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : recent(commentsOnMine(s, uid))) {
                Map<String, Object> u = user(s, c.get("userId"));
                Map<String, Object> v = s.find(VIDEOS, "id", c.get("videoId"));
                Map<String, Object> d = new LinkedHashMap<>();
                for (String k : new String[]{"beCommentsUserNickname", "beCommentsUserPhoto", "childCommentsCount", "createBy", "delFlag",
                        "givelikeNum", "replyNum", "tfAuthorComments", "tfAuthorLike", "tfGiveLike", "tfRoot", "updateBy"}) d.put(k, "");
                d.put("id", str(c.get("id")));
                d.put("videoId", str(c.get("videoId")));
                d.put("beCommentsId", str(c.get("beCommentsId")));
                d.put("beCommentsUserId", str(c.get("beCommentsUserId")));
                d.put("parentCommentId", str(c.get("parentCommentId")));
                d.put("commentsContent", str(c.get("content")));
                d.put("commentsUserId", str(c.get("userId")));
                d.put("commentsUserNickname", str(u.get("nickName")));
                d.put("commentsUserPhoto", str(u.get("photo")));
                d.put("createDateteime", str(c.get("createTime")));
                d.put("showTime", str(c.get("createTime")));
                d.put("updateDatetime", String.valueOf(millis(c.get("createTime"))));
                d.put("videoIconUrl", v == null ? "" : str(v.get("iconVideoUrl")));
                out.add(d);
            }
            return Backend.ok(Store.page(out, r.intParam("page", 1), 10));
        });
        // ZanItem: likes others gave the user's videos.
        b.on("fang/huoqu/uc/msg/getLikeList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> like : recent(likesOnMine(s, uid))) {
                Map<String, Object> u = user(s, like.get("userId"));
                Map<String, Object> v = s.find(VIDEOS, "id", like.get("videoId"));
                out.add(row("id", str(like.get("id")), "userId", str(like.get("userId")), "nickName", str(u.get("nickName")),
                        "photo", str(u.get("photo")), "resourceId", str(like.get("videoId")), "videoUrl", str(v.get("iconVideoUrl")),
                        "createTime", str(like.get("createTime")) + ".0", "likestatus", "1", "operatingType", "1"));
            }
            return Backend.ok(Store.page(out, r.intParam("page", 1), 10));
        });
        // UnreadItem: what arrived since the user last read each kind.
        b.on("fang/huoqu/uc/msg/getUserMessage", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            int comments = newer(commentsOnMine(s, uid), lastRead(s, uid, "3"));
            return Backend.ok(row("likeNum", String.valueOf(newer(likesOnMine(s, uid), lastRead(s, uid, "1"))),
                    "fansNum", String.valueOf(newer(fansOf(s, uid), lastRead(s, uid, "2"))),
                    "commentNum", String.valueOf(comments), "callMeNum", "0"));
        });
        b.on("fang/huoqu/uc/msg/readMessage", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            String type = r.param("type", "");
            if (!type.matches("[1-4]")) return Backend.fail("201", "消息类型错误");
            synchronized (s.table(READS)) {
                s.table(READS).removeIf(x -> uid.equals(str(x.get("userId"))) && type.equals(str(x.get("type"))));
            }
            s.insert(READS, row("userId", uid, "type", type, "time", System.currentTimeMillis()));
            return Backend.ok(type);
        });
        // PushVideoInfoBean: one video as the players read it.
        b.on("guest/gt/getObjById", r -> {
            Map<String, Object> v = s.find(VIDEOS, "id", r.param("id"));
            return v == null ? Backend.fail("201", "视频不存在") : Backend.ok(VideoRoutes.videoInfo(r, v));
        });
    }

    // ------------------------------------------------------------------ voice live room (xb_part TestActivity)

    /** Opens the user's room (TrtcRoutes' rooms and records) for a voice live: StartLiveSuccessInfo. */
    static void voice(Backend b, Store s) {
        b.on("fang/huoqu/live/record/startLive", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return login();
            if (r.param("roomDescribe", "").trim().isEmpty()) return Backend.fail("2011001", "请输入直播间描述");
            Map<String, Object> room = TrtcRoutes.ensureRoom(s, u);
            if (TrtcRoutes.live(room)) TrtcRoutes.endRecord(s, room, 0);
            room.put("roomDescribe", r.param("roomDescribe"));
            room.put("roomPicUrl", r.param("roomPicUrl", ""));
            room.put("roomType", r.param("liveKindId", ""));
            room.put("liveType", r.intParam("roomType", 0));
            room.put("tfTeach", r.param("tfTeach", "0"));
            Map<String, Object> rec = s.insert(TrtcRoutes.RECORDS, row("id", s.newId(), "roomId", room.get("id"), "userId", u.get("id"),
                    "startTime", System.currentTimeMillis(), "endTime", 0L, "likeNum", 0, "fansBefore", TrtcRoutes.fans(s, u.get("id"))));
            room.put("recordId", rec.get("id"));
            room.put("status", 1);
            List<String> content = new ArrayList<>();
            content.add("欢迎来到" + TrtcRoutes.nick(u) + "的直播间，请文明发言");
            return Backend.ok(row("recordId", rec.get("id"), "roomId", room.get("id"), "groupId", room.get("groupId"),
                    "superGroupId", TrtcRoutes.SUPER_GROUP, "upgradeLevel", str(u.getOrDefault("upgradeLevel", "1")),
                    "liveLikeNum", 0, "liveTotalFire", 0, "content", content, "patrolContentList", new ArrayList<>(),
                    "whereisGoods", "0"));
        });
    }
}
