package com.renrarix.android.eduonline.view.discover;

import static com.renrarix.android.eduonline.view.VaScreens.await;
import static com.renrarix.android.eduonline.view.VaScreens.click;
import static com.renrarix.android.eduonline.view.VaScreens.host;
import static com.renrarix.android.eduonline.view.VaScreens.lastToast;
import static com.renrarix.android.eduonline.view.VaScreens.row;
import static com.renrarix.android.eduonline.view.VaScreens.signIn;
import static com.renrarix.android.eduonline.view.VaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.view.VaScreens;
import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QSeriesCourseEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.view.app.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity;
import com.renrarix.android.eduonline.view.discover.activity.TeacherDetailActivity;
import com.renrarix.android.eduonline.view.discover.fragment.DiscoverFragment;
import com.renrarix.android.eduonline.view.discover.fragment.LiveFragment;
import com.renrarix.android.eduonline.view.discover.fragment.SeriesCourseFragment;
import com.renrarix.android.eduonline.view.mine.activity.LoginActivity;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMSeriesCourseDetail;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import backend.va.VaBackend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Version (a)'s discover screens against the backend replacement: the live and series course
 * lists, a series course (courses, teachers, share, subscribe) and a teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreensTest {
    private VaBackend backend;
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        backend = new VaBackend();
        server = VaScreens.start(backend);
        VaScreens.signOut();
    }

    @After
    public void stopBackend() {
        VaScreens.stop(server);
    }

    @Test
    public void discoverListsLiveAndSeriesCoursesAndOpensOne() {
        DiscoverFragment discover = host(new DiscoverFragment());
        ListView lives = list(discover, LiveFragment.class);
        await(() -> row(lives, "Live: algebra basics") != null);
        assertNull(row(lives, "Live: linear equations"));

        click(discover.getView().findViewById(R.id.btn_live));
        ListView seriesCourses = list(discover, SeriesCourseFragment.class);
        await(() -> row(seriesCourses, "Geometry in practice") != null);
        click(row(seriesCourses, "Algebra basics"));
        Intent detail = shadowOf(discover.getActivity()).getNextStartedActivity();
        assertEquals(SeriesCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra(SeriesCourseDetailActivity.EXTRA_SERIES_COURSE_ID));
    }

    @Test
    public void seriesCourseShowsItsCoursesAndTeachersAndSharesToWeChat() {
        SeriesCourseDetailActivity activity = detail("p1");
        ListView list = activity.findViewById(R.id.ptrlv);
        await(() -> row(list, "Numbers, equations and graphs") != null);
        assertNotNull(row(list, "Live: linear equations"));

        assertEquals("Uploaded: " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1713600000000L)),
                text(row(list, "Video: solving for x").findViewById(R.id.tv_time)));
        click(row(list, "Video: solving for x").findViewById(R.id.tv_play));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://media.example/video/c5.mp4", video.getStringExtra("extra_url"));

        ViewGroup teachers = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_teachers)).getChildAt(0);
        assertEquals("Teacher Li", text(teachers.getChildAt(0)));
        click(teachers.getChildAt(0));
        assertEquals("t1", shadowOf(activity).getNextStartedActivity().getStringExtra(TeacherDetailActivity.EXTRA_TEACHER_ID));

        click(row(list, "Live: algebra basics").findViewById(R.id.btn_share));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_share_weixin).getVisibility());
        click(activity.findViewById(R.id.btn_share_weixin));
        assertEquals(activity.getString(R.string.you_have_not_install_weixin_app), lastToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(activity.findViewById(R.id.btn_share_friends));
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("Live: algebra basics", req.message.title);
        assertEquals(System.getProperty(ServerSetting.PROPERTY) + "/out/user/customer/getLive/c2",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // back closes the share panel first, then the screen
        activity.onBackPressed();
        VaScreens.idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_share_weixin).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void studentSubscribesToASeriesCourse() {
        SeriesCourseDetailActivity loggedOut = detail("p2");
        await(() -> loggedOut.findViewById(R.id.btn_subscribe).getVisibility() == View.VISIBLE);
        click(loggedOut.findViewById(R.id.btn_subscribe));
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        signIn("13900000001");
        SeriesCourseDetailActivity activity = detail("p1");
        await(() -> "Subscribe".equals(text(activity.findViewById(R.id.btn_subscribe))));
        click(activity.findViewById(R.id.btn_subscribe));
        await(() -> "Unsubscribe".equals(text(activity.findViewById(R.id.btn_subscribe))));
        assertTrue(subscribedPackages().contains("\"p1\""));

        click(activity.findViewById(R.id.btn_subscribe));
        await(() -> "Subscribe".equals(text(activity.findViewById(R.id.btn_subscribe))));
        assertFalse(subscribedPackages().contains("\"p1\""));

        // subscribed meanwhile elsewhere: the server's "already subscribed" counts as done
        String token = AccountManager.getInstance().getToken();
        HttpUtil.getApiObject(LiveApi.class).subscribePackage(token,
                HttpUtil.getRequestBody(new QSeriesCourseEntity("s1", "p1"))).blockingFirst();
        click(activity.findViewById(R.id.btn_subscribe));
        await(() -> "Unsubscribe".equals(text(activity.findViewById(R.id.btn_subscribe))));
        assertTrue(subscribedPackages().contains("\"p1\""));
    }

    @Test
    public void subscribeAfterAFailedRefreshIsIgnored() {
        signIn("13900000001");
        SeriesCourseDetailActivity activity = detail("p1");
        await(() -> activity.findViewById(R.id.btn_subscribe).getVisibility() == View.VISIBLE);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1");
        ((PullToRefreshListView) activity.findViewById(R.id.ptrlv)).startRefresh();
        VMSeriesCourseDetail vm = ViewModelProviders.of(activity).get(VMSeriesCourseDetail.class);
        await(() -> vm.getSeriesCourseDetailData().getValue().getCode() != 1);
        click(activity.findViewById(R.id.btn_subscribe));
        assertEquals("Subscribe", text(activity.findViewById(R.id.btn_subscribe)));
    }

    @Test
    public void teacherShowsTheirCoursesAndGetsSubscribed() {
        signIn("13900000001");
        TeacherDetailActivity activity = Robolectric.buildActivity(TeacherDetailActivity.class,
                new Intent().putExtra(TeacherDetailActivity.EXTRA_TEACHER_ID, "t1")).setup().get();
        ListView list = activity.findViewById(R.id.ptrlv);
        await(() -> row(list, "2 subscribed") != null);
        assertNotNull(row(list, "Ten years of teaching"));
        assertNotNull(row(list, "Live: algebra basics"));

        click(activity.findViewById(R.id.btn_subscribe));
        await(() -> row(list, "3 subscribed") != null);
        assertEquals("Unsubscribe", text(activity.findViewById(R.id.btn_subscribe)));
        assertEquals(3, backend.account("t1").getIntValue("subscribedNum"));

        click(row(list, "Geometry in practice").findViewById(R.id.ib_subscribe));
        await(() -> subscribedPackages().contains("\"p2\""));

        TeacherDetailActivity unknown = Robolectric.buildActivity(TeacherDetailActivity.class,
                new Intent().putExtra(TeacherDetailActivity.EXTRA_TEACHER_ID, "t9")).setup().get();
        await(() -> "This teacher does not exist".equals(lastToast()));
        assertEquals(View.GONE, unknown.findViewById(R.id.btn_subscribe).getVisibility());
    }

    // ---- helpers ----

    private static SeriesCourseDetailActivity detail(String id) {
        return Robolectric.buildActivity(SeriesCourseDetailActivity.class,
                new Intent().putExtra(SeriesCourseDetailActivity.EXTRA_SERIES_COURSE_ID, id)).setup().get();
    }

    private static ListView list(DiscoverFragment discover, Class<? extends Fragment> page) {
        for (Fragment fragment : discover.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.ptrlv);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The series courses the signed-in user subscribes to, as the server tells them. */
    private static String subscribedPackages() {
        String answer = HttpUtil.getApiObject(LiveApi.class).findPackageSubscribed(AccountManager.getInstance().getToken(),
                HttpUtil.getRequestBody(new com.renrarix.android.eduonline.model.http.request.QUserEntity("s1"))).blockingFirst();
        return com.alibaba.fastjson.JSON.parseObject(answer).getJSONObject("data").getJSONArray("subscribedList").toJSONString();
    }
}
