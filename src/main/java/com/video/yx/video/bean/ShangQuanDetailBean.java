package com.video.yx.video.bean;

import java.io.Serializable;

public class ShangQuanDetailBean implements Serializable {
    public static class CommboBean implements Serializable {
        public static class CommodityComboListBean implements Serializable {
        }
    }
}
