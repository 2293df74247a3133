/*
 * Album operations, each returning an RxJava Observable of the server reply: query a user's
 * photos, send a selected photo list, and delete one photo by its id.
 */
package com.video.yx.mine.model.imodel;

import com.video.yx.mine.model.bean.request.UpdateAlbumBean;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.mine.model.bean.respond.StatusBean;

import io.reactivex.Observable;

import java.util.List;

public interface IAlbumModel {


    Observable<QueryAlbumResult> queryAlbum(String userId);

    Observable<StatusBean> updateAlbum(String userId, List<UpdateAlbumBean.ObjBean.UserPhotoBean> selectPhoto);

    Observable<StatusBean> deleteAlbum(String photoId);

}
