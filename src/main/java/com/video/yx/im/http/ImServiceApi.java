/*
 * Retrofit declarations for the chat and group endpoints; each takes one JSON RequestBody and
 * returns an RxJava Observable. Endpoints with a typed result return a bean carrying status, msg
 * and a payload. Those returning String give the raw response text, which callers parse
 * themselves, as SearchGroupFragment does for applyNewGroup by reading status and msg. Callers
 * build the body with RequestUtil, for example through ImRequest.body, and get this service
 * through HttpManager.
 */
package com.video.yx.im.http;

import com.video.yx.bean.KefuBean;
import com.video.yx.im.mode.CreatgroupInfo;
import com.video.yx.im.mode.FilelistInfo;
import com.video.yx.im.mode.FrendUserinfo;
import com.video.yx.im.mode.GroupCommentListInfo;
import com.video.yx.im.mode.GroupDetail;
import com.video.yx.im.mode.GroupList;
import com.video.yx.im.mode.GroupMemberInfo;
import com.video.yx.im.mode.SysDict;
import com.video.yx.im.mode.Unfriend;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 聊天与群的接口：找人、群的建立/搜索/加入/退出/解散/转让/禁言/修改、群成员、群文件、投票、群评价、客服 id、数据字典。
 * 请求体是 RequestUtil.getRequestData(...) 转成的 JSON；路径相对于调用处 localBaseUrl 给的地址。
 */
public interface ImServiceApi {

    // 找用户（昵称、手机号或账号），带 isFriend
    @POST("im/findUser")
    Observable<Unfriend> findUser(@Body RequestBody body);

    // 客服的 IM 账号
    @POST("im/findImKefu")
    Observable<KefuBean> findImKefu(@Body RequestBody body);

    // 数据字典：group_type 群类型，group_label 群标签
    @POST("im/getDataList")
    Observable<SysDict> getDataList(@Body RequestBody body);

    // 建群
    @POST("im/createNewGroup")
    Observable<CreatgroupInfo> createNewGroup(@Body RequestBody body);

    // 搜索群（groupOther 为空时列出全部），带 isInGroup
    @POST("im/searchGroupnew")
    Observable<GroupList> searchGroupnew(@Body RequestBody body);

    // 我加入的群
    @POST("im/myGroupNewList")
    Observable<GroupList> myGroupNewList(@Body RequestBody body);

    // 群详情和我在群里的身份
    @POST("im/queryGroupNewMessage")
    Observable<GroupDetail> queryGroupNewMessage(@Body RequestBody body);

    // 入群：statue 0 自己申请，1 群成员拉人或管理员同意申请
    @POST("im/applyNewGroup")
    Observable<String> applyNewGroup(@Body RequestBody body);

    // 修改群资料（名称、头像、公告、视频、类型、标签、入群方式、收费、密码）
    @POST("im/updateNewGroup")
    Observable<String> updateNewGroup(@Body RequestBody body);

    // 解散群（群主）
    @POST("im/dissolutionGroup")
    Observable<String> dissolutionGroup(@Body RequestBody body);

    // 退群（type 1）或移出成员（type 2）
    @POST("im/outGroupMember")
    Observable<String> outGroupMember(@Body RequestBody body);

    // 转让群主
    @POST("im/makeOverNewGroup")
    Observable<String> makeOverNewGroup(@Body RequestBody body);

    // 全员禁言 / 主持人模式
    @POST("im/forbiddenWordsByGroup")
    Observable<String> forbiddenWordsByGroup(@Body RequestBody body);

    // 群成员与我是否是好友
    @POST("im/getGroupUserInfo")
    Observable<FrendUserinfo> getGroupUserInfo(@Body RequestBody body);

    // 群成员列表
    @POST("im/groupMemberList")
    Observable<GroupMemberInfo> groupMemberList(@Body RequestBody body);

    // 设为或取消管理员（群主）
    @POST("im/setGroupAdmin")
    Observable<String> setGroupAdmin(@Body RequestBody body);

    // 群文件：type 2 语音，3 会议记录，4 文档
    @POST("im/groupFileList")
    Observable<FilelistInfo> groupFileList(@Body RequestBody body);

    /**
     * Adds a file to a group's file list; the reply is raw text.
     */
    @POST("im/addGroupFile")
    Observable<String> addGroupFile(@Body RequestBody body);

    /**
     * Removes a group file; the reply is raw text.
     */
    @POST("im/deleteGroupFile")
    Observable<String> deleteGroupFile(@Body RequestBody body);

    // 群投票
    @POST("im/groupVoteList")
    Observable<String> groupVoteList(@Body RequestBody body);

    /**
     * Creates a vote. Like groupVoteList above, it returns raw text, so this interface has no vote
     * bean.
     */
    @POST("im/addGroupVote")
    Observable<String> addGroupVote(@Body RequestBody body);

    /**
     * Casts a vote; the reply is raw text.
     */
    @POST("im/doGroupVote")
    Observable<String> doGroupVote(@Body RequestBody body);

    // 群评价：列表、发表、赞或踩、删除自己的评价
    @POST("im/groupCommentList")
    Observable<GroupCommentListInfo> groupCommentList(@Body RequestBody body);

    /**
     * Posts a new group comment; the reply is raw text.
     */
    @POST("im/addGroupComment")
    Observable<String> addGroupComment(@Body RequestBody body);

    /**
     * Sends a like or dislike for a comment; the reply is raw text.
     */
    @POST("im/supportGroupComment")
    Observable<String> supportGroupComment(@Body RequestBody body);

    /**
     * Deletes a comment; the reply is raw text.
     */
    @POST("im/deleteGroupComment")
    Observable<String> deleteGroupComment(@Body RequestBody body);

    // 推荐的人（通讯录里已注册的用户）
    @POST("im/recommendUser")
    Observable<Unfriend> recommendUser(@Body RequestBody body);
}
