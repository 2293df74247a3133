package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.presenter.SessionPresenter;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.video.yx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：顶上一行客服，下面是有消息的会话，最近的在前
 */
public class SessionPanel extends LinearLayout {

    private final List<SessionInfo> sessions = new ArrayList<>();
    private final SessionAdapter adapter = new SessionAdapter();
    private SessionPresenter presenter;
    private SessionClickListener sessionClick;
    private TextView emptyView;

    public SessionPanel(Context context) {
        super(context);
        init();
    }

    public SessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.uikit_session_panel, this);
        presenter = new SessionPresenter(getContext());
        presenter.setOnTitle(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        emptyView = findViewById(R.id.uikit_session_empty);
        ListView listView = findViewById(R.id.uikit_session_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sessionClick != null) sessionClick.onSessionClick(sessions.get(position));
            }
        });
        findViewById(R.id.uikit_session_kefu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionClick != null) sessionClick.onKefuClick();
            }
        });
    }

    public void setSessionClick(SessionClickListener sessionClick) {
        this.sessionClick = sessionClick;
    }

    /** 载入会话列表 */
    public void initDefault() {
        sessions.clear();
        sessions.addAll(presenter.loadSessionData());
        emptyView.setVisibility(sessions.isEmpty() ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    /** 从聊天回来后刷新（最后一条消息、时间） */
    public void updateItemSession() {
        initDefault();
    }

    public List<SessionInfo> getSessions() {
        return sessions;
    }

    private class SessionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return sessions.size();
        }

        @Override
        public SessionInfo getItem(int position) {
            return sessions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uikit_session_item, parent, false);
            }
            SessionInfo info = getItem(position);
            ((TextView) convertView.findViewById(R.id.uikit_session_title)).setText(info.getTitle());
            ((TextView) convertView.findViewById(R.id.uikit_session_last)).setText(info.getLastMessage());
            ((TextView) convertView.findViewById(R.id.uikit_session_time)).setText(
                    DateUtils.formatDateTime(getContext(), info.getLastMessageTime() * 1000, DateUtils.FORMAT_SHOW_TIME));
            ImageView icon = convertView.findViewById(R.id.uikit_session_icon);
            if (!TextUtils.isEmpty(info.getIconUrl())) {
                Glide.with(getContext()).load(info.getIconUrl()).into(icon);
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_launcher).into(icon);
            }
            return convertView;
        }
    }
}
