/* Stand-in for the Netless whiteboard SDK (not served): joins rooms and creates replays. Rooms with the same uuid
 * in one process share their state (RoomData), so a teacher and a student see the same scenes and
 * global state; answers come on the main thread, as the callers expect them. */
package com.herewhite.sdk;

import android.content.Context;

import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;

public class WhiteSdk {
    private final WhiteBroadView view;
    private final Context context;
    private final WhiteSdkConfiguration configuration;

    public WhiteSdk(WhiteBroadView view, Context context, WhiteSdkConfiguration configuration) {
        this.view = view;
        this.context = context;
        this.configuration = configuration;
    }

    public void joinRoom(RoomParams params, AbstractRoomCallbacks callbacks, Promise<Room> promise) {
        if (isEmpty(params.getUuid()) || isEmpty(params.getRoomToken())) {
            RoomData.post(() -> promise.catchEx(new SDKError("a room uuid and a room token are needed")));
            return;
        }
        Room room = new Room(RoomData.of(context, params.getUuid()), callbacks);
        RoomData.post(() -> callbacks.onPhaseChanged(RoomPhase.connecting));
        RoomData.post(() -> callbacks.onPhaseChanged(RoomPhase.connected));
        RoomData.post(() -> promise.then(room));
    }

    public void createPlayer(PlayerConfiguration configuration, AbstractPlayerEventListener listener, Promise<Player> promise) {
        if (isEmpty(configuration.getRoom())) {
            RoomData.post(() -> promise.catchEx(new SDKError("a room uuid is needed")));
            return;
        }
        Player player = new Player(configuration.getDuration(), listener);
        RoomData.post(() -> promise.then(player));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
