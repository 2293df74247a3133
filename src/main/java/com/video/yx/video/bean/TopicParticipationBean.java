package com.video.yx.video.bean;

import java.io.Serializable;

public class TopicParticipationBean implements Serializable {
    public static class TopicDataObj implements Serializable {
    }
}
