package com.video.yx.edu.user.tsg.mode;

public class DetailLabelBean {}
