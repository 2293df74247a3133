/*
 * Album callbacks: the photos arrive as QueryAlbumResult, and update and delete each report a
 * StatusBean.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.mine.model.bean.respond.StatusBean;

public interface IAlbumView {

    void queryAlbum(QueryAlbumResult baseResult);

    void updateAlbum(StatusBean bean);

    void deleteAlbum(StatusBean baseBean);
}
