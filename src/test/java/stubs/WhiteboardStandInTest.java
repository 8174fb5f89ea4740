package stubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.herewhite.sdk.AbstractPlayerEventListener;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Player;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.domain.GlobalState;
import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.WhiteDisplayerState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rooms of one uuid share scenes and global state; a replay plays to its end. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardStandInTest {
    public static class Checked extends GlobalState {
        String checkPpt = "";
    }

    private final List<Object> seen = new ArrayList<>();

    @Test
    public void studentSeesTheScenesAndGlobalStateTheTeacherSets() {
        Room teacher = join();
        Room student = join();
        teacher.putScenes("/42", new Scene[]{new Scene("1"), new Scene("2")}, 0);
        teacher.setScenePath("/42");
        teacher.pptNextStep();
        WhiteDisplayerState.setCustomGlobalStateClass(Checked.class);
        Checked state = (Checked) teacher.getGlobalState();
        state.checkPpt = "42";
        teacher.setGlobalState(state);
        student.getSceneState(promise());
        idle(Duration.ZERO);
        SceneState scenes = (SceneState) seen.get(2);
        assertEquals("/42/2 1 2 42", scenes.getScenePath() + " " + scenes.getIndex() + " " + scenes.getScenes().length
                + " " + ((Checked) student.getGlobalState()).checkPpt);
    }

    @Test
    public void replayPlaysToTheEnd() {
        PlayerConfiguration configuration = new PlayerConfiguration("uuid", "token");
        configuration.setDuration(1200);
        sdk().createPlayer(configuration, new AbstractPlayerEventListener() {
            @Override
            public void onPhaseChanged(PlayerPhase phase) {
                seen.add(phase);
            }

            @Override
            public void onScheduleTimeChanged(long time) {
                seen.add(time);
            }
        }, promise());
        idle(Duration.ZERO);
        ((Player) seen.remove(0)).play();
        idle(Duration.ofSeconds(2));
        assertEquals(List.of(PlayerPhase.playing, 0L, 500L, 1000L, 1200L, PlayerPhase.ended), seen);
    }

    private WhiteSdk sdk() {
        Application app = RuntimeEnvironment.getApplication();
        return new WhiteSdk(null, app, null);
    }

    private Room join() {
        sdk().joinRoom(new RoomParams("uuid", "token"), new AbstractRoomCallbacks() {
        }, promise());
        idle(Duration.ZERO);
        return (Room) seen.get(seen.size() - 1);
    }

    private <T> Promise<T> promise() {
        return new Promise<T>() {
            @Override
            public void then(T t) {
                seen.add(t);
            }

            @Override
            public void catchEx(SDKError error) {
                seen.add(error);
            }
        };
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
