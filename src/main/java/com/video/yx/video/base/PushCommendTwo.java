package com.video.yx.video.base;

import java.io.Serializable;

public class PushCommendTwo implements Serializable {
}
