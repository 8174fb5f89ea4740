package com.renrarix.android.eduonline.room;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.herewhite.sdk.Room;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.SceneState;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import backend.BackendServer;

import library.androidbase.util.java.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the room's tests share: the backend replacement the app is pointed at, a logged-in account,
 * the room opened for it, its view models.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RoomTestSupport {
    static final String TEACHER = "13900000001";
    static final String STUDENT = "13800000001";

    BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The view model factory keeps the first Application it was given; each test has its own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    /** Logs the account in at the backend and makes it the app's account, as the login screen does. */
    static Account logIn(BackendServer server, String mobile) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/service/account/v1/mobile/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"mobile\":\"" + mobile + "\",\"password\":\"" + MD5Util.MD5("123456") + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        Account account = JSON.parseObject(answer).getJSONArray("datas").getObject(0, Account.class);
        AccountManager.getInstance().setAccount(account);
        return account;
    }

    /** The room settings of a course of the seed's package p1 (teacher 2001) for this account. */
    static NetlessInfo info(Account account, String courseId, String status) {
        NetlessInfo info = new NetlessInfo();
        info.setId(account.getAgoraId());
        info.setName(account.getName());
        info.setType(account.getType());
        info.setChannelName(courseId);
        info.setTeacherId(2001);
        info.setStatus(status);
        info.setAgoraAppId("agora-app");
        info.setRoomUuid("room-" + courseId);
        info.setRoomToken("room-token-" + courseId);
        info.setBigClassThreshold(50);
        return info;
    }

    /** The room opened with the settings, as the course list opens it, after its first answers. */
    static ActivityController<NetlessActivity> open(NetlessInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetlessActivity.class);
        intent.putExtra(NetlessActivity.EXTRA_NETLESS, info);
        ActivityController<NetlessActivity> room = Robolectric.buildActivity(NetlessActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return room;
    }

    /** Another client in a video channel, as an audience: who it sees join and leave. */
    static final class RtcObserver extends IRtcEngineEventHandler {
        final Set<Integer> joined = new HashSet<>();
        final Set<Integer> offline = new HashSet<>();
        final Map<Integer, Boolean> videoMuted = new HashMap<>();
        final Map<Integer, Boolean> audioMuted = new HashMap<>();

        RtcObserver(String channel) throws Exception {
            RtcEngine.create(RuntimeEnvironment.getApplication(), "agora-app", this).joinChannel(null, channel, "", 9999);
            ShadowLooper.idleMainLooper();
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            joined.add(uid);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            offline.add(uid);
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            videoMuted.put(uid, muted);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            audioMuted.put(uid, muted);
        }
    }

    /** The whiteboard room the room's view model joined. */
    static Room whiteboardRoom(NetlessActivity room) throws Exception {
        Field field = VMNetlessWhiteboard.class.getDeclaredField("room");
        field.setAccessible(true);
        return (Room) field.get(vm(room, VMNetlessWhiteboard.class));
    }

    /** The scene state the room's whiteboard reports. */
    static SceneState sceneState(NetlessActivity room) {
        SceneState[] state = new SceneState[1];
        vm(room, VMNetlessWhiteboard.class).getSceneState(new Promise<SceneState>() {
            @Override
            public void then(SceneState sceneState) {
                state[0] = sceneState;
            }

            @Override
            public void catchEx(SDKError sdkError) {
            }
        });
        ShadowLooper.idleMainLooper();
        return state[0];
    }

    static int background(View view) {
        return Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The row of a list whose tv_name shows the name. */
    static View row(ListView list, String name) {
        list.layout(0, 0, 600, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(R.id.tv_name);
            if (tvName != null && name.contentEquals(tvName.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    static <T extends ViewModel> T vm(NetlessActivity room, Class<T> type) {
        return ViewModelProviders.of(room).get(type);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(NetlessActivity room, Class<T> type) {
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
