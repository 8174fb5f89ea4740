package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.cloudlivepublish.presenter.SocketManager;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

/**
 * Watches the viewer's membership: "member:kick" naming this viewer (xid) means kicked,
 * "member:forceout" naming this viewer means the same account logged in elsewhere, and
 * "member:total" gives the room's member count.
 */
public class MemberPresenterImpl {
    private final SocketManager socketManager = SocketManager.getInstance();
    private OnMemberKickListener kickListener;
    private OnMemberForceoutListener forceoutListener;
    private HtDispatchRoomMemberNumListener memberNumListener;

    private final Emitter.Listener onKick = args -> {
        if (isMe(args)) HandlerUtil.runOnUiThread(() -> {
            if (kickListener != null) kickListener.onMemberKick();
        });
    };
    private final Emitter.Listener onForceout = args -> {
        if (isMe(args)) HandlerUtil.runOnUiThread(() -> {
            if (forceoutListener != null) forceoutListener.OnMemberForceout();
        });
    };
    private final Emitter.Listener onTotal = args -> {
        if (args == null || args.length == 0 || !(args[0] instanceof JSONObject)) return;
        final int total = ((JSONObject) args[0]).optInt("total");
        HandlerUtil.runOnUiThread(() -> {
            if (memberNumListener != null) memberNumListener.updateMemberTotal(total);
        });
    };

    public MemberPresenterImpl(Context context) {
        socketManager.on("member:kick", onKick);
        socketManager.on("member:forceout", onForceout);
        socketManager.on("member:total", onTotal);
    }

    private static boolean isMe(Object[] args) {
        if (args == null || args.length == 0 || !(args[0] instanceof JSONObject)) return false;
        return String.valueOf(MtConfig.xid).equals(((JSONObject) args[0]).optString("xid"));
    }

    public void setOnMemberKickListener(OnMemberKickListener listener) {
        kickListener = listener;
    }

    public void setOnMemberForceoutListener(OnMemberForceoutListener listener) {
        forceoutListener = listener;
    }

    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        memberNumListener = listener;
    }

    public void destroy() {
        socketManager.off("member:kick", onKick);
        socketManager.off("member:forceout", onForceout);
        socketManager.off("member:total", onTotal);
        kickListener = null;
        forceoutListener = null;
        memberNumListener = null;
    }
}
