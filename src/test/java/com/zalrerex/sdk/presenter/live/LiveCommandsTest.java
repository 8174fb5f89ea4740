package com.zalrerex.sdk.presenter.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrerex.cloudlivepublish.common.CmdFactory;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.presenter.VideoCmdParser;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardCmdParser;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.model.PageBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's commands (as the push SDK builds them) drive the viewer: start and stop change
 * the live only when they arrive live, a page turn shows the document page, a shape lands on it,
 * and a camera start plays the stream it names.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCommandsTest {

    @Test
    public void teacherCommandsDriveTheViewer() {
        final List<String> events = new ArrayList<>();
        WhiteboardPresenterImpl whiteboard = new WhiteboardPresenterImpl(RuntimeEnvironment.getApplication());
        LiveCmdDispatcher dispatcher = new LiveCmdDispatcher(new LiveOperatorsDispatcher() {
            public void liveStart(JSONObject data) { events.add("start"); }
            public void liveStop() { events.add("stop"); }
            public void onInitSuccess() { }
            public void onInitFail(String reason) { }
        }, new VideoCmdParser(new VideoDispatcher() {
            public void cameraVideoStart(String cmd) { events.add("video " + LiveVideoViewPresenterImpl.pullUrlOf(cmd)); }
            public void cameraVideoStop() { events.add("video stop"); }
            public void openCamera() { }
            public void closeCamera() { }
            public void startShareDesktopVideo(String cmd) { }
            public void stopShareDesktopVideo() { }
        }), new WhiteboardCmdParser(whiteboard));

        dispatcher.receiverCmd(CmdFactory.getStartCmd("7", 1, "c1", "Math"), false, false);
        dispatcher.receiverCmd(CmdFactory.getStartCmd("7", 1, "c1", "Math"), true, false);
        dispatcher.receiverCmd(CmdFactory.gotoPage("http://docs.example/d9/2.jpg", 2, 1, 0xFFFFFFFF, 1f, true, "7", 1f, 0f), true, false);
        CDrawable line = new CDrawable(CDrawable.TYPE_LINE, 0xFFFF0000, 4);
        line.addPoint(10, 20);
        line.addPoint(30, 40);
        dispatcher.receiverCmd(CmdFactory.getOperateCmd("7", 2, 2f, line), true, false);
        dispatcher.receiverCmd(CmdFactory.getStartOrStopPushCameraStreamCmd("7", 3f, "rtmp://pull.example/live", "l1", "s1", true, 320, 240, 0), true, false);
        dispatcher.receiverCmd(CmdFactory.getStopCmd("7", 1, 4f), true, false);

        assertEquals("[start, video rtmp://pull.example/live/s1, stop]", events.toString());
        PageBean page = whiteboard.getWhiteboardView().getCurrentPageBean();
        assertEquals(2, page.getPid());
        assertEquals("http://docs.example/d9/2.jpg", page.getDocUrlList().get(0));
        List<CDrawable> shapes = whiteboard.getWhiteboardView().getDrawables(2);
        assertEquals(1, shapes.size());
        assertEquals(CDrawable.TYPE_LINE, shapes.get(0).getDrawType());
        assertTrue(shapes.get(0).getPoints().contains(40f));
    }
}
