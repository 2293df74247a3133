// Part of the backend stand-in: short videos. Publishing (upload licence, publish), the feeds
// (recommended, following, nearby, by topic, by classify, hot), likes, plays, shares, favourites,
// comments (flat and two-level), follows, topics, reports, gifts and reward orders, music (with the
// tracks' files) and classify dictionaries, and image-and-text dynamics. Everything lives in the Store tables below.
package backend;

import static backend.Store.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoRoutes {

    public static final String VIDEOS = "videos";
    public static final String VIDEO_LIKES = "videoLikes";
    public static final String COLLECTS = "videoCollects";
    public static final String COMMENTS = "videoComments";
    public static final String COMMENT_LIKES = "videoCommentLikes";
    public static final String FOLLOWS = "follows";
    public static final String TOPICS = "topics";
    public static final String REPORTS = "reports";
    public static final String LICENCES = "vodLicences";
    public static final String BEHAVIORS = "videoBehaviors";
    public static final String GIFT_ORDERS = "giftOrders";
    public static final String GIFTS = "gifts";
    public static final String GIFT_CLASSES = "giftClasses";
    public static final String DICT = "sysDict";
    public static final String MUSIC = "music";
    public static final String DYNAMICS = "friendCircle";
    public static final String SCORES = "scoreRecords";

    private static final Pattern TOPIC = Pattern.compile("#([^#\\s<>]+)");

    public static void register(Backend b) {
        seedDictionaries(b.store());

        // ---- publishing ----
        b.on("base/app/getLicence", req -> {
            // the app asks for it without naming the user (no token header, no userId): uploadVideo checks the owner
            String uid = uid(req);
            Map<String, Object> l = new LinkedHashMap<>();
            String videoId = UUID.randomUUID().toString().replace("-", "");
            l.put("videoId", videoId);
            l.put("title", "video_" + videoId.substring(0, 8));
            l.put("uploadAddress", "vod/" + videoId + ".mp4");
            l.put("uploadAuth", UUID.randomUUID().toString());
            l.put("userId", uid);
            req.store.insert(LICENCES, l);
            return Backend.ok(l);
        });
        // The video store (what the upload SDK puts and the published videoUrl names): PUT with the
        // licence's uploadAuth keeps the file, GET gives it back (save, duet and preview download it).
        b.on("vod/*", req -> {
            String name = req.path.substring(req.path.lastIndexOf('/') + 1);
            Map<String, Object> licence = req.store.find(LICENCES, "uploadAddress", "vod/" + name);
            if ("PUT".equals(req.method)) {
                if (licence == null || !String.valueOf(licence.get("uploadAuth")).equals(req.headers.get("uploadauth"))) {
                    return Backend.fail("403", "上传凭证无效");
                }
                licence.put("file", req.bytes);
                return Backend.ok(null);
            }
            return licence == null ? null : licence.get("file");
        });
        b.on("base/app/uploadVideo", req -> {
            String uid = uid(req);
            if (uid == null) return Backend.fail("5003", "请先登录");
            String videoId = req.param("videoId");
            Map<String, Object> licence = req.store.find(LICENCES, "videoId", videoId);
            if (licence == null || licence.get("userId") != null && !uid.equals(String.valueOf(licence.get("userId")))) {
                return Backend.fail("400", "上传凭证无效");
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            for (String k : new String[]{"videoTitle", "videoDescribe", "iconVideoUrl", "classifyId", "longitude",
                    "latitude", "videoWidth", "videoHeight", "iconWidth", "iconHeight"}) {
                String val = req.param(k);
                if (val != null) fields.put(k, val);
            }
            Map<String, Object> v = publish(req.store, uid, videoId, req.headers.getOrDefault("host", "127.0.0.1"), fields);
            return Backend.ok(videoInfo(req, v));
        });
        b.on("base/app/inviteScore", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", uid(req));
            r.put("scoreCode", req.param("scoreCode", ""));
            r.put("createTime", now());
            req.store.insert(SCORES, r);
            return Backend.ok(null);
        });

        // ---- feeds ----
        b.on("video/mine/hotVideoV1", req -> {
            List<Map<String, Object>> all = videos(req.store);
            all.sort(Comparator.comparingLong((Map<String, Object> v) -> seq(v)).reversed());
            return Backend.ok(feed(req, Store.page(all, req.page(), req.pageSize())));
        });
        b.on("video/mine/relationVideo", req -> {
            String uid = uid(req);
            if (uid == null) return Backend.fail("5003", "请先登录");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : videos(req.store)) {
                if (follows(req.store, uid, String.valueOf(v.get("userId")))) out.add(v);
            }
            out.sort(Comparator.comparingLong((Map<String, Object> v) -> seq(v)).reversed());
            out = after(out, req.param("v_Id"), req.pageSize());
            List<Map<String, Object>> data = feed(req, out);
            for (Map<String, Object> d : data) d.put("videoComment", latestComment(req.store, String.valueOf(d.get("id"))));
            return Backend.ok(data);
        });
        b.on("base/app/getNearVideoList", req -> {
            final double lat = num(req.param("lat", req.param("latitude")));
            final double lon = num(req.param("lon", req.param("longitude")));
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> v : videos(req.store)) {
                if (!Double.isNaN(num(v.get("latitude"))) && !Double.isNaN(num(v.get("longitude")))) near.add(v);
            }
            near.sort(Comparator.comparingDouble(v -> dist(lat, lon, num(v.get("latitude")), num(v.get("longitude")))));
            return Backend.ok(feed(req, after(near, req.param("videoId"), req.pageSize())));
        });
        b.on("base/app/getClassifyVideoList", req -> {
            String classify = req.param("classify_id", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : videos(req.store)) {
                if (classify.isEmpty() || classify.equals(String.valueOf(v.get("classifyId")))) out.add(v);
            }
            out.sort(Comparator.comparingLong((Map<String, Object> v) -> seq(v)).reversed());
            return list(infos(req, Store.page(out, req.page(), req.pageSize()), req.page()));
        });
        // A video opened from a shared link or the scan (MainActivity, TeacherMainActivity; type "6": by id).
        b.on("base/live/getVideoObjById", req -> {
            Map<String, Object> v = req.store.find(VIDEOS, "id", req.param("id"));
            if (v == null) return Backend.fail("300", "视频不存在");
            Map<String, Object> d = videoInfo(req, v);
            d.put("classifyId", v.get("classifyId"));
            return Backend.ok(d);
        });
        b.on("base/mine/hotVideoTop", req -> {
            List<Map<String, Object>> all = videos(req.store);
            all.sort(Comparator.comparingInt((Map<String, Object> v) -> likeCount(req.store, v)).reversed()
                    .thenComparing(Comparator.comparingLong((Map<String, Object> v) -> seq(v)).reversed()));
            return list(infos(req, Store.page(all, 1, 20), 1));
        });

        // ---- interactions ----
        b.on("base/app/thumbVideo", req -> {
            String uid = uid(req);
            if (uid == null) return Backend.fail("5003", "请先登录");
            String videoId = req.param("videoId");
            if (req.store.find(VIDEOS, "id", videoId) == null) return Backend.fail("404", "视频不存在");
            boolean liked = toggle(req.store, VIDEO_LIKES, "videoId", videoId, uid);
            Map<String, Object> r = Backend.ok(null);
            r.put("msg", liked ? "点赞成功" : "取消点赞成功");
            return r;
        });
        b.on("base/app/videoPlayCount", req -> bump(req, "playNum"));
        b.on("base/app/shareCount", req -> bump(req, "toNum"));
        b.on("video/mine/updateBehavior", req -> {
            behavior(req);
            if ("complete".equals(req.param("type"))) bump(req, "playNum");
            return Backend.ok(null);
        });
        b.on("video/mine/updateCheerBehavior", req -> {
            behavior(req);
            return Backend.ok(null);
        });
        b.on("base/app/insertCollect", req -> collect(req, true));
        b.on("base/app/cancleCollect", req -> collect(req, false));
        b.on("base/app/getVideoInfo", req -> {
            String uid = uid(req);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("isCollection", uid != null && has(req.store, COLLECTS, "videoId", req.param("videoId"), uid) ? 1 : 0);
            return Backend.ok(o);
        });

        // ---- follows ----
        b.on("base/mine/insertFollow", req -> {
            String uid = req.param("firstRelatePerson", uid(req));
            String other = req.param("relatedPerson");
            if (uid == null || other == null) return Backend.fail("5003", "请先登录");
            if (uid.equals(other)) return Backend.fail("400", "不能关注自己");
            if (!follows(req.store, uid, other)) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("userId", uid);
                f.put("followId", other);
                f.put("createTime", now());
                req.store.insert(FOLLOWS, f);
            }
            Map<String, Object> r = Backend.ok(null);
            r.put("msg", "关注成功");
            return r;
        });
        b.on("base/mine/cancelFollow", req -> {
            String uid = req.param("firstRelatePerson", uid(req));
            String other = req.param("relatedPerson");
            synchronized (req.store.table(FOLLOWS)) {
                req.store.table(FOLLOWS).removeIf(f -> String.valueOf(f.get("userId")).equals(uid)
                        && String.valueOf(f.get("followId")).equals(other));
            }
            Map<String, Object> r = Backend.ok(null);
            r.put("msg", "已取消关注");
            return r;
        });
        b.on("base/mine/isFocus", req -> {
            String uid = req.param("myUserId", uid(req));
            Map<String, Object> r = Backend.ok(follows(req.store, uid, req.param("attentionerId")) ? 1 : 0);
            r.put("isAttention", r.get("obj"));
            return r;
        });

        // ---- comments, flat (video detail) ----
        b.on("base/app/getCommend", req -> {
            String uid = uid(req);
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> all = comments(req.store, req.param("videoId"), "0");
            for (Map<String, Object> c : Store.page(all, req.page(), req.pageSize())) {
                Map<String, Object> d = new LinkedHashMap<>();
                Map<String, Object> u = user(req.store, c.get("userId"));
                d.put("id", c.get("id"));
                d.put("commentUserId", c.get("userId"));
                d.put("commentUserIcon", u.get("photo"));
                d.put("userNickName", u.get("nickName"));
                d.put("commentContent", c.get("content"));
                d.put("commentDate", c.get("createTime"));
                d.put("isLike", uid != null && has(req.store, COMMENT_LIKES, "commentId", c.get("id"), uid) ? 1 : 0);
                d.put("likeNum", count(req.store, COMMENT_LIKES, "commentId", c.get("id")));
                out.add(d);
            }
            return Backend.ok(out);
        });
        b.on("base/app/commendVideo", req -> {
            String uid = uid(req);
            if (uid == null) return Backend.fail("5003", "请先登录");
            String content = req.param("commentContent", "").trim();
            if (content.isEmpty()) return Backend.fail("400", "请输入评论内容");
            return Backend.ok(addComment(req.store, uid, req.param("resourceId"), content, "0", "0", ""));
        });
        b.on("base/app/commentLikeOrCancle", req -> {
            String uid = uid(req);
            if (uid == null) return Backend.fail("5003", "请先登录");
            boolean liked = toggle(req.store, COMMENT_LIKES, "commentId", req.param("commentId"), uid);
            Map<String, Object> r = Backend.ok(null);
            r.put("msg", liked ? "点赞成功" : "取消点赞成功");
            return r;
        });

        // ---- comments, two levels (the feeds' comment sheet) ----
        b.on("fang/yuexiang/comments/video/getParentCommentsList", req -> {
            String uid = uid(req);
            String videoUser = req.param("videoUserId", "");
            int page = req.intParam("page", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.page(comments(req.store, req.param("videoId"), "0"), page, 10)) {
                Map<String, Object> d = commentView(req.store, c, uid, videoUser);
                d.put("replyNum", comments(req.store, req.param("videoId"), String.valueOf(c.get("id"))).size());
                d.put("shouqityype", 0);
                d.put("commentsListTwo", new ArrayList<>());
                out.add(d);
            }
            return Backend.ok(out);
        });
        b.on("fang/yuexiang/comments/video/getChildCommentsList", req -> {
            String uid = uid(req);
            String parent = req.param("parentCommentId");
            Map<String, Object> p = req.store.find(COMMENTS, "id", parent);
            if (p == null) return Backend.fail("404", "评论不存在");
            List<Map<String, Object>> replies = after(comments(req.store, String.valueOf(p.get("videoId")), parent),
                    "0".equals(req.param("lastCommentsId")) ? null : req.param("lastCommentsId"), 10);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : replies) out.add(commentView(req.store, c, uid, req.param("videoUserId", "")));
            return Backend.ok(out);
        });
        b.on("fang/yuexiang/comments/video/addCommentsInfo", req -> {
            String uid = uid(req);
            if (uid == null) return Backend.fail("5003", "请先登录");
            String content = req.param("commentsContent", "").trim();
            if (content.isEmpty()) return Backend.fail("400", "请输入评论内容");
            String videoId = req.param("videoId");
            if (req.store.find(VIDEOS, "id", videoId) == null) return Backend.fail("404", "视频不存在");
            String parent = req.param("parentCommentId", "0");
            String beId = req.param("beCommentsId", "0");
            String beUser = req.param("beCommentsUserId", "0");
            Map<String, Object> c = addComment(req.store, uid, videoId, content,
                    "0".equals(parent) ? "0" : parent, beId, "0".equals(beUser) ? "" : beUser);
            Map<String, Object> d = commentView(req.store, c, uid, req.param("videoUploadUserId", ""));
            if ("0".equals(parent)) {
                d.put("replyNum", 0);
                d.put("shouqityype", 0);
                d.put("commentsListTwo", new ArrayList<>());
            }
            return Backend.ok(d);
        });
        b.on("fang/yuexiang/comments/video/like/saveComments", req -> {
            String uid = uid(req);
            if (uid == null) return Backend.fail("5003", "请先登录");
            if (req.store.find(COMMENTS, "id", req.param("commentId")) == null) return Backend.fail("404", "评论不存在");
            toggle(req.store, COMMENT_LIKES, "commentId", req.param("commentId"), uid);
            return Backend.ok(null);
        });

        // ---- topics ----
        b.on("base/mine/getPopular", req -> {
            List<Map<String, Object>> all = new ArrayList<>(req.store.where(TOPICS, null, null));
            all.sort(Comparator.comparingInt((Map<String, Object> t) -> topicVideos(req.store, t).size()).reversed());
            return Backend.ok(topicList(Store.page(all, 1, 20)));
        });
        b.on("base/mine/getVagueTopic", req -> {
            String q = req.param("topicName", "").replace("#", "").replace("＃", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : req.store.where(TOPICS, null, null)) {
                if (String.valueOf(t.get("topicName")).contains(q)) out.add(t);
            }
            return Backend.ok(topicList(out));
        });
        b.on("base/app/getTopicInfo", req -> {
            Map<String, Object> t = req.store.find(TOPICS, "id", req.param("topicId"));
            if (t == null) return Backend.fail("404", "话题不存在");
            Map<String, Object> o = new LinkedHashMap<>(t);
            o.put("topicName", "#" + t.get("topicName"));
            int popular = 0;
            for (Map<String, Object> v : topicVideos(req.store, t)) popular += likeCount(req.store, v);
            o.put("popular", popular);
            return Backend.ok(o);
        });
        b.on("base/app/getTopicVidepList", req -> {
            Map<String, Object> t = req.store.find(TOPICS, "id", req.param("topicId"));
            if (t == null) return list(new ArrayList<>());
            List<Map<String, Object>> vs = topicVideos(req.store, t);
            vs.sort(Comparator.comparingLong((Map<String, Object> v) -> seq(v)).reversed());
            return list(infos(req, Store.page(vs, req.page(), req.pageSize()), req.page()));
        });

        // ---- reports ----
        b.on("base/app/report", req -> report(req, "video"));
        b.on("base/app/reportComment", req -> report(req, "comment"));
        b.on("fang/yuexiang/live/complain/save", req -> report(req, "live"));

        // ---- gifts ----
        b.on("base/app/selectGiftClass", req -> {
            Map<String, Object> r = Backend.ok(null);
            r.put("list", req.store.where(GIFT_CLASSES, null, null));
            return r;
        });
        b.on("base/app/getGiftList", req -> {
            String classId = req.param("classId", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : req.store.where(GIFTS, null, null)) {
                if (!classId.isEmpty() && !classId.equals(String.valueOf(g.get("classId")))) continue;
                Map<String, Object> v = new LinkedHashMap<>(g);
                v.put("damage", TrtcRoutes.DAMAGE); // the education room counts its 火豆 as price × damage
                out.add(v);
            }
            Map<String, Object> r = Backend.ok(null);
            r.put("list", out);
            return r;
        });
        b.on("new/app/getReWardOrder2", req -> {
            String uid = req.param("sender", uid(req));
            Map<String, Object> sender = uid == null ? null : req.store.find(CoreRoutes.USERS, "id", uid);
            if (sender == null) return Backend.fail("5003", "请先登录");
            Map<String, Object> gift = req.store.find(GIFTS, "id", req.param("giftId"));
            if (gift == null) return Backend.fail("404", "礼物不存在");
            int n = Math.max(1, req.intParam("giftNum", 1));
            double price = num(gift.get("basicPrice")) * n;
            // paid in peas (what the gift sheet shows), to the receiver
            if (!TrtcRoutes.pay(sender, req.store.find(CoreRoutes.USERS, "id", req.param("receiverUserid")), price)) {
                return Backend.fail("1005", "余额不足");
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("sender", uid);
            o.put("receiverUserid", req.param("receiverUserid"));
            o.put("resourceId", req.param("resourceId"));
            o.put("giftId", gift.get("id"));
            o.put("giftNum", n);
            o.put("price", price);
            o.put("createTime", now());
            req.store.insert(GIFT_ORDERS, o);
            Map<String, Object> r = Backend.ok(o);
            r.put("msg", "打赏成功");
            return r;
        });

        // ---- dictionaries, music ----
        b.on("base/app/getVideoClassify", req -> {
            String type = req.param("type", "1");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : req.store.where(DICT, "type", type)) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("label", d.get("label"));
                x.put("value", d.get("value"));
                out.add(x);
            }
            Map<String, Object> r = Backend.ok(null);
            r.put("sysDict", out);
            return r;
        });
        b.on("base/mine/getMusic", req -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : req.store.where(MUSIC, "musicType", req.param("musicType", ""))) {
                Map<String, Object> track = new LinkedHashMap<>(m);
                track.remove("file");
                track.put("playurl", "http://" + req.headers.getOrDefault("host", "127.0.0.1") + "/" + m.get("playurl"));
                all.add(track);
            }
            List<Map<String, Object>> page = Store.page(all, req.page(), req.pageSize());
            Map<String, Object> r = page.size() < req.pageSize() ? Backend.fail("204", "没有更多了") : Backend.ok(null);
            r.put("list", page);
            return r;
        });

        // the tracks' files (what the music picker downloads)
        b.on("music/*", req -> {
            Map<String, Object> m = req.store.find(MUSIC, "playurl", "music/" + req.path.substring(req.path.lastIndexOf('/') + 1));
            return m == null ? null : m.get("file");
        });

        // ---- dynamics (image and text posts) ----
        b.on("base/mine/releaseFriendCircle", req -> {
            String uid = uid(req);
            if (uid == null) return Backend.fail("5003", "请先登录");
            String content = req.param("content", "").trim();
            String pics = req.param("pics", "");
            if (content.isEmpty() && pics.isEmpty()) return Backend.fail("400", "请输入内容或选择图片");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userId", uid);
            d.put("content", content);
            d.put("pics", pics);
            d.put("visualRange", req.intParam("visualRange", 1));
            d.put("address", req.param("address", ""));
            d.put("latitude", req.param("latitude", ""));
            d.put("longitude", req.param("longitude", ""));
            d.put("createTime", now());
            d.put("createTimeLong", System.currentTimeMillis());
            Map<String, Object> r = Backend.ok(req.store.insert(DYNAMICS, d));
            r.put("msg", "发布成功");
            return r;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** A published video (what uploadVideo stores): the vod file's url, counters at 0, its #topics. */
    public static Map<String, Object> publish(Store store, String uid, String videoId, String host, Map<String, Object> fields) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", store.newId());
        v.put("vodId", videoId);
        v.put("userId", uid);
        v.put("videoTitle", "");
        v.put("videoDescribe", "");
        v.put("videoUrl", "http://" + host + "/vod/" + videoId + ".mp4");
        v.put("iconVideoUrl", "");
        v.put("classifyId", "0");
        v.put("longitude", "");
        v.put("latitude", "");
        for (String k : new String[]{"videoWidth", "videoHeight", "iconWidth", "iconHeight"}) v.put(k, "0");
        v.putAll(fields);
        v.put("playNum", 0);
        v.put("toNum", 0);
        v.put("createTime", now());
        List<String> topicIds = new ArrayList<>();
        List<String> topicNames = new ArrayList<>();
        Matcher m = TOPIC.matcher(String.valueOf(v.get("videoDescribe")));
        while (m.find()) {
            topicIds.add(String.valueOf(topic(store, m.group(1)).get("id")));
            topicNames.add(m.group(1));
        }
        v.put("topicIds", topicIds);
        // the names the user centre's video search reads
        v.put("title", v.get("videoTitle"));
        v.put("content", v.get("videoDescribe"));
        v.put("topic", String.join(" ", topicNames));
        return store.insert(VIDEOS, v);
    }

    /** Reference data nothing in the app creates: gift catalogue, classify and music dictionaries. */
    static void seedDictionaries(Store s) {
        if (!s.where(GIFT_CLASSES, null, null).isEmpty()) return;
        s.insert(GIFT_CLASSES, row("id", "1", "name", "热门"));
        s.insert(GIFTS, row("id", "1", "classId", "1", "name", "点赞", "basicPrice", "0", "discount", 1, "buyType", 1,
                "giftType", 1, "iconUrl", "", "cartoonUrlSvga", "", "content", ""));
        s.insert(GIFTS, row("id", "2", "classId", "1", "name", "小太阳", "basicPrice", "1", "discount", 1, "buyType", 1,
                "giftType", 1, "iconUrl", "", "cartoonUrlSvga", "", "content", ""));
        s.insert(GIFTS, row("id", "3", "classId", "1", "name", "火箭", "basicPrice", "100", "discount", 1, "buyType", 1,
                "giftType", 1, "iconUrl", "", "cartoonUrlSvga", "", "content", ""));
        String[][] videoTypes = {{"生活", "1"}, {"搞笑", "2"}, {"教育", "3"}};
        for (String[] t : videoTypes) s.insert(DICT, row("type", "1", "label", t[0], "value", t[1]));
        String[][] musicTypes = {{"热门", "hot"}, {"轻音乐", "light"}};
        for (String[] t : musicTypes) s.insert(DICT, row("type", "music", "label", t[0], "value", t[1]));
        s.insert(MUSIC, row("id", "1", "musicType", "hot", "musicname", "晴天", "author", "佚名", "icon", "", "playurl", "music/1.wav", "file", tone(440)));
        s.insert(MUSIC, row("id", "2", "musicType", "light", "musicname", "晨光", "author", "佚名", "icon", "", "playurl", "music/2.wav", "file", tone(660)));
    }

    /** A track's file: two seconds of a plain tone, as a WAV (8 kHz, 8 bit, mono). */
    static byte[] tone(double hz) {
        int n = 16000;
        java.nio.ByteBuffer w = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        w.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) w.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / 8000)));
        return w.array();
    }

    static String uid(Backend.Req req) {
        String id = req.userId();
        return id != null ? id : req.param("userId");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static long seq(Map<String, Object> v) {
        try {
            return Long.parseLong(String.valueOf(v.get("id")));
        } catch (Exception e) {
            return 0;
        }
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    static double dist(double lat1, double lon1, double lat2, double lon2) {
        if (Double.isNaN(lat1) || Double.isNaN(lon1)) return 0;
        double dy = lat1 - lat2, dx = (lon1 - lon2) * Math.cos(Math.toRadians(lat1));
        return dx * dx + dy * dy;
    }

    static List<Map<String, Object>> videos(Store s) {
        return new ArrayList<>(s.where(VIDEOS, null, null));
    }

    /** The rows after the one whose id is afterId (all when null/empty), at most size. */
    static List<Map<String, Object>> after(List<Map<String, Object>> rows, String afterId, int size) {
        int from = 0;
        if (afterId != null && !afterId.isEmpty()) {
            for (int i = 0; i < rows.size(); i++) {
                if (afterId.equals(String.valueOf(rows.get(i).get("id")))) {
                    from = i + 1;
                    break;
                }
            }
        }
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + size)));
    }

    static Map<String, Object> user(Store s, Object id) {
        Map<String, Object> u = s.find(CoreRoutes.USERS, "id", id);
        return u == null ? new LinkedHashMap<>() : u;
    }

    static boolean has(Store s, String table, String field, Object value, String uid) {
        for (Map<String, Object> r : s.where(table, field, value)) {
            if (uid.equals(String.valueOf(r.get("userId")))) return true;
        }
        return false;
    }

    static int count(Store s, String table, String field, Object value) {
        return s.where(table, field, value).size();
    }

    /** Adds or removes (uid, value) in table; true when it is there afterwards. */
    static boolean toggle(Store s, String table, String field, Object value, String uid) {
        synchronized (s.table(table)) {
            boolean removed = s.table(table).removeIf(r -> String.valueOf(value).equals(String.valueOf(r.get(field)))
                    && uid.equals(String.valueOf(r.get("userId"))));
            if (removed) return false;
            s.insert(table, row(field, value, "userId", uid, "createTime", now()));
            return true;
        }
    }

    static boolean follows(Store s, String uid, String other) {
        if (uid == null || other == null) return false;
        for (Map<String, Object> f : s.where(FOLLOWS, "userId", uid)) {
            if (other.equals(String.valueOf(f.get("followId")))) return true;
        }
        return false;
    }

    static int likeCount(Store s, Map<String, Object> v) {
        return count(s, VIDEO_LIKES, "videoId", v.get("id"));
    }

    static int intOf(Object o) {
        double d = num(o);
        return Double.isNaN(d) ? 0 : (int) d;
    }

    static Map<String, Object> bump(Backend.Req req, String field) {
        Map<String, Object> v = req.store.find(VIDEOS, "id", req.param("videoId"));
        if (v == null) return Backend.fail("404", "视频不存在");
        synchronized (v) {
            v.put(field, intOf(v.get(field)) + 1);
        }
        return Backend.ok(null);
    }

    static void behavior(Backend.Req req) {
        req.store.insert(BEHAVIORS, row("videoId", req.param("videoId"), "userId", uid(req),
                "deviceId", req.param("deviceId"), "type", req.param("type"), "createTime", now()));
    }

    static Map<String, Object> collect(Backend.Req req, boolean add) {
        String uid = uid(req);
        if (uid == null) return Backend.fail("5003", "请先登录");
        String videoId = req.param("resId", req.param("videoId")); // the share sheets send resId (resType 1: a video)
        boolean there = has(req.store, COLLECTS, "videoId", videoId, uid);
        if (add != there) toggle(req.store, COLLECTS, "videoId", videoId, uid);
        Map<String, Object> r = Backend.ok(null);
        r.put("msg", add ? "收藏成功" : "取消收藏成功");
        r.put("state", "200"); // what the share sheets read
        return r;
    }

    /** One feed item (HotVideo.DataBean) as the current user sees it. */
    static List<Map<String, Object>> feed(Backend.Req req, List<Map<String, Object>> vs) {
        String uid = uid(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vs) {
            StudyRoutes.reach(req.store, uid, v);
            Map<String, Object> u = user(req.store, v.get("userId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", v.get("id"));
            d.put("userId", v.get("userId"));
            d.put("nickName", u.get("nickName"));
            d.put("photo", u.get("photo"));
            for (String k : new String[]{"videoUrl", "iconVideoUrl", "videoDescribe", "videoWidth", "videoHeight",
                    "iconWidth", "iconHeight", "latitude", "longitude", "topicIds"}) {
                d.put(k, v.get(k));
            }
            d.put("likeNum", String.valueOf(likeCount(req.store, v)));
            d.put("commentNum", String.valueOf(count(req.store, COMMENTS, "videoId", v.get("id"))));
            d.put("toNum", String.valueOf(intOf(v.get("toNum"))));
            d.put("playNum", String.valueOf(intOf(v.get("playNum"))));
            d.put("like", uid != null && has(req.store, VIDEO_LIKES, "videoId", v.get("id"), uid));
            d.put("relate", follows(req.store, uid, String.valueOf(v.get("userId"))));
            d.put("fans", follows(req.store, String.valueOf(v.get("userId")), uid));
            d.put("live", TrtcRoutes.live(TrtcRoutes.roomOf(req.store, v.get("userId"))));
            goodsAndShop(req.store, v.get("userId"), d);
            d.put("showType", "1");
            d.put("advertUrl", v.get("advertUrl") == null ? "" : v.get("advertUrl"));
            d.put("audit_time", v.get("createTime"));
            d.put("sortNum", seq(v));
            out.add(d);
        }
        return out;
    }

    /** One list item (VideoInfoBean). */
    static List<Map<String, Object>> infos(Backend.Req req, List<Map<String, Object>> vs, int page) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vs) out.add(videoInfo(req, v, page));
        return out;
    }

    static Map<String, Object> videoInfo(Backend.Req req, Map<String, Object> v) {
        return videoInfo(req, v, 1);
    }

    static Map<String, Object> videoInfo(Backend.Req req, Map<String, Object> v, int page) {
        String uid = uid(req);
        StudyRoutes.reach(req.store, uid, v);
        Map<String, Object> u = user(req.store, v.get("userId"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", v.get("id"));
        d.put("videoId", v.get("vodId"));
        d.put("userId", v.get("userId"));
        d.put("nickName", u.get("nickName"));
        d.put("photo", u.get("photo"));
        for (String k : new String[]{"videoUrl", "iconVideoUrl", "videoDescribe", "iconWidth", "iconHeight"}) {
            d.put(k, v.get(k));
        }
        d.put("likeNum", likeCount(req.store, v));
        d.put("commentNum", String.valueOf(count(req.store, COMMENTS, "videoId", v.get("id"))));
        d.put("toNum", String.valueOf(intOf(v.get("toNum"))));
        d.put("isLike", uid != null && has(req.store, VIDEO_LIKES, "videoId", v.get("id"), uid) ? 1 : 0);
        d.put("auditFlag", 0);
        d.put("page", page);
        d.put("sortNum", seq(v));
        goodsAndShop(req.store, v.get("userId"), d);
        return d;
    }

    /** The author's goods link (goods on sale) and shop (a store application the operators passed). */
    static void goodsAndShop(Store s, Object userId, Map<String, Object> d) {
        d.put("whereisGoods", !MineRoutes.myGoods(s, String.valueOf(userId), "0").isEmpty());
        Map<String, Object> shop = null;
        for (Map<String, Object> a : s.where(ImRoutes.STORE_APPLIES, "userId", userId)) if ("200".equals(String.valueOf(a.get("status")))) shop = a;
        d.put("shopId", shop == null ? "" : shop.get("id"));
        d.put("sellerShow", shop == null ? 0 : 1);
    }

    /** {"status":"200","msg":..,"list":[..]} as the list beans read it. */
    static Map<String, Object> list(List<Map<String, Object>> items) {
        Map<String, Object> r = Backend.ok(null);
        r.put("list", items);
        return r;
    }

    static Map<String, Object> topic(Store s, String name) {
        synchronized (s.table(TOPICS)) {
            Map<String, Object> t = s.find(TOPICS, "topicName", name);
            if (t != null) return t;
            return s.insert(TOPICS, row("topicName", name, "topicImg", "", "topicExplain", "", "createTime", now()));
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> topicVideos(Store s, Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : videos(s)) {
            Object ids = v.get("topicIds");
            if (ids instanceof List && ((List<Object>) ids).contains(String.valueOf(t.get("id")))) out.add(v);
        }
        return out;
    }

    static List<Map<String, Object>> topicList(List<Map<String, Object>> ts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : ts) out.add(row("id", t.get("id"), "topicName", "#" + t.get("topicName")));
        return out;
    }

    static List<Map<String, Object>> comments(Store s, String videoId, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where(COMMENTS, "videoId", videoId)) {
            if (parent.equals(String.valueOf(c.get("parentCommentId")))) out.add(c);
        }
        if ("0".equals(parent)) out.sort(Comparator.comparingLong((Map<String, Object> c) -> seq(c)).reversed());
        else out.sort(Comparator.comparingLong(VideoRoutes::seq));
        return out;
    }

    static Map<String, Object> addComment(Store s, String uid, String videoId, String content, String parent,
                                          String beId, String beUser) {
        return s.insert(COMMENTS, row("videoId", videoId, "userId", uid, "content", content,
                "parentCommentId", parent, "beCommentsId", beId, "beCommentsUserId", beUser, "createTime", now()));
    }

    /** CommendNew/CommendNewTwo.ObjBean */
    static Map<String, Object> commentView(Store s, Map<String, Object> c, String uid, String videoUser) {
        Map<String, Object> u = user(s, c.get("userId"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", c.get("id"));
        d.put("commentsUserId", c.get("userId"));
        d.put("commentsUserNickname", u.get("nickName"));
        d.put("commentsUserPhoto", u.get("photo"));
        Object be = c.get("beCommentsUserId");
        d.put("beCommentsUserNickname", be == null || String.valueOf(be).isEmpty() ? "" : user(s, be).get("nickName"));
        d.put("commentsContent", c.get("content"));
        d.put("showTime", c.get("createTime"));
        d.put("givelikeNum", count(s, COMMENT_LIKES, "commentId", c.get("id")));
        d.put("tfGiveLike", uid != null && has(s, COMMENT_LIKES, "commentId", c.get("id"), uid) ? 1 : 0);
        d.put("tfAuthorLike", videoUser != null && !videoUser.isEmpty() && has(s, COMMENT_LIKES, "commentId", c.get("id"), videoUser) ? 1 : 0);
        d.put("tfAuthorComments", String.valueOf(c.get("userId")).equals(videoUser) ? 1 : 0);
        return d;
    }

    static Map<String, Object> latestComment(Store s, String videoId) {
        List<Map<String, Object>> cs = comments(s, videoId, "0");
        if (cs.isEmpty()) return null;
        Map<String, Object> u = user(s, cs.get(0).get("userId"));
        return row("nickname", u.get("nickName"), "content", cs.get(0).get("content"), "photo", u.get("photo"));
    }

    static Map<String, Object> report(Backend.Req req, String kind) {
        String uid = uid(req);
        if (uid == null) uid = req.param("userId");
        if (uid == null || uid.isEmpty()) return Backend.fail("5003", "请先登录");
        String reason = req.param("reason", "");
        if (reason.isEmpty() && req.param("content") == null && req.param("type") == null) {
            return Backend.fail("400", "请选择举报理由");
        }
        Map<String, Object> r = new LinkedHashMap<>(req.data().size() > 0 ? toMap(req) : new LinkedHashMap<>());
        r.put("kind", kind);
        r.put("userId", uid);
        r.put("createTime", now());
        req.store.insert(REPORTS, r);
        Map<String, Object> ok = Backend.ok(null);
        ok.put("msg", "举报成功");
        return ok;
    }

    static Map<String, Object> toMap(Backend.Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        req.data().entrySet().forEach(e -> m.put(e.getKey(), e.getValue().isJsonPrimitive()
                ? e.getValue().getAsString() : e.getValue().toString()));
        return m;
    }
}
