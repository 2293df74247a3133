/*
 * Checks the study backend's rules by calling the server directly, with no screens. Each case
 * creates users through StudyWorld, sets a balance on their row map, then compares the status of
 * each answer: 200 where a call is accepted, 201 or 1005 where it is refused. Order matters within
 * a case, because refused calls are made before the call that changes state (a purchase or a
 * score), and later asserts read the balances and records it left.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The rules the study jobs rest on, at the backend: who may buy, watch, score, teach and promote. */
@RunWith(RobolectricTestRunner.class)
public class StudyRulesTest {

    private static final String EDU = "new/fang/yuexiang/edu/";

    /**
     * Reads the status only and never asserts, so refused answers can be checked too, unlike
     * StudyWorld.call.
     */
    private static String status(Map<String, Object> u, String path, String json) {
        return StudyWorld.answer(u, path, json).get("status").getAsString();
    }

    /**
     * Reads the balance from the user's row map, which the backend is expected to update in place.
     * String.valueOf then parseDouble accepts the Integer 5 put there as well as a decimal.
     */
    private static double peas(Map<String, Object> u) {
        return Double.parseDouble(String.valueOf(u.get("peas")));
    }

    @Test
    public void paidChapterNeedsThePasswordCoinsAndPurchase() {
        Map<String, Object> teacher = StudyWorld.user("13500002001");
        String lesson = StudyWorld.teacherWithLesson(teacher, "{\"lessonName\":\"规则课\",\"lessonType\":\"1\",\"tfSet\":\"2\",\"totalMoney\":\"30\"}",
                "[{\"chapterName\":\"付费节\",\"chapterSet\":\"2\",\"chapterPrice\":\"10\",\"videoCode\":\"p1\"},"
                        + "{\"chapterName\":\"加密节\",\"chapterSet\":\"1\",\"chapterPassword\":\"888\",\"videoCode\":\"p2\"}]");
        String chapters = StudyWorld.call(teacher, EDU + "chapter/getEduLessonChapterListByLessonId?lessonId=" + lesson, null);
        // If the list starts with [{"id":"digits", the whole string becomes those digits, the
        // first chapter's id. With no match the string stays unchanged.
        String paid = chapters.replaceAll("^\\[\\{\"id\":\"(\\d+)\".*", "$1");
        // The greedy .* jumps to the last },{"id": so with two chapters this yields the second,
        // the password-locked one.
        String locked = chapters.replaceAll(".*\\},\\{\"id\":\"(\\d+)\".*", "$1");
        Map<String, Object> u = StudyWorld.user("13500002002");
        u.put("peas", 5);
        StudyWorld.payPassword(u, "111111");
        String buy = "{\"lessonId\":\"" + lesson + "\",\"type\":\"2\",\"chapterId\":\"" + paid + "\",\"cipher\":\"";

        assertEquals("201", status(u, EDU + "chapter/getChapterAddress", "{\"id\":\"" + paid + "\"}"));
        assertEquals("201", status(u, EDU + "lessona/saveBuyLesson", buy + "000000\"}"));
        // The cipher is right, but 5 peas cannot cover the 10-pea chapter, so the answer is 1005
        // and nothing is deducted.
        assertEquals("1005", status(u, EDU + "lessona/saveBuyLesson", buy + "111111\"}"));
        assertEquals(5, peas(u), 0);
        u.put("peas", 25);
        assertEquals("200", status(u, EDU + "lessona/saveBuyLesson", buy + "111111\"}"));
        // 25 - 10 = 15 left for the buyer, and the teacher started at 0 and now holds the 10.
        assertEquals(15, peas(u), 0);
        assertEquals(10, peas(teacher), 0);
        // A second purchase of the same chapter is refused.
        assertEquals("201", status(u, EDU + "lessona/saveBuyLesson", buy + "111111\"}"));
        assertEquals("video/study/p1.mp4", StudyWorld.call(u, EDU + "chapter/getChapterAddress", "{\"id\":\"" + paid + "\"}"));

        assertEquals("201", status(u, EDU + "chapter/getChapterAddress", "{\"id\":\"" + locked + "\",\"chapterPassword\":\"1\"}"));
        assertEquals("200", status(u, EDU + "chapter/getChapterAddress", "{\"id\":\"" + locked + "\",\"chapterPassword\":\"888\"}"));
        // A teacher cannot buy their own lesson.
        assertEquals("201", status(teacher, EDU + "lessona/saveBuyLesson", "{\"lessonId\":\"" + lesson + "\",\"type\":\"1\",\"cipher\":\"x\"}"));
    }

    @Test
    public void onlyBuyersScoreOnceAndOnlyTeachersCreateLessons() {
        Map<String, Object> teacher = StudyWorld.user("13500002003");
        String lesson = StudyWorld.teacherWithLesson(teacher, "{\"lessonName\":\"免费课\",\"lessonType\":\"1\",\"tfSet\":\"0\"}", null);
        Map<String, Object> u = StudyWorld.user("13500002004");
        String score = "{\"lessonId\":\"" + lesson + "\",\"content\":\"好\",\"sorce\":\"100\"}";
        // Scoring before buying is refused; after the free purchase the first score passes and a
        // repeat is refused.
        assertEquals("201", status(u, EDU + "lessonscore/saveLessonScore", score));

        StudyWorld.payPassword(u, "111111");
        StudyWorld.call(u, EDU + "lessona/saveBuyLesson", "{\"lessonId\":\"" + lesson + "\",\"type\":\"1\",\"cipher\":\"111111\"}");
        assertEquals("200", status(u, EDU + "lessonscore/saveLessonScore", score));
        assertEquals("201", status(u, EDU + "lessonscore/saveLessonScore", score));

        assertEquals("201", status(u, EDU + "lessona/saveEduLesson", "{\"lessonName\":\"x\",\"lessonType\":\"1\"}"));
        // A paid lesson (tfSet 2) with no price is refused, as is a teacher with six labels.
        assertEquals("201", status(teacher, EDU + "lessona/saveEduLesson", "{\"lessonName\":\"付费无价\",\"lessonType\":\"1\",\"tfSet\":\"2\"}"));
        assertEquals("201", status(teacher, EDU + "teacher/saveEduTeacher", "{\"name\":\"t\",\"labels\":\"a,b,c,d,e,f\"}"));
    }

    @Test
    public void hotPowerNeedsCoinsAndInboxKindsAreChecked() {
        Map<String, Object> u = StudyWorld.user("13500002005");
        u.put("peas", 10);
        String buy = "{\"peopleNumber\":100,\"pushDataId\":\"v1\",\"type\":0}";
        // 10 peas fall short for 100 people, so the answer is 1005 and the balance stays at 10.
        assertEquals("1005", status(u, "new/fang/huoqu/cheer/setmeal/saveBuyCheerSetmeal", buy));
        assertEquals(10, peas(u), 0);
        assertEquals("201", status(u, "new/fang/huoqu/cheer/setmeal/saveBuyCheerSetmeal", "{\"peopleNumber\":0,\"pushDataId\":\"v1\"}"));
        // The refused buys left no record for v1.
        assertEquals("0", StudyWorld.call(u, "new/fang/huoqu/cheer/record/checkUserTFCheerRecord?pushDataId=v1", null));
        assertEquals("201", status(u, "fang/huoqu/uc/msg/readMessage?type=9", null));
        assertTrue(status(StudyWorld.user("13500002006"), "fang/huoqu/uc/msg/readMessage?type=2", null).equals("200"));
    }
}
