/* Stand-in for the Netless whiteboard SDK (not served): the room state reported through AbstractRoomCallbacks.onRoomStateChanged. */
package com.herewhite.sdk.domain;

public class RoomState extends WhiteDisplayerState {
    private final GlobalState globalState;
    private final SceneState sceneState;

    public RoomState(GlobalState globalState, SceneState sceneState) {
        this.globalState = globalState;
        this.sceneState = sceneState;
    }

    public GlobalState getGlobalState() {
        return globalState;
    }

    public SceneState getSceneState() {
        return sceneState;
    }
}
