/*
 * Album contract: query a user's photos, update them from a list of UpdateAlbumBean photo entries,
 * or delete one album by id.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.request.UpdateAlbumBean;
import java.util.List;

public interface IAlbumPresenter {

    void queryAlbum(String userId);

    void updateAlbum(String userId, List<UpdateAlbumBean.ObjBean.UserPhotoBean> photoBeanList);

    void deleteAlbum(String albumId);
}
