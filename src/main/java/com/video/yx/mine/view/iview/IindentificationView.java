/*
 * Single callback that hands back the status of an identity-card upload.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.StatusBean;

/**
 * 上传身份证认证页面
 */
public interface IindentificationView {

    void indenfitication(StatusBean statusBean);
}
