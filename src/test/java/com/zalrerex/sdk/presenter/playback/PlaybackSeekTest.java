package com.zalrerex.sdk.presenter.playback;

import static org.junit.Assert.assertEquals;

import com.zalrerex.cloudlivepublish.common.CmdFactory;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.whiteboard.drawable.CDrawable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A playback's whiteboard follows the play time: playing on applies the commands given by then,
 * seeking back shows only what had been drawn at the earlier time.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackSeekTest {

    @After
    public void tearDown() {
        PlaybackManager.getInstance().release();
    }

    private static JSONObject at(float time, String cmd) throws Exception {
        return new JSONObject().put("time", time).put("cmd", cmd);
    }

    @Test
    public void seekingBackRebuildsTheWhiteboard() throws Exception {
        WhiteboardPresenterImpl whiteboard = new WhiteboardPresenterImpl(RuntimeEnvironment.getApplication());
        PlaybackManager manager = PlaybackManager.getInstance();
        manager.init(whiteboard, null);
        CDrawable circle = new CDrawable(CDrawable.TYPE_CIRCLE, 0xFF0000FF, 3);
        circle.addPoint(1, 1);
        circle.addPoint(9, 9);
        JSONArray commands = new JSONArray()
                .put(at(8, CmdFactory.gotoPage("", 10002, 0, 0xFFFFFFFF, 1f, true, "7", 8f, 0f)))
                .put(at(2, CmdFactory.gotoPage("", 10001, 0, 0xFFFFFFFF, 1f, true, "7", 2f, 0f)))
                .put(at(5, CmdFactory.getOperateCmd("7", 10001, 5f, circle)));
        manager.load(new JSONObject().put("duration", 60).put("commands", commands));

        manager.setCurrentTime(6);
        assertEquals(10001, whiteboard.getCurrentPid());
        assertEquals(1, whiteboard.getWhiteboardView().getDrawables(10001).size());

        manager.setCurrentTime(9);
        assertEquals(10002, whiteboard.getCurrentPid());

        manager.setCurrentTime(3);
        assertEquals(10001, whiteboard.getCurrentPid());
        assertEquals(0, whiteboard.getWhiteboardView().getDrawables(10001).size());
    }
}
