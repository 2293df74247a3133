/*
 * Constants only: a key must match exactly on the side that puts the extra and the side that reads
 * it, or the extra reads as absent.
 */
package com.video.yx;

/**
 * Intent extra keys and result codes shared by the study screens.
 */
public final class Extra {

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private Extra() {
    }

    // extra keys
    public static final String LESSONS = "lessons";
    public static final String LESSONS_ID = "lessons_id";
    public static final String LESSONS_VIDEO = "lessons_video";
    public static final String LESSONS_VIDEO_URL = "lessons_video_url";
    public static final String LESSONS_VIDEO_DURATION = "lessons_video_duration";
    public static final String ADD_STUDY_VIDEO = "add_study_video";
    public static final String BALANCE = "balance";
    public static final String CLASSIFY = "classify";
    public static final String CLASSIFY_ID = "classify_id";
    public static final String CREATE_LESSONS_CLASSIFY = "create_lessons_classify";
    public static final String GROUP = "group";
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_EVALUATE = "order_evaluate";
    public static final String TEACHER_ID = "teacher_id";
    public static final String TEACHER_INFO = "teacher_info";
    public static final String USER_ID = "user_id";

    // result codes
    public static final int CODE_CLASSIFY = 1001;
    public static final int CODE_GROUP = 1002;
    public static final int CODE_LIVE_LESSONS = 1003;
}
