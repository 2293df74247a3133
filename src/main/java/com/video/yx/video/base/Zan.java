package com.video.yx.video.base;

import java.io.Serializable;

public class Zan implements Serializable {
}
