/*
 * RecyclerView adapter listing anchors who can be invited to a PK. Each row shows avatar, nickname
 * and user number. The invite button is disabled and relabelled while that anchor's PK status is
 * "1". Taps go to an InviteFriendInterface set after construction, and they carry the whole item
 * rather than a position.
 */
package com.video.yx.newlive.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.newlive.module.InviteFriendObj;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 可邀请 PK 的主播：头像、昵称、ID，正在 PK（roomPkStatus "1"）的不能邀请；点“邀请”回调 InviteFriendInterface。
 */
public class PKChooseFriendAdapter extends RecyclerView.Adapter<PKChooseFriendAdapter.ViewHolder> {
    private final List<InviteFriendObj.FriendListObj> mList;
    private final Activity activity;
    private InviteFriendInterface inviteFriendInterface;

    public PKChooseFriendAdapter(List<InviteFriendObj.FriendListObj> list, Activity activity) {
        this.mList = list;
        this.activity = activity;
    }

    public void setInviteFriendInterface(InviteFriendInterface inviteFriendInterface) {
        this.inviteFriendInterface = inviteFriendInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_living_pk_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures the item object itself, not an index into the list.
        final InviteFriendObj.FriendListObj item = mList.get(position);
        GlideUtil.setUserImgUrl(activity, item.getPhoto(), holder.civHead);
        holder.tvName.setText(item.getNickname());
        // A user number of 1234 is shown as "ID:1234".
        holder.tvNo.setText("ID:" + item.getUserNo());
        // Any status other than "1", including null, counts as free to invite. Putting the
        // constant first avoids a null check.
        boolean pking = "1".equals(item.getRoomPkStatus());
        // Both the enabled state and the label are set on every bind, so a recycled row never
        // keeps another anchor's state. A disabled view does not deliver clicks.
        holder.tvInvite.setEnabled(!pking);
        holder.tvInvite.setText(activity.getString(pking ? R.string.str_pk_ing_short : R.string.str_pk_invite));
        holder.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteFriendInterface != null) {
                    inviteFriendInterface.inviteFriend(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the row's item when its invite button is tapped.
     */
    public interface InviteFriendInterface {
        void inviteFriend(InviteFriendObj.FriendListObj item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        TextView tvNo;
        TextView tvInvite;

        ViewHolder(View view) {
            super(view);
            civHead = view.findViewById(R.id.civ_ilpf_head);
            tvName = view.findViewById(R.id.tv_ilpf_name);
            tvNo = view.findViewById(R.id.tv_ilpf_no);
            tvInvite = view.findViewById(R.id.tv_ilpf_invite);
        }
    }
}
