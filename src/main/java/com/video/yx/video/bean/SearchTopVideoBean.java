package com.video.yx.video.bean;

import java.io.Serializable;

public class SearchTopVideoBean implements Serializable {
}
