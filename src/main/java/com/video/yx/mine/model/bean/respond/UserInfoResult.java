/*
 * Profile query response that wraps a UserInfo together with a phone-visibility flag, a shop id
 * and that shop's goods as Shopinggoods.DataBean items.
 */
package com.video.yx.mine.model.bean.respond;

import com.video.yx.live.mode.Shopinggoods;
import java.util.List;

/**
 * 个人资料结果：用户、是否展示手机号、店铺、商品
 */
public class UserInfoResult {
    private String status;
    private String msg;
    private UserInfo user;
    /**
     * An int, not a boolean; callers decide which value means the phone is shown.
     */
    private int showPhone;
    private String shopId;
    private List<Shopinggoods.DataBean> goods;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getShowPhone() {
        return showPhone;
    }

    public String getShopId() {
        return shopId;
    }

    public List<Shopinggoods.DataBean> getGoods() {
        return goods;
    }
}
