package com.video.yx.video.base;

import java.io.Serializable;

public class PushCommend implements Serializable {
}
