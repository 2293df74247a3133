/*
 * Response whose obj is a list of authorization entries, each with an id, type, name and creation
 * time. There are no setters or constructors, so fields keep their defaults unless filled
 * reflectively.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 网页授权列表
 */
public class AuthorizeManagerDataObj {
    private String status;
    private String msg;
    private List<AuthorizeTypeObj> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May be null when the response has no obj; callers should check before iterating.
     */
    public List<AuthorizeTypeObj> getObj() {
        return obj;
    }

    public static class AuthorizeTypeObj {
        private String typeId;
        private String type;
        private String name;
        /**
         * A numeric long, unlike the string times in some other models, so it can be formatted
         * directly as a timestamp.
         */
        private long createTime;

        public String getTypeId() {
            return typeId;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
