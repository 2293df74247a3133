package com.video.yx.xb_part.common;

import java.io.Serializable;

/**
 * The envelope every IApiService answer shares: status ("200" on success) and msg. Subclasses add
 * their obj.
 */
public class BaseNetBean implements Serializable {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return "200".equals(status);
    }
}
