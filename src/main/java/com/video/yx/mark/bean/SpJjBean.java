/*
 * Serializable holder for a name and a param string, read and written only through its getters and
 * setters.
 */
package com.video.yx.mark.bean;

import java.io.Serializable;

/** 商品参数：名称和值 */
public class SpJjBean implements Serializable {
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String param;
    public String getParam() { return param; }
    public void setParam(String param) { this.param = param; }
}
