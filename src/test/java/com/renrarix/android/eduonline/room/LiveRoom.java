package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;

import backend.BackendServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the live room as the course list does, for accounts logged in on the backend replacement. */
final class LiveRoom {
    static final int TEACHER_AGORA_ID = 2001;

    private LiveRoom() {
    }

    /** Logs the seeded account in (password 123456) and returns it with its token. */
    static Account logIn(BackendServer server, String mobile) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + BackendServer.BASE_PATH + "account/v1/mobile/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"mobile\":\"" + mobile + "\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(in.next()).getJSONArray("datas").getObject(0, Account.class);
        }
    }

    /** The account the app sends requests as. */
    static void as(Account account) {
        AccountManager.getInstance().setAccount(account);
    }

    /** The room of a course as the account enters it (type "t" or "s"), joined to the signalling channel. */
    static NetlessActivity open(Account account, String courseId, String status) throws InterruptedException {
        as(account);
        NetlessInfo info = new NetlessInfo();
        info.setId(account.getAgoraId());
        info.setName(account.getName());
        info.setChannelName(courseId);
        info.setTeacherId(TEACHER_AGORA_ID);
        info.setType(account.getType());
        info.setAgoraAppId("app");
        info.setRoomToken("token-" + courseId);
        info.setRoomUuid("room-" + courseId);
        info.setStatus(status);
        info.setBigClassThreshold(30);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetlessActivity.class);
        intent.putExtra(NetlessActivity.EXTRA_NETLESS, info);
        NetlessActivity room = Robolectric.buildActivity(NetlessActivity.class, intent).setup().get();
        waitFor(() -> vm(room, VMNetlessMessage.class).getJoined().getValue());
        return room;
    }

    static <T extends ViewModel> T vm(NetlessActivity room, Class<T> type) {
        return ViewModelProviders.of(room).get(type);
    }

    static <T extends Fragment> T fragment(NetlessActivity room, Class<T> type) {
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not in the room");
    }
}
