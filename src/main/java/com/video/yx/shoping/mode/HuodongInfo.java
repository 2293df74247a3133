/*
 * Wraps the response for running activities: status and msg, plus a list of activity entries whose
 * fields are all kept as strings.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;
import java.util.List;

/** 商城活动：type 1 为年货类活动页，其它为网页 */
public class HuodongInfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    /**
     * One activity entry. type and isActive are strings, so a check such as type 1 has to compare
     * text, as in "1".equals(type); a numeric comparison does not apply.
     */
    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        private String code;
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        /**
         * The web page address for the activity, the kind of value WebFragment loads through its
         * url field.
         */
        private String url;
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        private String isActive;
        public String getIsActive() { return isActive; }
        public void setIsActive(String isActive) { this.isActive = isActive; }
    }
}
