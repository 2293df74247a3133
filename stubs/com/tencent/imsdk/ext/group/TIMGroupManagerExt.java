// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk.ext.group;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;

import java.util.HashMap;
import java.util.Map;

/** Keeps each group's mute-all flag as last set through modifyGroupInfo. */
public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private final Map<String, Boolean> silenceAll = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private TIMGroupManagerExt() {
    }

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, final TIMCallBack callBack) {
        // Only an empty group id fails in this stub, and nothing reaches a server, unlike the SDK,
        // whose IM server can refuse an unknown group.
        final boolean ok = param != null && !TextUtils.isEmpty(param.groupId);
        if (ok && param.silenceAll != null) {
            synchronized (this) {
                silenceAll.put(param.groupId, param.silenceAll);
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callBack.onSuccess();
                else callBack.onError(ERR_INVALID_PARAMETERS, "invalid group id");
            }
        });
    }

    public static class ModifyGroupInfoParam {
        private final String groupId;
        private Boolean silenceAll;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public ModifyGroupInfoParam setSilenceAll(boolean silenceAll) {
            this.silenceAll = silenceAll;
            return this;
        }
    }
}
