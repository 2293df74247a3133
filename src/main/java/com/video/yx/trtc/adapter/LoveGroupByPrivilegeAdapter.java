/*
 * Lists love-group privilege entries (PrivilegeListBean) in a RecyclerView. The tfOpeanGroup value
 * given to the constructor controls each row's icon and description, and it also controls what a
 * tap does. A row reacts to taps only when its title equals the zat_zslts string. In state 0 the
 * tap shows a toast. In state 1 it sends a join request through ApplyGroupImpl and opens the group
 * chat once the request succeeds. In state 2 it opens the chat at once. imGroupId and roomId are
 * fixed at construction and feed both paths, and both paths stop with a toast when imGroupId is
 * empty.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.trtc.bean.LoveGroupUserInfo;
import com.video.yx.trtc.callback.ApplyGroupCallback;
import com.video.yx.trtc.impl.ApplyGroupImpl;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoveGroupByPrivilegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LoveGroupUserInfo.ObjBean.PrivilegeListBean> list;
    private final int tfOpeanGroup;
    private final String imGroupId;
    private final String name;
    private final String roomId;
    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the icon URL chosen by the most recent bind. It is shared across rows and overwritten
     * on every bind before the image is loaded.
     */
    private String activeUrl;

    public LoveGroupByPrivilegeAdapter(Activity context, List<LoveGroupUserInfo.ObjBean.PrivilegeListBean> list, int tfOpeanGroup, String imGroupId, String name, String roomId) {
        this.mContext = context;
        this.list = list;
        this.tfOpeanGroup = tfOpeanGroup;
        this.imGroupId = imGroupId;
        this.name = name;
        this.roomId = roomId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lovegroup_privilege, parent, false);
        return new zaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        zaViewHolder viewHolder = (zaViewHolder) holder;
        if (null != list && list.size() > 0) {

            LoveGroupUserInfo.ObjBean.PrivilegeListBean obj = list.get(position);

            // Picks the icon and description by state. 0 uses the unactive icon and unactive
            // description. 1 uses the active icon with the unjoin description. 2 uses the active
            // icon with the plain desc.
            if (tfOpeanGroup == 0) {
                activeUrl = obj.getIconUnactiveUrl();
                viewHolder.tvTagContent.setText(obj.getUnactiveDescription());

            } else if (tfOpeanGroup == 1) {
                activeUrl = obj.getIconActiveUrl();
                viewHolder.tvTagContent.setText(obj.getUnjoinDescription());

            } else if (tfOpeanGroup == 2) {
                activeUrl = obj.getIconActiveUrl();
                viewHolder.tvTagContent.setText(obj.getDesc());
            }

            // The live_img mipmap is passed to GlideUtil together with the chosen URL.
            GlideUtil.setImgUrl(mContext, activeUrl, R.mipmap.live_img, viewHolder.imgTag);
            viewHolder.tvTagName.setText(obj.getTitle());
            viewHolder.rlRoot.setOnClickListener(v -> {

                // The title is matched against a localized string resource, so the match depends
                // on the text of the resource for the current locale.
                if (obj.getTitle().equals(mContext.getString(R.string.zat_zslts))) {
                    if (tfOpeanGroup == 0) {
                        ToastUtils.showShort(mContext.getResources().getString(R.string.chat_no_open));
                    } else if (tfOpeanGroup == 1) {
                        // Without an IM group id there is no group to apply to, so the tap shows a
                        // toast and returns before sending any request.
                        if (StringUtils.isEmpty(imGroupId)) {
                            ToastUtils.showShort(mContext.getString(R.string.chat_no_group));
                            return;
                        }
                        applyGroup();
                    } else if (tfOpeanGroup == 2) {

                        if (StringUtils.isEmpty(imGroupId)) {
                            ToastUtils.showShort(mContext.getString(R.string.chat_no_group));
                            return;
                        }
                        joinGroup();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Opens ChatActivity for the group, passing imGroupId as both of its id arguments.
     */
    public void joinGroup() {

        ChatActivity.startGroupChat(mContext, imGroupId, imGroupId);
    }

    /**
     * Sends a join request for imGroupId. Only the success callback acts: it parses the response
     * JSON and either opens the chat or shows the server message.
     */
    public void applyGroup() {


        ApplyGroupImpl applyGroup = new ApplyGroupImpl(new ApplyGroupCallback() {

            @Override
            public void applyGroupSuccess(String obj) {
                try {
                    JSONObject jsonObject = new JSONObject(obj);

                    // optString returns an empty string for a missing key, so a response with no
                    // status falls through to the else branch.
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");

                    // A status of exactly "200" counts as success. The chat is opened and a
                    // MessageEventObj with code 1001 is posted on the default EventBus for any
                    // subscribers.
                    if ("200".equals(status)) {
                        ChatActivity.startGroupChat(mContext, imGroupId, imGroupId);
                        EventBus eventBus = EventBus.getDefault();
                        eventBus.post(new MessageEventObj(1001));

                    } else {
                        ToastUtils.showShort(msg);
                    }

                } catch (Exception e) {
                    // A body that is not valid JSON lands here. String.valueOf turns a null
                    // exception message into the text "null".
                    ToastUtils.showShort(String.valueOf(e.getMessage()));
                }

            }

            // The failure and complete callbacks are empty, so a failed request gives the user no
            // feedback.
            @Override
            public void applyGroupFail(String msg) {

            }

            @Override
            public void complete() {

            }
        });
        // The request carries the group id, the room id and the fixed argument "6".
        applyGroup.applyGroup(imGroupId, roomId, "6");

    }

    public class zaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.imgTag)
        ImageView imgTag;
        @BindView(R.id.tvTagName)
        TextView tvTagName;
        @BindView(R.id.tvTagContent)
        TextView tvTagContent;

        public zaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onPrivilegeItemClick(View view, List<LoveGroupUserInfo.ObjBean.PrivilegeListBean> list, int position);
    }

}
