/*
 * Wraps one live whiteboard room for the UI. start builds the SDK on a given view and joins the
 * room, and the join callbacks report progress through three LiveData fields that screens observe.
 * SDK callbacks are moved onto the Android main thread before any LiveData is written, since
 * setValue may only run there. Once the join succeeds, init stores the Room, and every later tool,
 * scene, camera or image call is forwarded to it. Until then those calls return quietly, and
 * onCleared disconnects and drops the room when the ViewModel ends.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteBroadView;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.domain.GlobalState;
import com.herewhite.sdk.domain.ImageInformation;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RectangleConfig;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;
import com.herewhite.sdk.domain.WhiteDisplayerState;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessGlobalState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class VMNetlessWhiteboard extends AndroidViewModel {

    /**
     * Null until the join promise resolves on the main thread, and null again after onCleared.
     * Every forwarding method checks it first, so calls made too early are ignored rather than
     * failing.
     */
    private Room room;
    private WhiteSdk whiteSdk;

    /**
     * Turns true once, when init stores the room; nothing here sets it back to false.
     */
    private MutableLiveData<Boolean> joined = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Holds a localized connecting or disconnected text while the link is not up, and the empty
     * string once connected, so observers can treat an empty value as no message.
     */
    private MutableLiveData<String> connectMessage = new MutableLiveData<>();

    /**
     * Seeds all three LiveData fields so observers get false or an empty string, not null, before
     * any SDK callback arrives.
     */
    public VMNetlessWhiteboard(Application application) {
        super(application);
        joined.setValue(false);
        errorMessage.setValue("");
        connectMessage.setValue("");
    }

    public MutableLiveData<Boolean> getJoined() {
        return joined;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<String> getConnectMessage() {
        return connectMessage;
    }

    /**
     * Disconnects the room before nulling it so the session is closed on the SDK side, and clears
     * both references so later forwarding calls become no-ops.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (room != null) {
            room.disconnect();
            room = null;
        }
        whiteSdk = null;
    }

    /**
     * Builds a new WhiteSdk bound to the given view and starts an asynchronous join with the room
     * uuid and token; the method returns at once and results arrive later through the callbacks
     * and promise below.
     */
    public void start(WhiteBroadView view, String uuid, String roomToken) {

        WhiteSdkConfiguration config = new WhiteSdkConfiguration("YOUR_NETLESS_APP_IDENTIFIER", 10.0,0.1);
        whiteSdk = new WhiteSdk(view, getApplication(), config);

        RoomParams roomParams = new RoomParams(uuid, roomToken);
        whiteSdk.joinRoom(roomParams, new AbstractRoomCallbacks() {
            @Override
            public void onPhaseChanged(RoomPhase phase) {
                // Emitting a single dummy value and observing it on the main scheduler moves the
                // LiveData write onto the main thread, where setValue must run.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Connecting and reconnecting share one message, and disconnecting and
                        // disconnected share another; any other phase leaves the message
                        // unchanged.
                        switch (phase) {
                            case connecting:
                            case reconnecting:
                                connectMessage.setValue(getApplication().getString(R.string.netless_whiteboard_connecting));
                                break;
                            case disconnecting:
                            case disconnected:
                                connectMessage.setValue(getApplication().getString(R.string.netless_whiteboard_disconnected));
                                break;
                            case connected:
                                connectMessage.setValue("");
                                break;
                        }
                    }
                });
            }

            @Override
            public void onRoomStateChanged(RoomState roomState) {

            }
        }, new Promise<Room>() {
            @Override
            public void then(Room room) {
                // The Room is handed to init on the main thread, so storing it and setting joined
                // happen on the thread the UI reads them from.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        init(room);
                    }
                });
            }

            @Override
            public void catchEx(SDKError error) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Concatenating with an empty string keeps this from posting null when the
                        // error has no message; it posts the text "null" instead.
                        errorMessage.setValue(error.getMessage() + "");
                    }
                });
            }
        });

    }

    /**
     * Registers NetlessGlobalState as the global state class before joined becomes true, so code
     * that reacts to joined and then reads the global state gets that type.
     */
    private void init(Room room) {
        this.room = room;
        WhiteDisplayerState.setCustomGlobalStateClass(NetlessGlobalState.class);
        joined.setValue(true);
    }

    /**
     * Index 0 picks the ellipse tool and 1 the rectangle; any other index writes the state back
     * unchanged. The state is read, edited and written back, so color and width are kept.
     */
    public void setGraph(Integer index) {
        if (room == null) {
            return;
        }
        MemberState memberState = room.getMemberState();
        switch (index) {
            case 0:
                memberState.setCurrentApplianceName("ellipse");
                break;
            case 1:
                memberState.setCurrentApplianceName("rectangle");
                break;
        }

        room.setMemberState(memberState);
    }

    /**
     * Maps palette positions 0 to 4 to fixed RGB stroke colors, each given as three 0 to 255
     * components; other positions write back the state unchanged.
     */
    public void setColor(Integer index) {
        if (room == null) {
            return;
        }
        MemberState memberState = room.getMemberState();
        switch (index) {
            case 0:
                memberState.setStrokeColor(new int[]{79, 79, 79});
                break;
            case 1:
                memberState.setStrokeColor(new int[]{255, 255, 255});
                break;
            case 2:
                memberState.setStrokeColor(new int[]{250, 56, 119});
                break;
            case 3:
                memberState.setStrokeColor(new int[]{61, 195, 250});
                break;
            case 4:
                memberState.setStrokeColor(new int[]{64, 218, 175});
                break;
        }

        room.setMemberState(memberState);
    }

    /**
     * Stroke width rises by 2 per step: index 0 gives 2.0, index 2 gives 6.0 and index 4 gives
     * 10.0.
     */
    public void setThickness(Integer index) {
        if (room == null) {
            return;
        }
        MemberState memberState = room.getMemberState();
        switch (index) {
            case 0:
                memberState.setStrokeWidth(2.0);
                break;
            case 1:
                memberState.setStrokeWidth(4.0);
                break;
            case 2:
                memberState.setStrokeWidth(6.0);
                break;
            case 3:
                memberState.setStrokeWidth(8.0);
                break;
            case 4:
                memberState.setStrokeWidth(10.0);
                break;
        }

        room.setMemberState(memberState);
    }

    /**
     * tabIndex chooses the tool (0 selector, 1 pencil, 2 a shape, 3 eraser), and subIndex is read
     * only for the shape tab, where it goes to setGraph.
     */
    public void setMemberState(int tabIndex, int subIndex) {
        if (room == null) {
            return;
        }
        MemberState memberState = room.getMemberState();
        switch (tabIndex) {
            case 0:
                memberState.setCurrentApplianceName("selector");
                break;
            case 1:
                memberState.setCurrentApplianceName("pencil");
                break;
            case 2:
                // setGraph applies the member state itself
                setGraph(subIndex);
                return;
            case 3:
                memberState.setCurrentApplianceName("eraser");
                break;
        }

        room.setMemberState(memberState);
    }

    public void setViewMode(ViewMode mode) {
        if (room == null) {
            return;
        }
        room.setViewMode(mode);
    }

    public void disableDeviceInputs(boolean disable) {
        if (room == null) {
            return;
        }
        room.disableDeviceInputs(disable);
    }

    public void disableCameraTransform(boolean disable) {
        if (room == null) {
            return;
        }
        room.disableCameraTransform(disable);
    }

    public void putScenes(String dir, Scene[] scenes, int index) {
        if (room == null) {
            return;
        }
        room.putScenes(dir, scenes, index);
    }

    public void setScenePath(String scenePath, Promise<Boolean> promise) {
        if (room == null) {
            return;
        }
        room.setScenePath(scenePath, promise);
    }

    public void setScenePath(String scenePath) {
        if (room == null) {
            return;
        }
        room.setScenePath(scenePath);
    }

    /**
     * Returns null both before the room is joined and after it is cleared, so callers must check
     * for null.
     */
    public GlobalState getGlobalState() {
        if (room == null) {
            return null;
        }
        return room.getGlobalState();
    }

    public void setGlobalState(GlobalState globalState) {
        if (room == null) {
            return;
        }
        room.setGlobalState(globalState);
    }

    public void getSceneState(Promise<SceneState> promise) {
        if (room == null) {
            return;
        }
        room.getSceneState(promise);
    }

    public void scalePptToFit() {
        if (room == null) {
            return;
        }
        room.scalePptToFit();
    }

    public void refreshViewSize() {
        if (room == null) {
            return;
        }
        room.refreshViewSize();
    }

    public void pptPreviousStep() {
        if (room == null) {
            return;
        }
        room.pptPreviousStep();
    }

    public void pptNextStep() {
        if (room == null) {
            return;
        }
        room.pptNextStep();
    }

    /**
     * Switches the page with a promise that ignores both success and error, for callers that do
     * not need the outcome; the overload below takes the caller's promise.
     */
    public void setSceneIndex(int index) {
        if (room == null) {
            return;
        }
        room.setSceneIndex(index, new Promise<Boolean>() {
            @Override
            public void then(Boolean aBoolean) {

            }

            @Override
            public void catchEx(SDKError sdkError) {

            }
        });
    }

    public void setSceneIndex(int index, Promise<Boolean> promise) {
        if (room == null) {
            return;
        }
        room.setSceneIndex(index , promise);
    }

    /**
     * Wraps the width and height in a RectangleConfig and has the room move its camera to a
     * container of that size.
     */
    public void moveCameraToContainer(double width, double height){
        if (room == null) {
            return;
        }
        RectangleConfig rectangleConfig = new RectangleConfig(width, height);
        room.moveCameraToContainer(rectangleConfig);
    }

    /**
     * Places the image centred at the origin at half the given size, so width 800 and height 600
     * give 400 by 300, then marks the upload complete with the uuid in both arguments.
     */
    public void insertImage(String uuid, double width, double height) {
        if (room == null) {
            return;
        }

        ImageInformation imageInformation = new ImageInformation();
        imageInformation.setUuid(uuid);
        imageInformation.setCenterX(0.0);
        imageInformation.setCenterY(0.0);
        imageInformation.setWidth(width / 2);
        imageInformation.setHeight(height / 2);

        room.insertImage(imageInformation);
        room.completeImageUpload(uuid, uuid);
    }
}
