/* Stand-in for the Netless whiteboard SDK (not served): a joined room. Scenes, global state and
 * images live in the RoomData shared by the rooms of this uuid; the member state, view mode and
 * input switches are this member's own. Promises are answered on the main thread. The camera
 * calls have nothing to move, as the view draws nothing. */
package com.herewhite.sdk;

import com.herewhite.sdk.domain.GlobalState;
import com.herewhite.sdk.domain.ImageInformation;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RectangleConfig;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;

public class Room {
    private final RoomData data;
    final AbstractRoomCallbacks callbacks;
    private MemberState memberState = new MemberState();
    private ViewMode viewMode = ViewMode.Freedom;
    private boolean deviceInputsDisabled;
    private boolean cameraTransformDisabled;

    Room(RoomData data, AbstractRoomCallbacks callbacks) {
        this.data = data;
        this.callbacks = callbacks;
        data.join(this);
    }

    public MemberState getMemberState() {
        return new MemberState(memberState);
    }

    public void setMemberState(MemberState memberState) {
        this.memberState = new MemberState(memberState);
    }

    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void disableDeviceInputs(boolean disable) {
        deviceInputsDisabled = disable;
    }

    public void disableCameraTransform(boolean disable) {
        cameraTransformDisabled = disable;
    }

    public void putScenes(String dir, Scene[] scenes, int index) {
        data.putScenes(dir, scenes, index);
    }

    public void setScenePath(String path) {
        data.setScenePath(path);
    }

    public void setScenePath(String path, Promise<Boolean> promise) {
        answer(data.setScenePath(path), "no scene at " + path, promise);
    }

    public void setSceneIndex(int index, Promise<Boolean> promise) {
        answer(data.setSceneIndex(index), "no scene at index " + index, promise);
    }

    public GlobalState getGlobalState() {
        return data.globalState();
    }

    public void setGlobalState(GlobalState globalState) {
        data.mergeGlobalState(globalState);
    }

    public void getSceneState(Promise<SceneState> promise) {
        SceneState state = data.sceneState();
        RoomData.post(() -> promise.then(state));
    }

    public void pptPreviousStep() {
        data.step(-1);
    }

    public void pptNextStep() {
        data.step(1);
    }

    public void disconnect() {
        data.leave(this);
    }

    public void scalePptToFit() {
    }

    public void refreshViewSize() {
    }

    public void moveCameraToContainer(RectangleConfig config) {
    }

    public void insertImage(ImageInformation info) {
        synchronized (data) {
            data.images.put(info.getUuid(), null);
        }
    }

    public void completeImageUpload(String uuid, String src) {
        synchronized (data) {
            data.images.put(uuid, src);
        }
    }

    private static void answer(boolean done, String error, Promise<Boolean> promise) {
        RoomData.post(() -> {
            if (done) {
                promise.then(true);
            } else {
                promise.catchEx(new SDKError(error));
            }
        });
    }
}
