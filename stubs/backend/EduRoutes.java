// Part of the backend stand-in: the children's library (books, labels, shelf, comments, videos),
// babies and their lending service, pay records and the big gift pack, homework between teachers
// and parents, the teacher's classes and watch history. Paths are TsgApiService's and
// TeacherApiService's ("/fang/yuexiang/..." from the host root, "new/fang/..." when relative).
// The catalogue (regions, schools, books, ads, ...) is seeded; everything users do is kept.
package backend;

import static backend.Store.row;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EduRoutes {

    static final String P = "fang/yuexiang/";
    static final String BOOKS = "edu_books", BABIES = "edu_babies", TEACHERS = "edu_teachers",
            COLLECTS = "edu_collects", MAKES = "edu_makes", LOANS = "edu_loans", COMMENTS = "edu_comments",
            VCOMMENTS = "edu_video_comments", LIKES = "edu_comment_likes", VIDEOS = "edu_videos",
            VCOLLECTS = "edu_video_collects", PAYS = "edu_pay_records", GIFTS = "edu_gift_packs",
            GIFT_ORDERS = "edu_gift_orders", HOMEWORK = "edu_homework", USER_HOMEWORK = "edu_user_homework",
            NOTICES = "edu_homework_notices", LOSSES = "edu_report_loss", WATCH = "edu_watch_records",
            LESSONS = "edu_lessons";
    /** The dictionary TrtcRoutes serves at data/dict/getDictList (key, value, label). */
    static final String DICT = TrtcRoutes.DICT;

    /** 借阅服务费（分）与服务时长 */
    static final int SERVICE_MONEY = 9900;
    static final long SERVICE_DAYS = 365;

    public static void register(Backend b) {
        Store s = b.store();
        seed(s);

        // ---- regions, schools, classes (Sheng: status is read as a string) ----
        b.on(P + "sys/config/getArovince", r -> Backend.ok(s.where("edu_provinces", null, null)));
        b.on(P + "sys/config/getCity", r -> Backend.ok(s.where("edu_cities", "provinceId", r.param("provinceId"))));
        b.on(P + "sys/config/getDistrict", r -> Backend.ok(s.where("edu_districts", "cityId", r.param("cityId"))));
        b.on(P + "baby/info/getSchool", r -> Backend.ok(s.where("edu_schools", "districtId", r.param("districtId"))));
        b.on(P + "baby/info/getClasses", r -> Backend.ok(s.where("edu_classes", "kindergartenId", r.param("kindergartenId"))));
        b.on(P + "sys/config/getConfigByCode", r -> {
            Map<String, Object> c = s.find("edu_configs", "code", r.param("code"));
            return c == null ? Backend.fail("201", "没有该配置") : Backend.ok(c);
        });
        b.on(P + "sys/advetise/getAdvetiseByType", r -> Backend.ok(s.where("edu_ads", "type", r.param("type"))));
        for (Map<String, Object> a : s.where("edu_ads", null, null)) {
            CoreRoutes.page(b, String.valueOf(a.get("adveUrl")), String.valueOf(a.get("name")), a.get("name") + "：精选绘本与课程。");
        }

        // ---- the catalogue ----
        b.on(P + "book/recomlable/getRecomLable", r -> Backend.ok(s.where("edu_recom_labels", null, null)));
        b.on(P + "book/book/getBookListByRecomLableId", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> book : s.where(BOOKS, null, null)) {
                if (((List<?>) book.get("recomLabels")).contains(r.param("recommendLableId"))) out.add(bookItem(s, book, null));
            }
            return Backend.ok(out);
        });
        b.on(P + "book/book/getLabelType", r -> Backend.ok(s.where("edu_label_types", null, null)));
        b.on(P + "book/book/getBookLabelByTypeId", r -> Backend.ok(s.where("edu_labels", "labelTypeId", r.param("labelTypeId"))));
        b.on(P + "book/book/getBookListByBookLabelId", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> book : s.where(BOOKS, null, null)) {
                if (((List<?>) book.get("labels")).contains(r.param("bookLabelId"))) rows.add(book);
            }
            return Backend.ok(items(s, Store.page(byLabelType(s, rows, r), r.intParam("page", 1), 10), r.param("kindergartenId")));
        });
        b.on(P + "book/book/getBookListByName", r -> {
            String name = r.param("name", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> book : s.where(BOOKS, null, null)) {
                if (String.valueOf(book.get("name")).contains(name) || String.valueOf(book.get("textName")).contains(name)) rows.add(book);
            }
            return Backend.ok(items(s, Store.page(byLabelType(s, rows, r), r.intParam("page", 1), 10), r.param("kindergartenId")));
        });
        b.on(P + "book/book/getBookListByIsbn", r ->
                Backend.ok(items(s, byLabelType(s, s.where(BOOKS, "isbn", r.param("isbn")), r), r.param("kindergartenId"))));
        // 猜你喜欢：与这本书有相同标签的其他书
        b.on(P + "book/book/getLikeBookListById", r -> Backend.ok(items(s, Store.page(alike(s, r.param("bookId")), r.intParam("page", 1), 6), null)));
        b.on(P + "book/book/getLikeBookMoreListById", r ->
                Backend.ok(items(s, Store.page(byLabelType(s, alike(s, r.param("bookId")), r), r.intParam("page", 1), 10), r.param("kindergartenId"))));
        b.on(P + "book/book/getBookManageById", r -> {
            Map<String, Object> book = s.find(BOOKS, "bookId", r.param("bookId"));
            if (book == null) return Backend.fail("201", "图书不存在");
            book.put("readNo", num(book.get("readNo")) + 1);
            Map<String, Object> o = new LinkedHashMap<>();
            for (String k : new String[]{"bookId", "name", "coverUrl", "introduction", "publishing"}) o.put(k, book.get(k));
            JsonArray labels = new JsonArray();
            for (Object id : (List<?>) book.get("labels")) {
                JsonObject l = new JsonObject();
                l.addProperty("labelId", String.valueOf(id));
                l.addProperty("labelName", String.valueOf(s.find("edu_labels", "bookLabelId", id).get("label")));
                labels.add(l);
            }
            o.put("commonLabel", labels.toString());
            String uid = r.userId();
            o.put("isCollect", uid != null && collect(s, uid, book.get("bookId")) != null ? "1" : "0");
            return Backend.ok(o);
        });
        b.on(P + "book/book/getBookAffixByBookId", r -> {
            Map<String, Object> book = s.find(BOOKS, "bookId", r.param("bookId"));
            if (book == null) return Backend.fail("201", "图书不存在");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("readNo", String.valueOf(book.get("readNo")));
            o.put("collectNo", String.valueOf(s.where(COLLECTS, "bookId", book.get("bookId")).size()));
            o.put("comment", String.valueOf(s.where(COMMENTS, "bookId", book.get("bookId")).size()));
            o.put("remainingBooks", String.valueOf(remaining(s, book, r.param("kindergartenId"))));
            return Backend.ok(o);
        });

        // ---- favourites, reservations, the shelf ----
        b.on(P + "book/book/addBookCollect", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            if (s.find(BOOKS, "bookId", r.param("bookId")) == null) return Backend.fail("201", "图书不存在");
            if (collect(s, uid, r.param("bookId")) != null) return Backend.fail("201", "已收藏");
            s.insert(COLLECTS, row("userId", uid, "bookId", r.param("bookId"), "createTime", System.currentTimeMillis()));
            return Backend.ok(null);
        });
        b.on(P + "book/book/delBookCollect", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> c = collect(s, uid, r.param("bookId"));
            if (c == null) return Backend.fail("201", "未收藏");
            s.delete(COLLECTS, "id", c.get("id"));
            return Backend.ok(null);
        });
        // 预约：宝宝须已开通借阅服务（否则 206），书在宝宝的园里须有余量
        b.on(P + "book/book/addBookMake", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> baby = s.find(BABIES, "babyId", r.param("babyId"));
            if (baby == null || !uid.equals(baby.get("parentsUserId"))) return Backend.fail("201", "请选择宝宝");
            if (!serviceOpen(baby)) return Backend.fail("206", "宝宝还未开通借阅服务");
            Map<String, Object> book = s.find(BOOKS, "bookId", r.param("bookId"));
            if (book == null) return Backend.fail("201", "图书不存在");
            for (Map<String, Object> m : s.where(MAKES, "babyId", baby.get("babyId"))) {
                if (m.get("bookId").equals(book.get("bookId"))) return Backend.fail("201", "已经预约过这本书");
            }
            String kid = String.valueOf(baby.get("kindergartenId"));
            if (remaining(s, book, kid) <= 0) return Backend.fail("201", "这本书已借完");
            s.insert(MAKES, row("userId", uid, "babyId", baby.get("babyId"), "bookId", book.get("bookId"),
                    "kindergartenId", kid, "status", "1", "createTime", System.currentTimeMillis()));
            return Backend.ok(null);
        });
        b.on(P + "book/book/delBookMake", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            for (Map<String, Object> m : s.where(MAKES, "userId", uid)) {
                if (m.get("bookId").equals(r.param("bookId")) && m.get("babyId").equals(r.param("babyId"))) {
                    s.delete(MAKES, "id", m.get("id"));
                    return Backend.ok(null);
                }
            }
            return Backend.fail("201", "没有这条预约");
        });
        b.on(P + "book/bookshelf/getMyCollectionBook", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Store.page(s.where(COLLECTS, "userId", uid), r.intParam("page", 1), 10)) {
                Map<String, Object> book = s.find(BOOKS, "bookId", c.get("bookId"));
                out.add(shelfItem(s, book));
            }
            return Backend.ok(out);
        });
        b.on(P + "book/bookshelf/getMyAppointmentBook", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : Store.page(s.where(MAKES, "userId", uid), r.intParam("page", 1), 10)) {
                Map<String, Object> book = s.find(BOOKS, "bookId", m.get("bookId"));
                Map<String, Object> o = shelfItem(s, book);
                Map<String, Object> baby = s.find(BABIES, "babyId", m.get("babyId"));
                o.put("babyId", m.get("babyId"));
                o.put("babyName", baby == null ? "" : baby.get("name"));
                o.put("kindergartenId", m.get("kindergartenId"));
                o.put("remainingBooks", String.valueOf(remaining(s, book, String.valueOf(m.get("kindergartenId")))));
                // 预约保留 48 小时
                long left = 48 - (System.currentTimeMillis() - num(m.get("createTime"))) / 3600000L;
                o.put("restHour", String.valueOf(Math.max(0, left)));
                o.put("status", m.get("status"));
                out.add(o);
            }
            return Backend.ok(out);
        });
        b.on(P + "book/bookshelf/getMyLoanBook", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : Store.page(s.where(LOANS, "userId", uid), r.intParam("page", 1), 10)) {
                Map<String, Object> book = s.find(BOOKS, "bookId", l.get("bookId"));
                Map<String, Object> o = shelfItem(s, book);
                Map<String, Object> baby = s.find(BABIES, "babyId", l.get("babyId"));
                o.put("babyName", baby == null ? "" : baby.get("name"));
                o.put("remainingBooks", String.valueOf(remaining(s, book, String.valueOf(l.get("kindergartenId")))));
                o.put("borrowStatus", l.get("borrowStatus"));
                out.add(o);
            }
            return Backend.ok(out);
        });
        // 借阅排行：按宝宝的借阅次数
        b.on(P + "book/bookshelf/getBorrowRankList", r -> {
            Map<Object, Integer> count = new LinkedHashMap<>();
            for (Map<String, Object> l : s.where(LOANS, null, null)) count.merge(l.get("babyId"), 1, Integer::sum);
            List<Map.Entry<Object, Integer>> entries = new ArrayList<>(count.entrySet());
            entries.sort((x, y) -> y.getValue() - x.getValue());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Object, Integer> e : entries) {
                Map<String, Object> baby = s.find(BABIES, "babyId", e.getKey());
                if (baby == null) continue;
                out.add(row("babyName", baby.get("name"), "headUrl", baby.get("headUrl"), "num", String.valueOf(e.getValue())));
            }
            return Backend.ok(out);
        });

        // ---- book comments (the video part's CommendNew shape) ----
        comments(b, s, COMMENTS, "bookId", P + "book/comments/");
        comments(b, s, VCOMMENTS, "bookVideoId", P + "book/bookvideocomments/");

        // ---- reading guide ----
        b.on(P + "sys/config/getPractice", r -> {
            List<Map<String, Object>> ps = s.where("edu_practices", "bookId", r.param("bookId"));
            int page = r.intParam("page", 1);
            return ps.size() < page ? Backend.fail("201", "这本书还没有攻略") : Backend.ok(ps.get(page - 1));
        });
        b.on(P + "sys/config/getPracticeContent", r -> Backend.ok(s.where("edu_practice_contents", "practiceId", r.param("practiceId"))));

        // ---- picture-book videos ----
        b.on(P + "book/bookvideo/getBookVideo", r -> {
            Map<String, Object> v = s.find(VIDEOS, "bookId", r.param("bookId"));
            return Backend.ok(v == null ? null : videoInfo(s, v, r.userId()));
        });
        b.on(P + "book/bookvideo/addBookVideoPlayNum", r -> {
            Map<String, Object> v = s.find(VIDEOS, "id", r.param("bookVideoId"));
            if (v == null) return Backend.fail("201", "视频不存在");
            v.put("browerNum", num(v.get("browerNum")) + 1);
            return Backend.ok(null);
        });
        b.on(P + "book/bookvideo/addBookVideoCollection", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            if (s.find(VIDEOS, "id", r.param("bookvideoId")) == null) return Backend.fail("201", "视频不存在");
            if (videoCollect(s, uid, r.param("bookvideoId")) != null) return Backend.fail("201", "已收藏");
            s.insert(VCOLLECTS, row("userId", uid, "bookVideoId", r.param("bookvideoId")));
            return Backend.ok(null);
        });
        b.on(P + "book/bookvideo/cancelBookVideoCollection", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> c = videoCollect(s, uid, r.param("bookvideoId"));
            if (c == null) return Backend.fail("201", "未收藏");
            s.delete(VCOLLECTS, "id", c.get("id"));
            return Backend.ok(null);
        });
        // 看绘本视频须有一个宝宝开通了借阅服务
        b.on(P + "uc/user/isWatchVideo", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            boolean open = false;
            for (Map<String, Object> baby : s.where(BABIES, "parentsUserId", uid)) open |= serviceOpen(baby);
            return Backend.ok(open);
        });

        // ---- babies ----
        b.on(P + "baby/info/getmyBabyInfo", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> baby : s.where(BABIES, "parentsUserId", uid)) {
                out.add(row("babyId", baby.get("babyId"), "name", baby.get("name"), "headUrl", baby.get("headUrl"),
                        "grade", baby.get("classesName"), "kindergartenId", baby.get("kindergartenId"),
                        "kindergartenName", baby.get("kindergartenName")));
            }
            return Backend.ok(out);
        });
        b.on(P + "baby/info/getBabyInfo", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> baby = s.find(BABIES, "babyId", r.param("babyId"));
            if (baby == null || !uid.equals(baby.get("parentsUserId"))) return Backend.fail("201", "宝宝不存在");
            return Backend.ok(baby);
        });
        b.on(P + "baby/info/insertBaby", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> baby = new LinkedHashMap<>();
            String id = s.newId();
            baby.put("id", id);
            baby.put("babyId", id);
            baby.put("parentsUserId", uid);
            baby.put("serviceExpire", "");
            baby.put("startTime", "");
            String err = fillBaby(s, baby, r);
            if (err != null) return Backend.fail("201", err);
            s.insert(BABIES, baby);
            return Backend.ok(null);
        });
        b.on(P + "baby/info/updateBaby", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> baby = s.find(BABIES, "babyId", r.param("babyId"));
            if (baby == null || !uid.equals(baby.get("parentsUserId"))) return Backend.fail("201", "宝宝不存在");
            Map<String, Object> copy = new LinkedHashMap<>(baby);
            String err = fillBaby(s, copy, r);
            if (err != null) return Backend.fail("201", err);
            baby.putAll(copy);
            return Backend.ok(null);
        });
        // 取书码：每个宝宝的服务状态与二维码内容
        b.on(P + "book/book/getBookCode", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> baby : s.where(BABIES, "parentsUserId", uid)) {
                out.add(row("babyId", baby.get("babyId"), "name", baby.get("name"), "headUrl", baby.get("headUrl"),
                        "grade", baby.get("classesName"), "kindergartenName", baby.get("kindergartenName"),
                        "parentsUserId", uid, "check", String.valueOf(Math.abs((uid + baby.get("babyId")).hashCode())),
                        "platForm", "2", "state", serviceOpen(baby) ? "1" : "0",
                        "startTime", baby.get("startTime"), "serviceExpire", baby.get("serviceExpire"),
                        "time", System.currentTimeMillis()));
            }
            return Backend.ok(out);
        });
        b.on(P + "baby/info/getOpeningHours", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> out = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> baby : s.where(BABIES, "parentsUserId", uid)) {
                Object kid = baby.get("kindergartenId");
                if (seen.contains(kid)) continue;
                seen.add(kid);
                out.add(row("schoolName", baby.get("kindergartenName"), "list", s.where("edu_opening_hours", "kindergartenId", kid)));
            }
            return Backend.ok(out);
        });

        // ---- lending service, loss fees, pay records ----
        b.on(P + "baby/info/openBabyService", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> baby = s.find(BABIES, "babyId", r.param("babyId"));
            if (baby == null || !uid.equals(baby.get("parentsUserId"))) return Backend.fail("201", "宝宝不存在");
            if (serviceOpen(baby)) return Backend.fail("205", "宝宝已开通借阅服务");
            return Backend.ok(payView(baby, payRecord(s, uid, baby, 1, "借阅服务", SERVICE_MONEY),
                    "借阅服务费" + SERVICE_MONEY / 100 + "元/年\\n开通后可在园内借阅、预约图书，观看绘本视频"));
        });
        b.on(P + "library/reportloss/getReportLossMoney", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            return Backend.ok(String.valueOf(lossOwed(s, r.param("babyId"))));
        });
        b.on(P + "library/reportloss/getBabyReportLossList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            return Backend.ok(Store.page(s.where(LOSSES, "babyId", r.param("babyId")), r.intParam("page", 1), 10));
        });
        b.on(P + "library/reportloss/openBabyReportLossMoney", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> baby = s.find(BABIES, "babyId", r.param("babyId"));
            if (baby == null || !uid.equals(baby.get("parentsUserId"))) return Backend.fail("201", "宝宝不存在");
            int owed = lossOwed(s, r.param("babyId"));
            if (owed <= 0) return Backend.fail("205", "没有需要缴纳的费用");
            return Backend.ok(payView(baby, payRecord(s, uid, baby, 2, "报损逾期缴费", owed), "报损逾期费用，缴纳后可继续借阅"));
        });
        b.on(P + "order/aliPay/doPay", r -> doPay(s, r, false));
        b.on(P + "order/wechatpay/doPay", r -> doPay(s, r, true));
        b.on(P + "order/orderDetail/getOrderList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : Store.page(s.where(PAYS, "userId", uid), r.intParam("page", 1), 10)) {
                out.add(row("payRecordId", p.get("id"), "outTradeNo", p.get("outTradeNo"), "type", p.get("type"),
                        "payRecordType", p.get("remark"), "payRecordStatus", p.get("status"),
                        "bgpOrderStatus", p.get("bgpOrderStatus"), "payChannel", p.get("payChannel"),
                        "money", String.valueOf(p.get("money")), "createTime", p.get("createTime")));
            }
            return Backend.ok(out);
        });
        b.on(P + "order/orderDetail/getOrderDetail", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> p = s.find(PAYS, "id", r.param("orderId"));
            if (p == null || !uid.equals(p.get("userId"))) return Backend.fail("201", "订单不存在");
            return Backend.ok(row("outTradeNo", p.get("outTradeNo"), "payRecordType", p.get("remark"),
                    "payRecordStatus", p.get("status"), "money", String.valueOf(p.get("money")),
                    "actualMoney", "2".equals(p.get("status")) ? String.valueOf(p.get("money")) : "0",
                    "createTime", p.get("createTime")));
        });

        // ---- the big gift pack ----
        b.on(P + "uc/bigGiftPack/findBigGiftPackGoodsList", r -> Backend.ok(s.where(GIFTS, null, null)));
        b.on(P + "uc/bigGiftPack/bigGiftPackPlaceAnOrder", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> g = s.find(GIFTS, "id", r.param("bgpId"));
            if (g == null) return Backend.fail("201", "礼包不存在");
            if (num(g.get("stock")) <= 0) return Backend.fail("201", "礼包已售完");
            int price = Integer.parseInt(String.valueOf(g.get("promotionPrice"))) * 100; // yuan, paid in cents as every pay record
            Map<String, Object> pay = payRecord(s, uid, null, 7, String.valueOf(g.get("bgpName")), price);
            pay.put("bgpId", g.get("id"));
            pay.put("bgpOrderStatus", "1");
            return Backend.ok(row("recordId", pay.get("outTradeNo"), "subject", g.get("bgpName"),
                    "body", String.valueOf(g.get("remarks")), "totalAmount", String.valueOf(price)));
        });
        // 已付款的礼包订单（兑换码在付款时生成）
        b.on(P + "uc/bigGiftPack/bigGiftPackOrderList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            return Backend.ok(s.where(GIFT_ORDERS, "userId", uid));
        });
        b.on(P + "uc/bigGiftPack/findOrderInfo", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> o = s.find(GIFT_ORDERS, "outTradeNo", r.param("outTradeNo"));
            if (o == null) {
                Map<String, Object> p = s.find(PAYS, "outTradeNo", r.param("outTradeNo"));
                if (p == null || !uid.equals(p.get("userId"))) return Backend.fail("201", "订单不存在");
                Map<String, Object> g = s.find(GIFTS, "id", p.get("bgpId"));
                return Backend.ok(row("bgpName", p.get("remark"), "orderNum", p.get("outTradeNo"), "orderStatus", "1",
                        "marketPrice", g == null ? "" : g.get("marketPrice"), "promotionPrice", String.valueOf((long) num(p.get("money")) / 100),
                        "importCreateDate", p.get("createTime"), "logisticName", "", "logisticNum", ""));
            }
            return uid.equals(o.get("userId")) ? Backend.ok(o) : Backend.fail("201", "订单不存在");
        });
        b.on(P + "uc/bigGiftPack/saveReceiveSmartBraceletAddress", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> o = s.find(GIFT_ORDERS, "id", r.param("orderId"));
            if (o == null || !uid.equals(o.get("userId"))) return Backend.fail("201", "订单不存在");
            for (String k : new String[]{"consignee", "consigneePhone", "province", "city", "area", "street"}) {
                if (r.param(k, "").isEmpty()) return Backend.fail("201", "请填写完整的收货地址");
            }
            o.put("address", row("consignee", r.param("consignee"), "consigneePhone", r.param("consigneePhone"),
                    "province", r.param("province"), "city", r.param("city"), "area", r.param("area"), "street", r.param("street")));
            return Backend.ok(null);
        });

        // ---- homework: parents ----
        b.on(P + "edu/homework/getBabyHomework", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> uh : Store.page(s.where(USER_HOMEWORK, "babyId", r.param("babyId")), r.intParam("pageNo", 1), 10)) {
                Map<String, Object> hw = s.find(HOMEWORK, "id", uh.get("homeworkId"));
                out.add(row("id", uh.get("id"), "homeworkId", hw.get("id"), "content", hw.get("content"),
                        "photo", hw.get("photo"), "status", uh.get("status"), "createDate", hw.get("createDate")));
            }
            return Backend.ok(out);
        });
        b.on(P + "edu/homework/saveUserHomework", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> uh = s.find(USER_HOMEWORK, "id", r.param("id"));
            if (uh == null || !uh.get("homeworkId").equals(r.param("homeworkId"))) return Backend.fail("201", "作业不存在");
            Map<String, Object> baby = s.find(BABIES, "babyId", uh.get("babyId"));
            if (baby == null || !uid.equals(baby.get("parentsUserId"))) return Backend.fail("201", "作业不存在");
            uh.put("status", "1");
            uh.put("content", r.param("content", ""));
            uh.put("photo", r.param("photo", ""));
            return Backend.ok(null);
        });
        b.on(P + "edu/homeworkNotice/getBabyHomeworkNoticeNew", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> last = null;
            for (Map<String, Object> n : s.where(NOTICES, "userId", uid)) if ("0".equals(n.get("read"))) last = n;
            return Backend.ok(last == null ? null : row("id", last.get("id"), "content", last.get("content")));
        });
        b.on(P + "edu/homeworkNotice/updateHomeworkNotice", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> n = s.find(NOTICES, "id", r.param("noticeId"));
            if (n == null || !uid.equals(n.get("userId"))) return Backend.fail("201", "通知不存在");
            n.put("read", "1");
            return Backend.ok(null);
        });

        // ---- teachers ----
        b.on(P + "uc/register/userRegister", r -> {
            String phone = r.param("phone", "");
            String pwd = r.param("userPassword", "");
            if (phone.length() != 11) return Backend.fail("202", "手机号不正确");
            if (!CoreApiRoutes.checkCode(s, phone, r.param("checkNum"))) return Backend.fail("300", "验证码错误");
            boolean teacher = "1".equals(r.param("teacher"));
            Map<String, Object> school = s.find("edu_schools", "kindergartenId", r.param("kindergartenId"));
            if (teacher && school == null) return Backend.fail("201", "教师注册必须选择学校");
            Map<String, Object> user = CoreRoutes.createUser(s, phone, pwd);
            if (user == null) return Backend.fail("201", "该手机号已注册");
            if (teacher) {
                s.insert(TEACHERS, row("userId", user.get("id"), "name", user.get("nickName"), "phone", phone,
                        "kindergartenId", school.get("kindergartenId"), "kindergartenName", school.get("kindergartenName")));
            }
            return Backend.ok(null);
        });
        b.on(P + "edu/teacher/existsTeacher", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            return Backend.ok(s.find(TEACHERS, "userId", uid) != null ? "1" : "0");
        });
        b.on(P + "edu/teacher/getMineEduTeacher", r -> {
            Map<String, Object> t = teacher(s, r);
            return t == null ? Backend.fail("201", "你不是老师") : Backend.ok(row("eduTeacherDTO", t));
        });
        b.on(P + "edu/teacher/getTeacherClassList", r -> {
            Map<String, Object> t = teacher(s, r);
            if (t == null) return Backend.fail("201", "你不是老师");
            List<Object> classes = new ArrayList<>();
            for (Map<String, Object> c : s.where("edu_classes", "kindergartenId", t.get("kindergartenId"))) {
                List<Map<String, Object>> babies = s.where(BABIES, "classesId", c.get("classesId"));
                classes.add(row("classId", c.get("classesId"), "className", c.get("name"),
                        "studentNum", String.valueOf(babies.size()), "parentNum", String.valueOf(parents(babies))));
            }
            return Backend.ok(row("kindergartenName", t.get("kindergartenName"), "classkindergartenDOList", classes));
        });
        b.on(P + "edu/teacher/getClassAddressList", r -> {
            Map<String, Object> t = teacher(s, r);
            if (t == null) return Backend.fail("201", "你不是老师");
            Map<String, Object> c = s.find("edu_classes", "classesId", r.param("classId"));
            if (c == null || !c.get("kindergartenId").equals(t.get("kindergartenId"))) return Backend.fail("201", "班级不存在");
            List<Map<String, Object>> babies = s.where(BABIES, "classesId", c.get("classesId"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> baby : babies) {
                Map<String, Object> parent = s.find(CoreRoutes.USERS, "id", baby.get("parentsUserId"));
                list.add(row("babyId", baby.get("babyId"), "stuName", baby.get("name"),
                        "sex", "1".equals(baby.get("relationship")) ? "1" : "2",
                        "telphone", parent == null ? "" : parent.get("phone")));
            }
            return Backend.ok(row("className", c.get("name"), "kindergartenName", t.get("kindergartenName"),
                    "teacherName", t.get("name"), "studentNo", String.valueOf(babies.size()),
                    "parentNum", String.valueOf(parents(babies)), "classAddressInfoDOList", list));
        });
        // 布置作业：studentId 是 [{className, kindergartenId(班级), classkindergartenDOList:[{studentId}]}]，学生为空时整班
        b.on(P + "edu/homework/saveHomework", r -> {
            Map<String, Object> t = teacher(s, r);
            if (t == null) return Backend.fail("201", "你不是老师");
            if (r.param("content", "").isEmpty()) return Backend.fail("201", "作业内容不能为空");
            JsonArray targets = JsonParser.parseString(r.param("studentId", "[]")).getAsJsonArray();
            List<Object> babyIds = new ArrayList<>();
            List<String> classNames = new ArrayList<>();
            for (JsonElement e : targets) {
                JsonObject o = e.getAsJsonObject();
                String classId = o.get("kindergartenId").getAsString();
                classNames.add(o.get("className").getAsString());
                JsonArray students = o.has("classkindergartenDOList") ? o.getAsJsonArray("classkindergartenDOList") : new JsonArray();
                if (students.size() == 0) {
                    for (Map<String, Object> baby : s.where(BABIES, "classesId", classId)) babyIds.add(baby.get("babyId"));
                } else {
                    for (JsonElement st : students) babyIds.add(st.getAsJsonObject().get("studentId").getAsString());
                }
            }
            if (classNames.isEmpty()) return Backend.fail("201", "请选择班级或者学生");
            Map<String, Object> hw = s.insert(HOMEWORK, row("teacherId", t.get("id"), "content", r.param("content"),
                    "photo", r.param("photo", ""), "className", String.join("、", classNames), "createDate", System.currentTimeMillis()));
            for (Object babyId : babyIds) {
                Map<String, Object> baby = s.find(BABIES, "babyId", babyId);
                if (baby == null) continue;
                s.insert(USER_HOMEWORK, row("homeworkId", hw.get("id"), "babyId", babyId, "status", "0"));
                s.insert(NOTICES, row("userId", baby.get("parentsUserId"), "homeworkId", hw.get("id"),
                        "content", r.param("content"), "read", "0"));
            }
            return Backend.ok(null);
        });
        b.on(P + "edu/homework/getTeacherHomework", r -> {
            Map<String, Object> t = teacher(s, r);
            if (t == null) return Backend.fail("201", "你不是老师");
            List<Map<String, Object>> all = s.where(HOMEWORK, "teacherId", t.get("id"));
            java.util.Collections.reverse(all);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> hw : Store.page(all, r.intParam("pageNo", 1), 10)) {
                int done = 0, total = 0;
                for (Map<String, Object> uh : s.where(USER_HOMEWORK, "homeworkId", hw.get("id"))) {
                    total++;
                    if ("1".equals(uh.get("status"))) done++;
                }
                out.add(row("id", hw.get("id"), "className", hw.get("className"), "createDate", hw.get("createDate"),
                        "submitted", String.valueOf(done), "unSubmitted", String.valueOf(total - done)));
            }
            return Backend.ok(out);
        });
        b.on(P + "edu/homework/getTeacherHomeworkDetail", r -> {
            Map<String, Object> t = teacher(s, r);
            Map<String, Object> hw = s.find(HOMEWORK, "id", r.param("homeworkId"));
            if (t == null || hw == null || !t.get("id").equals(hw.get("teacherId"))) return Backend.fail("201", "作业不存在");
            return Backend.ok(hw);
        });
        b.on(P + "edu/homework/getFinishHomework", r -> studentsByStatus(s, r, "1"));
        b.on(P + "edu/homework/getUnFinishHomework", r -> studentsByStatus(s, r, "0"));

        // ---- public courses and watch history ----
        // getEduLessonList and getIndexList (new/...) are StudyRoutes', over this part's LESSONS table.
        b.on(P + "edu/watchRecord/saveWatchRecord", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> lesson = s.find(LESSONS, "id", r.param("lessonId"));
            if (lesson == null) return Backend.fail("201", "课程不存在");
            Map<String, Object> w = null;
            for (Map<String, Object> x : s.where(WATCH, "userId", uid)) {
                if (x.get("chapterId").equals(r.param("lessonChapterId"))) w = x;
            }
            if (w == null) {
                w = s.insert(WATCH, row("userId", uid, "lessonId", lesson.get("id"), "chapterId", r.param("lessonChapterId"),
                        "type", r.param("type", "1"), "watchTime", "0"));
            }
            w.put("watchTime", String.valueOf(Math.max(num(w.get("watchTime")), r.intParam("time", 0))));
            w.put("updateTime", System.currentTimeMillis());
            return Backend.ok(null);
        });
        b.on(P + "edu/watchRecord/getWatchRecordList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Object> lessonIds = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> mine = recent(s.where(WATCH, "userId", uid));
            for (Map<String, Object> w : mine) {
                if (!w.get("type").equals(r.param("type", "1")) || lessonIds.contains(w.get("lessonId"))) continue;
                lessonIds.add(w.get("lessonId"));
                rows.add(s.find(LESSONS, "id", w.get("lessonId")));
            }
            return Backend.ok(Store.page(rows, r.intParam("page", 1), 10));
        });
        b.on(P + "edu/watchRecord/getChapterWatchRecordList", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : recent(s.where(WATCH, "userId", uid))) {
                if (!w.get("type").equals(r.param("type", "1"))) continue;
                Map<String, Object> lesson = s.find(LESSONS, "id", w.get("lessonId"));
                Map<String, Object> chapter = chapter(lesson, w.get("chapterId"));
                rows.add(row("lessonId", lesson.get("id"), "lessonName", lesson.get("lessonName"),
                        "chapterId", w.get("chapterId"), "chapterName", chapter == null ? "" : chapter.get("chapterName"),
                        "chapterPhoto", lesson.get("lessonPhoto"), "chapterAddress", chapter == null ? "" : chapter.get("chapterAddress"),
                        "duration", chapter == null ? "0" : chapter.get("duration"), "watchTime", w.get("watchTime")));
            }
            return Backend.ok(Store.page(rows, r.intParam("page", 1), 10));
        });
        b.on(P + "edu/watchRecord/getUserWatchTime", r -> {
            String uid = r.userId();
            if (uid == null) return login();
            long total = 0;
            for (Map<String, Object> w : s.where(WATCH, "userId", uid)) {
                if (w.get("type").equals(r.param("type", "1"))) total += num(w.get("watchTime"));
            }
            return Backend.ok(String.valueOf(total));
        });
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> login() {
        return Backend.fail("401", "请先登录");
    }

    static long num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The newest first. */
    static List<Map<String, Object>> recent(List<Map<String, Object>> rows) {
        rows.sort((x, y) -> Long.compare(num(y.get("updateTime")), num(x.get("updateTime"))));
        return rows;
    }

    static Map<String, Object> teacher(Store s, Backend.Req r) {
        String uid = r.userId();
        return uid == null ? null : s.find(TEACHERS, "userId", uid);
    }

    static int parents(List<Map<String, Object>> babies) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> baby : babies) if (!ids.contains(baby.get("parentsUserId"))) ids.add(baby.get("parentsUserId"));
        return ids.size();
    }

    static boolean serviceOpen(Map<String, Object> baby) {
        return num(baby.get("serviceExpire")) > System.currentTimeMillis();
    }

    static Map<String, Object> collect(Store s, String uid, Object bookId) {
        for (Map<String, Object> c : s.where(COLLECTS, "userId", uid)) if (c.get("bookId").equals(bookId)) return c;
        return null;
    }

    static Map<String, Object> videoCollect(Store s, String uid, Object videoId) {
        for (Map<String, Object> c : s.where(VCOLLECTS, "userId", uid)) if (c.get("bookVideoId").equals(videoId)) return c;
        return null;
    }

    /** Copies left in a kindergarten's library: its stock less its loans and reservations. */
    static long remaining(Store s, Map<String, Object> book, String kindergartenId) {
        if (kindergartenId == null || kindergartenId.isEmpty()) return num(book.get("stock"));
        long out = 0;
        for (Map<String, Object> m : s.where(MAKES, "bookId", book.get("bookId"))) if (kindergartenId.equals(m.get("kindergartenId"))) out++;
        for (Map<String, Object> l : s.where(LOANS, "bookId", book.get("bookId"))) {
            if (kindergartenId.equals(l.get("kindergartenId")) && "1".equals(l.get("borrowStatus"))) out++;
        }
        return Math.max(0, num(book.get("stock")) - out);
    }

    /** labelType 1: most read first; 2: newest first; 3: only books with copies left in the kindergarten. */
    static List<Map<String, Object>> byLabelType(Store s, List<Map<String, Object>> rows, Backend.Req r) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        String type = r.param("labelType", "");
        if ("1".equals(type)) out.sort((x, y) -> Long.compare(num(y.get("readNo")), num(x.get("readNo"))));
        if ("2".equals(type)) java.util.Collections.reverse(out);
        if ("3".equals(type)) out.removeIf(book -> remaining(s, book, r.param("kindergartenId")) <= 0);
        return out;
    }

    static List<Map<String, Object>> alike(Store s, String bookId) {
        Map<String, Object> book = s.find(BOOKS, "bookId", bookId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (book == null) return out;
        for (Map<String, Object> other : s.where(BOOKS, null, null)) {
            if (other == book) continue;
            for (Object l : (List<?>) other.get("labels")) {
                if (((List<?>) book.get("labels")).contains(l)) {
                    out.add(other);
                    break;
                }
            }
        }
        return out;
    }

    static Map<String, Object> bookItem(Store s, Map<String, Object> book, String kindergartenId) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : new String[]{"bookId", "name", "coverUrl", "introduction", "textName", "publicationDate"}) o.put(k, book.get(k));
        o.put("readNo", String.valueOf(book.get("readNo")));
        o.put("remainingBooks", String.valueOf(remaining(s, book, kindergartenId)));
        return o;
    }

    static List<Object> items(Store s, List<Map<String, Object>> books, String kindergartenId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> book : books) out.add(bookItem(s, book, kindergartenId));
        return out;
    }

    /** A shelf row: the book with its labels as comma-separated names. */
    static Map<String, Object> shelfItem(Store s, Map<String, Object> book) {
        List<String> names = new ArrayList<>();
        for (Object id : (List<?>) book.get("labels")) names.add(String.valueOf(s.find("edu_labels", "bookLabelId", id).get("label")));
        return row("bookId", book.get("bookId"), "name", book.get("name"), "coverUrl", book.get("coverUrl"),
                "commonLabel", String.join(",", names), "readNo", String.valueOf(book.get("readNo")));
    }

    static Map<String, Object> videoInfo(Store s, Map<String, Object> v, String uid) {
        Map<String, Object> o = new LinkedHashMap<>(v);
        o.put("browerNum", String.valueOf(v.get("browerNum")));
        o.put("collectionNum", String.valueOf(s.where(VCOLLECTS, "bookVideoId", v.get("id")).size()));
        o.put("shareNum", String.valueOf(v.get("shareNum")));
        o.put("tfCollection", uid != null && videoCollect(s, uid, v.get("id")) != null ? 1 : 0);
        List<Object> others = new ArrayList<>();
        for (Map<String, Object> x : s.where(VIDEOS, null, null)) {
            if (x != v) others.add(row("id", x.get("id"), "bookId", x.get("bookId"), "name", x.get("name"),
                    "bookName", x.get("bookName"), "photo", x.get("photo")));
        }
        o.put("list", others);
        return o;
    }

    static String fillBaby(Store s, Map<String, Object> baby, Backend.Req r) {
        Map<String, Object> cls = s.find("edu_classes", "classesId", r.param("classesId"));
        if (cls == null) return "请选择学校和班级！";
        if (r.param("name", "").isEmpty()) return "请填写宝宝姓名！";
        Map<String, Object> rel = null;
        for (Map<String, Object> d : s.where(DICT, "key", "app_baby_relationship")) if (d.get("value").equals(r.param("relationship"))) rel = d;
        if (rel == null) return "请选择与宝宝关系！";
        Map<String, Object> school = s.find("edu_schools", "kindergartenId", cls.get("kindergartenId"));
        baby.put("name", r.param("name"));
        baby.put("headUrl", r.param("headUrl", ""));
        baby.put("birthday", r.param("birthday", ""));
        baby.put("height", r.param("height", ""));
        baby.put("weight", r.param("weight", ""));
        baby.put("relationship", rel.get("value"));
        baby.put("relationshipName", rel.get("label"));
        baby.put("classesId", cls.get("classesId"));
        baby.put("classesName", cls.get("name"));
        baby.put("kindergartenId", school.get("kindergartenId"));
        baby.put("kindergartenName", school.get("kindergartenName"));
        return null;
    }

    /** A new unpaid pay record (type 1 lending service, 2 loss fee, 7 gift pack); money in fen. */
    static Map<String, Object> payRecord(Store s, String uid, Map<String, Object> baby, int type, String remark, int money) {
        return s.insert(PAYS, row("id", s.newId(), "userId", uid, "babyId", baby == null ? "" : baby.get("babyId"),
                "outTradeNo", "YX" + System.currentTimeMillis() + s.newId(), "type", String.valueOf(type),
                "payRecordType", type, "remark", remark, "money", money, "status", "1", "payChannel", "1",
                "createTime", System.currentTimeMillis()));
    }

    static Map<String, Object> payView(Map<String, Object> baby, Map<String, Object> pay, String payRemark) {
        return row("babyName", baby.get("name"), "schoolName", baby.get("kindergartenName"), "payRemark", payRemark,
                "payRecordDTO", row("outTradeNo", pay.get("outTradeNo"), "payRecordType", pay.get("payRecordType"),
                        "remark", pay.get("remark"), "money", pay.get("money")));
    }

    static int lossOwed(Store s, String babyId) {
        int owed = 0;
        for (Map<String, Object> l : s.where(LOSSES, "babyId", babyId)) if (!"1".equals(l.get("paid"))) owed += (int) num(l.get("deduMoney"));
        return owed;
    }

    /**
     * Starts paying an unpaid record (recordId is its outTradeNo) for the amount it asks: the
     * Alipay order string, or WeChat's prepay fields. The payment itself is the billing stand-in's.
     */
    static Object doPay(Store s, Backend.Req r, boolean wechat) {
        String uid = r.userId();
        if (uid == null) return login();
        Map<String, Object> pay = s.find(PAYS, "outTradeNo", r.param("recordId"));
        if (pay == null || !uid.equals(pay.get("userId"))) return Backend.fail("201", "订单不存在");
        if (!"1".equals(pay.get("status"))) return Backend.fail("201", "订单已支付");
        if (num(pay.get("money")) != r.intParam("totalAmount", -1)) return Backend.fail("201", "金额不符");
        if (wechat) {
            // The prepay fields leave appid and partnerid empty, omit package, and make sign the
            // hex of a Java String hashCode of outTradeNo. WeChat Pay's app payment instead
            // expects the merchant's app and partner ids, a package of Sign=WXPay, and a sign
            // computed over the fields with the merchant's API key.
            return Backend.ok(row("appid", "", "partnerid", "", "prepayid", "wx" + pay.get("outTradeNo"),
                    "noncestr", s.newId(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString(String.valueOf(pay.get("outTradeNo")).hashCode())));
        }
        // The order string carries only out_trade_no, subject and total_amount, the fen converted
        // to yuan (9900 gives 99.0), with no app_id, method, biz_content or sign. An Alipay
        // app-pay order string carries those fields and is signed with the merchant's private key.
        return Backend.ok("out_trade_no=" + pay.get("outTradeNo") + "&subject=" + pay.get("remark")
                + "&total_amount=" + num(pay.get("money")) / 100.0);
    }

    static Object studentsByStatus(Store s, Backend.Req r, String status) {
        Map<String, Object> t = teacher(s, r);
        Map<String, Object> hw = s.find(HOMEWORK, "id", r.param("homeworkId"));
        if (t == null || hw == null || !t.get("id").equals(hw.get("teacherId"))) return Backend.fail("201", "作业不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> uh : s.where(USER_HOMEWORK, "homeworkId", hw.get("id"))) {
            Map<String, Object> baby = s.find(BABIES, "babyId", uh.get("babyId"));
            if (status.equals(uh.get("status")) && baby != null) out.add(row("name", baby.get("name")));
        }
        return Backend.ok(out);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> chapter(Map<String, Object> lesson, Object chapterId) {
        for (Map<String, Object> c : (List<Map<String, Object>>) lesson.get("chapters")) if (c.get("id").equals(chapterId)) return c;
        return null;
    }

    /**
     * Comments of a book (key bookId) or a picture-book video (key bookVideoId): one level of
     * replies under each comment, and a like that toggles per user.
     */
    static void comments(Backend b, Store s, String table, String key, String base) {
        boolean video = table.equals(VCOMMENTS);
        String add = video ? "addBookVideoComments" : "addBookCommentsInfo";
        String like = video ? "like/saveBookVideoComments" : "like/saveBookComments";
        String parents = video ? "getParentBookVideoCommentsList" : "getParentBookCommentsList";
        String children = video ? "getChildBookVideoCommentsList" : "getChildBookCommentsList";
        b.on(base + add, r -> {
            String uid = r.userId();
            if (uid == null) return login();
            String content = r.param("commentsContent", "").trim();
            if (content.isEmpty()) return Backend.fail("201", "请输入评论内容!");
            String parentId = r.param("parentCommentId", "0");
            Map<String, Object> parent = "0".equals(parentId) ? null : s.find(table, "id", parentId);
            if (!"0".equals(parentId) && parent == null) return Backend.fail("201", "评论不存在");
            Object target = parent != null ? parent.get(key) : r.param(key);
            if (target == null) return Backend.fail("201", "缺少" + key);
            Map<String, Object> be = s.find(table, "id", r.param("beCommentsId", "0"));
            Map<String, Object> c = s.insert(table, row(key, String.valueOf(target), "commentsUserId", uid,
                    "parentCommentId", parentId, "beCommentsUserNickname", be == null ? "" : nick(s, be.get("commentsUserId")),
                    "commentsContent", content, "createTime", System.currentTimeMillis()));
            return Backend.ok(commentView(s, table, key, c, uid));
        });
        b.on(base + like, r -> {
            String uid = r.userId();
            if (uid == null) return login();
            Map<String, Object> c = s.find(table, "id", r.param("commentId"));
            if (c == null) return Backend.fail("201", "评论不存在");
            for (Map<String, Object> l : s.where(LIKES, "commentId", c.get("id"))) {
                if (uid.equals(l.get("userId"))) {
                    s.table(LIKES).remove(l);
                    return Backend.ok(null);
                }
            }
            s.insert(LIKES, row("commentId", c.get("id"), "userId", uid));
            return Backend.ok(null);
        });
        b.on(base + parents, r -> {
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> c : s.where(table, key, r.param(key))) if ("0".equals(c.get("parentCommentId"))) top.add(0, c);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Store.page(top, r.intParam("page", 1), 10)) out.add(commentView(s, table, key, c, r.userId()));
            return Backend.ok(out);
        });
        // 二级评论：lastCommentsId 之后的（按时间顺序）
        b.on(base + children, r -> {
            List<Map<String, Object>> rows = s.where(table, "parentCommentId", r.param("parentCommentId"));
            String last = r.param("lastCommentsId", "0");
            List<Object> out = new ArrayList<>();
            boolean after = "0".equals(last);
            for (Map<String, Object> c : rows) {
                if (after) out.add(commentView(s, table, key, c, r.userId()));
                if (c.get("id").equals(last)) after = true;
            }
            return Backend.ok(out);
        });
    }

    static String nick(Store s, Object userId) {
        Map<String, Object> u = s.find(CoreRoutes.USERS, "id", userId);
        return u == null ? "" : String.valueOf(u.get("nickName"));
    }

    static Map<String, Object> commentView(Store s, String table, String key, Map<String, Object> c, String uid) {
        Map<String, Object> u = s.find(CoreRoutes.USERS, "id", c.get("commentsUserId"));
        int likes = 0;
        boolean mine = false;
        for (Map<String, Object> l : s.where(LIKES, "commentId", c.get("id"))) {
            likes++;
            mine |= String.valueOf(l.get("userId")).equals(uid);
        }
        Map<String, Object> o = row("id", c.get("id"), "commentsUserId", c.get("commentsUserId"),
                "commentsUserNickname", u == null ? "" : u.get("nickName"), "commentsUserPhoto", u == null ? "" : u.get("photo"),
                "commentsContent", c.get("commentsContent"), "showTime",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(num(c.get("createTime")))),
                "givelikeNum", likes, "tfGiveLike", mine ? 1 : 0, "tfAuthorLike", 0, "tfAuthorComments", 0);
        if ("0".equals(c.get("parentCommentId"))) {
            o.put("replyNum", s.where(table, "parentCommentId", c.get("id")).size());
            o.put("commentsListTwo", new ArrayList<>());
        } else {
            o.put("beCommentsUserNickname", c.get("beCommentsUserNickname"));
        }
        return o;
    }

    // ------------------------------------------------------------------ the catalogue

    static void seed(Store s) {
        String img = "img/edu/";
        s.insert("edu_provinces", row("provinceId", "61", "provinceName", "陕西省"));
        s.insert("edu_provinces", row("provinceId", "11", "provinceName", "北京市"));
        s.insert("edu_cities", row("cityId", "6101", "cityName", "西安市", "provinceId", "61"));
        s.insert("edu_cities", row("cityId", "1101", "cityName", "北京市", "provinceId", "11"));
        s.insert("edu_districts", row("districtId", "610113", "districtName", "雁塔区", "cityId", "6101"));
        s.insert("edu_districts", row("districtId", "610103", "districtName", "碑林区", "cityId", "6101"));
        s.insert("edu_districts", row("districtId", "110108", "districtName", "海淀区", "cityId", "1101"));
        s.insert("edu_schools", row("kindergartenId", "k1", "kindergartenName", "小太阳幼儿园", "districtId", "610113"));
        s.insert("edu_schools", row("kindergartenId", "k2", "kindergartenName", "七色花幼儿园", "districtId", "610103"));
        s.insert("edu_schools", row("kindergartenId", "k3", "kindergartenName", "春苗幼儿园", "districtId", "110108"));
        String[][] classes = {{"c1", "小一班", "k1"}, {"c2", "中一班", "k1"}, {"c3", "大一班", "k1"}, {"c4", "小一班", "k2"},
                {"c5", "中二班", "k2"}, {"c6", "大班", "k3"}};
        for (String[] c : classes) s.insert("edu_classes", row("classesId", c[0], "name", c[1], "kindergartenId", c[2]));
        String[][] rel = {{"1", "爸爸"}, {"2", "妈妈"}, {"3", "爷爷"}, {"4", "奶奶"}, {"5", "外公"}, {"6", "外婆"}};
        for (String[] d : rel) s.insert(DICT, row("key", "app_baby_relationship", "value", d[0], "label", d[1]));

        s.insert("edu_label_types", row("labelTypeId", "t1", "labelTypeName", "年龄"));
        s.insert("edu_label_types", row("labelTypeId", "t2", "labelTypeName", "主题"));
        String[][] labels = {{"l1", "0-3岁", "t1"}, {"l2", "3-6岁", "t1"}, {"l3", "情绪管理", "t2"}, {"l4", "自然科普", "t2"}, {"l5", "经典童话", "t2"}};
        for (String[] l : labels) s.insert("edu_labels", row("bookLabelId", l[0], "label", l[1], "icon", img + l[0] + ".png", "labelTypeId", l[2]));
        String[][] recom = {{"r1", "新书上架"}, {"r2", "热门推荐"}, {"r3", "每月必读"}};
        for (String[] l : recom) s.insert("edu_recom_labels", row("recommendLableId", l[0], "name", l[1]));

        Object[][] books = {
                {"bk1", "猜猜我有多爱你", "山姆·麦克布雷尼", "9787533259563", Arrays.asList("l1", "l3"), Arrays.asList("r1", "r2"), 5},
                {"bk2", "好饿的毛毛虫", "艾瑞·卡尔", "9787533257996", Arrays.asList("l1", "l4"), Arrays.asList("r2", "r3"), 3},
                {"bk3", "我的情绪小怪兽", "安娜·耶纳斯", "9787559609915", Arrays.asList("l2", "l3"), Arrays.asList("r2"), 2},
                {"bk4", "小种子", "艾瑞·卡尔", "9787533258214", Arrays.asList("l2", "l4"), Arrays.asList("r3"), 4},
                {"bk5", "丑小鸭", "安徒生", "9787544834254", Arrays.asList("l2", "l5"), Arrays.asList("r1", "r3"), 1},
                {"bk6", "三只小猪", "英国童话", "9787544834261", Arrays.asList("l1", "l5"), Arrays.asList("r1"), 2}};
        for (Object[] bk : books) {
            Map<String, Object> m = row("bookId", bk[0], "name", bk[1], "textName", bk[2], "isbn", bk[3],
                    "labels", bk[4], "recomLabels", bk[5], "stock", bk[6], "readNo", 0,
                    "coverUrl", img + bk[0] + ".jpg", "publishing", "少年儿童出版社", "publicationDate", "2019-06",
                    "introduction", "《" + bk[1] + "》是一本适合亲子共读的图画书。");
            m.put("id", bk[0]);
            s.insert(BOOKS, m);
        }
        s.insert("edu_practices", row("practiceId", "p1", "bookId", "bk1", "bookNo", "1"));
        s.insert("edu_practice_contents", row("practiceContentId", "pc1", "practiceId", "p1", "ordering", 1,
                "pictureUrl", img + "p1_1.jpg", "text", "先和孩子一起看封面，猜一猜两只兔子在说什么。", "createTime", 0));
        s.insert("edu_practice_contents", row("practiceContentId", "pc2", "practiceId", "p1", "ordering", 2,
                "pictureUrl", img + "p1_2.jpg", "text", "读完后请孩子张开手臂，比一比自己有多爱爸爸妈妈。", "createTime", 0));
        s.insert(VIDEOS, row("id", "v1", "bookId", "bk1", "name", "猜猜我有多爱你 绘本动画", "bookName", "猜猜我有多爱你",
                "photo", img + "v1.jpg", "videoUrl", "video/edu/v1.mp4", "browerNum", 0, "shareNum", 0));
        s.insert(VIDEOS, row("id", "v2", "bookId", "bk2", "name", "好饿的毛毛虫 绘本动画", "bookName", "好饿的毛毛虫",
                "photo", img + "v2.jpg", "videoUrl", "video/edu/v2.mp4", "browerNum", 0, "shareNum", 0));
        String[][] ads = {{"3", "童书馆轮播"}, {"4", "绘本推荐"}, {"7", "首页轮播"}};
        for (String[] a : ads) {
            s.insert("edu_ads", row("type", a[0], "adveIcon", img + "ad" + a[0] + ".jpg", "adveUrl", "h5/edu/ad" + a[0] + ".html", "name", a[1]));
        }
        String[] days = {"星期一", "星期二", "星期三", "星期四", "星期五"};
        for (String k : new String[]{"k1", "k2", "k3"}) {
            for (String d : days) {
                s.insert("edu_opening_hours", row("kindergartenId", k, "date", d, "name", "图书角", "am", "上午",
                        "amstarttime", "08:30", "amendtime", "11:30", "amState", "开放", "pm", "下午",
                        "pmstarttime", "14:30", "pmendtime", "17:00", "pmState", "开放"));
            }
        }
        s.insert("edu_configs", row("code", "LOSS_MONEY", "conifgValue", "5000"));
        s.insert(GIFTS, row("id", "g1", "bgpName", "成长大礼包", "marketPrice", "599", "promotionPrice", "399",
                "stock", 100, "remarks", "一年借阅服务 + 智能手环", "createDate", 0L, "globalFloatImg", img + "g1_float.png",
                "indexPupupImg", img + "g1_popup.png", "promotionActivityImg", img + "g1.jpg", "tfChange", "1"));
        Object[][] lessons = {{"ls1", "亲子阅读入门", "1", "1"}, {"ls2", "幼儿情绪引导", "1", "1"}, {"ls3", "绘本讲读技巧", "1", "0"}};
        for (Object[] l : lessons) {
            List<Map<String, Object>> chapters = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                chapters.add(row("id", l[0] + "_" + i, "lessonId", l[0], "chapterName", "第" + i + "讲", "chapterPhoto", img + l[0] + ".jpg",
                        "chapterSet", "0", "chapterStatus", "1", "chapterAddress", "video/edu/" + l[0] + "_" + i + ".mp4", "duration", "600"));
            }
            Map<String, Object> m = row("id", l[0], "lessonName", l[1], "lessonPhoto", img + l[0] + ".jpg",
                    "lessonIntroduction", l[1] + "：给家长和老师的公益课", "userName", "", "userPhoto", "",
                    "chapterNum", String.valueOf(chapters.size()), "tfSet", 0, "totalMoney", "0", "type", l[2],
                    "recommend", l[3], "kindId", "", "lessonStatus", 1, "chapters", chapters);
            s.insert(LESSONS, m);
        }
    }
}
