package com.renrarix.android.eduonline.app;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.view.fragment.MineFragment;
import com.renrarix.android.eduonline.app.view.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.app.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen as the Mine tab opens it, and the recording player as the course package opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void webPageShowsTitleLoadsUrlAndHandsOutOtherLinks() throws Exception {
        String title = EOApplication.context.getString(R.string.privacy_policy);
        Intent intent = new Intent(EOApplication.context, WebViewActivity.class)
                .putExtra("extra_title", title).putExtra("extra_url", MineFragment.URL_PRIVACY_POLICY);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView wv = page.findViewById(R.id.wv);
        ShadowWebView web = shadowOf(wv);
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(MineFragment.URL_PRIVACY_POLICY, web.getLastLoadedUrl());

        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(wv, "https://www.eduapp.example/next.html"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(wv, "tel:10086"));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("tel:10086"), out.getData());

        // The back button steps back in the page history first, then closes.
        web.setCanGoBack(true);
        click(page.findViewById(R.id.ib_back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        click(page.findViewById(R.id.ib_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void recordingPlaysItsUrlInTheWebView() {
        String url = "http://127.0.0.1/record/1.mp4";
        Intent intent = new Intent(EOApplication.context, VideoPlayActivity.class).putExtra("extra_url", url);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        WebView wv = player.findViewById(R.id.wv);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        // A finished page starts its videos.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
        assertTrue(shadowOf(wv).getLastLoadedUrl().startsWith("javascript:"));
    }
}
