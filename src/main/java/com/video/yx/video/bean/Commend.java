package com.video.yx.video.bean;

import java.io.Serializable;

public class Commend implements Serializable {
    public static class DataBean implements Serializable {
    }
}
