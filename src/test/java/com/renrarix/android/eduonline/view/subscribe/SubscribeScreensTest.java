package com.renrarix.android.eduonline.view.subscribe;

import static com.renrarix.android.eduonline.view.VaScreens.await;
import static com.renrarix.android.eduonline.view.VaScreens.click;
import static com.renrarix.android.eduonline.view.VaScreens.host;
import static com.renrarix.android.eduonline.view.VaScreens.lastToast;
import static com.renrarix.android.eduonline.view.VaScreens.row;
import static com.renrarix.android.eduonline.view.VaScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QTeacherEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.view.VaScreens;
import com.renrarix.android.eduonline.view.subscribe.fragment.SubscribeFragment;
import com.renrarix.android.eduonline.view.subscribe.fragment.SubscribeSeriesCourseFragment;
import com.renrarix.android.eduonline.view.subscribe.fragment.SubscribeTeacherFragment;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribeTeacher;
import com.sun.net.httpserver.HttpServer;

import backend.va.VaBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version (a)'s subscribe tab: the teachers and series courses a student follows. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeScreensTest {
    private VaBackend backend;
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        backend = new VaBackend();
        server = VaScreens.start(backend);
        VaScreens.signOut();
        signIn("13900000001");
    }

    @After
    public void stopBackend() {
        VaScreens.stop(server);
    }

    @Test
    public void studentFollowsATeacherAndASeriesCourse() {
        SubscribeFragment subscribe = host(new SubscribeFragment());
        PullToRefreshListView teachers = list(subscribe, SubscribeTeacherFragment.class);
        await(() -> row(teachers, "Teacher Li") != null);
        assertNotNull(row(teachers, "You follow no teacher yet"));
        assertNotNull(row(teachers, "More teachers"));

        click(row(teachers, "Teacher Li").findViewById(R.id.ib_subscribe));
        await(() -> backend.account("t1").getIntValue("subscribedNum") == 3);
        teachers.startRefresh();
        await(() -> row(teachers, "You follow no teacher yet") == null && row(teachers, "3 subscribed") != null);
        assertNull(row(teachers, "More teachers"));

        click(subscribe.getView().findViewById(R.id.btn_subscribe_series_course));
        PullToRefreshListView courses = list(subscribe, SubscribeSeriesCourseFragment.class);
        await(() -> row(courses, "Geometry in practice") != null);
        click(row(courses, "Geometry in practice").findViewById(R.id.ib_subscribe));
        courses.startRefresh();
        await(() -> row(courses, "You follow no series course yet") == null);
        // the followed course comes first, the other one under the prompt
        View first = row(courses, "Geometry in practice");
        assertEquals(View.GONE, first.findViewById(R.id.tv_prompt).getVisibility());
        assertEquals(View.VISIBLE, row(courses, "Algebra basics").findViewById(R.id.tv_prompt).getVisibility());
    }

    @Test
    public void followingATeacherAlreadyFollowedElsewhereIsNoError() {
        SubscribeFragment subscribe = host(new SubscribeFragment());
        PullToRefreshListView teachers = list(subscribe, SubscribeTeacherFragment.class);
        await(() -> row(teachers, "Teacher Li") != null);
        // the same account follows her on another device meanwhile, so the server answers 1601
        HttpUtil.getApiObject(LiveApi.class).subscribeTeacher(AccountManager.getInstance().getToken(),
                HttpUtil.getRequestBody(new QTeacherEntity(AccountManager.getInstance().getUserId(), "t1"))).blockingFirst();
        click(row(teachers, "Teacher Li").findViewById(R.id.ib_subscribe));
        VMSubscribeTeacher vmSubscribeTeacher = ViewModelProviders.of(subscribe.getActivity()).get(VMSubscribeTeacher.class);
        await(() -> vmSubscribeTeacher.getSubscribeData().getValue() != null);
        assertNull(lastToast());
    }

    @Test
    public void aServerThatDoesNotAnswerIsReported() {
        SubscribeFragment subscribe = host(new SubscribeFragment());
        PullToRefreshListView teachers = list(subscribe, SubscribeTeacherFragment.class);
        await(() -> row(teachers, "Teacher Li") != null);
        server.stop(0);
        teachers.startRefresh();
        await(() -> subscribe.getString(R.string.service_no_response_please_check_network_connect_status).equals(lastToast()));
        assertNotNull(row(teachers, "Teacher Li"));
    }

    private static PullToRefreshListView list(SubscribeFragment subscribe, Class<? extends Fragment> page) {
        for (Fragment fragment : subscribe.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (PullToRefreshListView) (ListView) fragment.getView().findViewById(R.id.ptrlv);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
