// Stand-in for Tencent TRTC SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.LiveStreams;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One shared room client. It keeps the room it is in, the local user and role, the remote users
 * present (anchors linked in through ConnectOtherRoom), the local/remote views and the mix layout,
 * and reports every change to the listener on the main thread: onEnterRoom with the time taken
 * (> 0) or a negative error, onExitRoom, onSwitchRole, onConnectOtherRoom plus the linked anchor's
 * onRemoteUserEnterRoom / onUserVideoAvailable, and their reverse on DisconnectOtherRoom.
 */
public class TRTCCloud {
    private static final int ERR_ENTER_ROOM_PARAM = -3316;
    private static final int ERR_NOT_IN_ROOM = -1;

    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;

    private boolean inRoom;
    private String localUserId;
    private int roomId;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private int scene;
    private String streamId;
    private final Set<String> remoteUsers = new LinkedHashSet<>();
    private final Set<String> otherRoomUsers = new LinkedHashSet<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, Integer> remoteVolumes = new HashMap<>();

    private TXCloudVideoView localView;
    private boolean frontCamera;
    private boolean localAudio;
    private boolean customCapture;
    private TRTCCloudListener.TRTCVideoRenderListener localRenderListener;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private TRTCCloudDef.TRTCTranscodingConfig mixConfig;
    private int gSensorMode;
    private int localFillMode;
    private int localMirror;
    private int volumeIntervalMs;
    private final List<String> experimentalCalls = new ArrayList<>();

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private interface Event {
        void fire(TRTCCloudListener l);
    }

    private void post(final Event event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener l = listener;
                if (l != null) event.fire(l);
            }
        });
    }

    public void enterRoom(final TRTCCloudDef.TRTCParams params, int appScene) {
        final long start = SystemClock.elapsedRealtime();
        if (params == null || TextUtils.isEmpty(params.userId) || params.roomId <= 0) {
            post(new Event() {
                @Override
                public void fire(TRTCCloudListener l) {
                    l.onError(ERR_ENTER_ROOM_PARAM, "enter room: userId and roomId are required", null);
                    l.onEnterRoom(ERR_ENTER_ROOM_PARAM);
                }
            });
            return;
        }
        remoteUsers.clear();
        otherRoomUsers.clear();
        remoteViews.clear();
        inRoom = true;
        localUserId = params.userId;
        roomId = params.roomId;
        role = params.role;
        scene = appScene;
        streamId = params.streamId;
        post(new Event() {
            @Override
            public void fire(TRTCCloudListener l) {
                l.onEnterRoom(Math.max(1L, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void exitRoom() {
        if (!inRoom) return;
        inRoom = false;
        localUserId = null;
        roomId = 0;
        remoteUsers.clear();
        otherRoomUsers.clear();
        remoteViews.clear();
        mixConfig = null;
        LiveStreams.setMix(streamId, null);
        post(new Event() {
            @Override
            public void fire(TRTCCloudListener l) {
                l.onExitRoom(0);
            }
        });
    }

    public void switchRole(int role) {
        this.role = role;
        if (!inRoom) return;
        post(new Event() {
            @Override
            public void fire(TRTCCloudListener l) {
                l.onSwitchRole(0, "");
            }
        });
    }

    /** param is JSON {"roomId":..., "userId":"..."}: the other room's anchor joins this room's view. */
    public void ConnectOtherRoom(String param) {
        String userId = "";
        try {
            userId = new JSONObject(param).optString("userId", "");
        } catch (Exception ignored) {
        }
        final String uid = userId;
        if (!inRoom || TextUtils.isEmpty(uid)) {
            final String msg = inRoom ? "invalid ConnectOtherRoom param" : "not in room";
            post(new Event() {
                @Override
                public void fire(TRTCCloudListener l) {
                    l.onConnectOtherRoom(uid, ERR_NOT_IN_ROOM, msg);
                }
            });
            return;
        }
        final boolean isNew = remoteUsers.add(uid);
        otherRoomUsers.add(uid);
        post(new Event() {
            @Override
            public void fire(TRTCCloudListener l) {
                l.onConnectOtherRoom(uid, 0, "");
                if (isNew) {
                    l.onRemoteUserEnterRoom(uid);
                    l.onUserAudioAvailable(uid, true);
                    l.onUserVideoAvailable(uid, true);
                }
            }
        });
    }

    public void DisconnectOtherRoom() {
        final List<String> leaving = new ArrayList<>(otherRoomUsers);
        otherRoomUsers.clear();
        for (String uid : leaving) {
            remoteUsers.remove(uid);
            remoteViews.remove(uid);
        }
        post(new Event() {
            @Override
            public void fire(TRTCCloudListener l) {
                for (String uid : leaving) {
                    l.onUserVideoAvailable(uid, false);
                    l.onUserAudioAvailable(uid, false);
                    l.onRemoteUserLeaveRoom(uid, 0);
                }
                l.onDisConnectOtherRoom(0, "");
            }
        });
    }

    /** null clears the mix. */
    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        final boolean ok = inRoom;
        if (ok) mixConfig = config;
        // the room's stream (named by the stream id it was entered with) goes out at the mix's size, the camera's once cleared
        if (ok) LiveStreams.setMix(streamId, config == null ? null : new int[] {config.videoWidth, config.videoHeight});
        post(new Event() {
            @Override
            public void fire(TRTCCloudListener l) {
                if (ok) l.onSetMixTranscodingConfig(0, "");
                else l.onSetMixTranscodingConfig(ERR_NOT_IN_ROOM, "not in room");
            }
        });
    }

    /**
     * Only keeps the camera choice and the view: no camera opens and nothing is drawn into the
     * view, unlike the TRTC SDK, where this starts capture and renders the local preview there.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    /**
     * Only sets a flag: no microphone is opened, whereas the SDK starts capturing and sending
     * local audio here.
     */
    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    /**
     * Only records the view under the user id: no remote video is rendered into it, unlike the
     * SDK.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        if (userId != null) remoteViews.put(userId, view);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public void setRemoteAudioVolume(String userId, int volume) {
        if (userId != null) remoteVolumes.put(userId, volume);
    }

    /**
     * Only stores the interval: no onUserVoiceVolume callbacks ever follow, whereas the SDK
     * reports volumes at this interval once it is enabled.
     */
    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeIntervalMs = intervalMs;
    }

    /**
     * The JSON is appended to a list and never acted on, while the SDK carries out the
     * experimental call it names.
     */
    public void callExperimentalAPI(String jsonStr) {
        experimentalCalls.add(jsonStr);
    }

    /**
     * Only stored: no encoder runs here, so the resolution and bitrate in the param change
     * nothing, unlike the SDK.
     */
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public void setGSensorMode(int mode) {
        gSensorMode = mode;
    }

    public void enableCustomVideoCapture(boolean enable) {
        customCapture = enable;
    }

    public void setLocalViewFillMode(int mode) {
        localFillMode = mode;
    }

    public void setLocalViewMirror(int mirrorType) {
        localMirror = mirrorType;
    }

    /** Keeps the listener; no frames are produced here. Returns 0. */
    public int setLocalVideoRenderListener(int pixelFormat, int bufferType,
                                           TRTCCloudListener.TRTCVideoRenderListener listener) {
        localRenderListener = listener;
        return 0;
    }
}
