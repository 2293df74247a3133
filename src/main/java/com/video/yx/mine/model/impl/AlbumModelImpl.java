/*
 * Builds album requests and posts them through MineServiceApi, returning the Observable of the
 * reply. Each method wraps its payload in a request bean with the current token, device id and
 * default page and message, serialises it with GsonUtil and sends it as an mJsonType body.
 * initData, called from the constructor, sets mApiService before any request method can run.
 */
package com.video.yx.mine.model.impl;

import com.video.yx.Constant;
import com.video.yx.base.BaseModel;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.request.DeleteAlbumBean;
import com.video.yx.mine.model.bean.request.QueryAlbumRequest;
import com.video.yx.mine.model.bean.request.UpdateAlbumBean;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.IAlbumModel;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 个人相册（查看、编辑）相关
 */
public class AlbumModelImpl extends BaseModel implements IAlbumModel {

    /**
     * 相册功能用API类
     */
    private MineServiceApi mApiService;

    /**
     * initData must run here; without it mApiService stays null and every request method would
     * throw.
     */
    public AlbumModelImpl(){
        initData();
    }

    /**
     * 查看个人相册
     * @param userId 用户ID
     */
    @Override
    public Observable<QueryAlbumResult> queryAlbum(String userId) {
        // The album owner in the payload is the userId argument.
        QueryAlbumRequest.ObjBean objBean = new QueryAlbumRequest.ObjBean(userId);
        QueryAlbumRequest request = new QueryAlbumRequest(AccountUtils.getToken(), DeviceUtils.getDeviceId(),
                objBean,
                Constant.defPage,Constant.defMsg);
        return mApiService.queryMyAlbum(RequestBody.create(mJsonType,GsonUtil.toJson(request)));
    }

    /**
     * 更新个人相册
     * @param userId 用户ID
     * @param selectPhoto 个人相册地址列表
     */
    @Override
    public Observable<StatusBean> updateAlbum(String userId, List<UpdateAlbumBean.ObjBean.UserPhotoBean> selectPhoto) {
        // The owner id in the payload comes from AccountUtils.getUerId() rather than the userId
        // argument, and the selected photo list is sent with it.
        UpdateAlbumBean.ObjBean objBean = new UpdateAlbumBean.ObjBean(AccountUtils.getUerId(),
                selectPhoto);
        UpdateAlbumBean updateAlbumBean = new UpdateAlbumBean(AccountUtils.getToken(),
                DeviceUtils.getDeviceId(),
                objBean,
                Constant.defPage,
                Constant.defMsg);
        return mApiService.updateAlbum(RequestBody.create(mJsonType,GsonUtil.toJson(updateAlbumBean)));
    }

    @Override
    public Observable<StatusBean> deleteAlbum(String photoId) {
        // Only the photo id goes in the payload.
        DeleteAlbumBean.ObjBean objBean = new DeleteAlbumBean.ObjBean(photoId);
        DeleteAlbumBean albumBean = new DeleteAlbumBean(AccountUtils.getToken(),
                DeviceUtils.getDeviceId(),
                objBean,
                Constant.defPage,
                Constant.defMsg);
        return mApiService.deleteAlbum(RequestBody.create(mJsonType,GsonUtil.toJson(albumBean)));
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // super.initData() runs first, then the API instance is read from the inherited mRequest.
        super.initData();
        //获取请求api类的实例
        mApiService = mRequest.getApiService(MineServiceApi.class);
    }
}
