/*
 * Robolectric tests that drive the guide and start screens end to end. The guide test resolves the
 * app's launcher intent and pages through three guide pages, checking the dot indicators and
 * buttons. It then confirms that both exit buttons start the start screen. The start test checks
 * that the start screen forwards to the web view activity, which loads the start URL and destroys
 * its web view on teardown.
 */
package com.renrilor.mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    /**
     * Page 2 is the last of three. On that page the dots hide and the view button shows instead of
     * the goto button. On other pages only the dot at the page index is selected.
     */
    private static void assertGuide(Activity activity, int page) {
        ViewGroup dots = activity.findViewById(R.id.viewGroup);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == page, dots.getChildAt(i).isSelected());
            assertEquals(page == 2 ? View.GONE : View.VISIBLE, dots.getChildAt(i).getVisibility());
        }
        assertEquals(page == 2 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.viewButton).getVisibility());
        assertEquals(page == 2 ? View.GONE : View.VISIBLE, activity.findViewById(R.id.buttonGoto).getVisibility());
    }

    /**
     * Consumes the next started activity, so each call checks a fresh launch, and requires the
     * calling activity to be finishing.
     */
    private static void assertStarts(Activity activity, Class<?> started) {
        assertEquals(started.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guidePagesFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renrilor.mainapp");
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager holds only the current page and its neighbour at first, although the adapter
        // has three pages.
        assertEquals(2, pager.getChildCount());
        assertGuide(guide, 0);
        pager.setCurrentItem(2);
        assertGuide(guide, 2);
        pager.setCurrentItem(1);
        assertGuide(guide, 1);
        guide.findViewById(R.id.buttonGoto).performClick();
        assertStarts(guide, StartActivity.class);
        pager.setCurrentItem(2);
        ((ViewGroup) guide.findViewById(R.id.viewButton)).getChildAt(1).performClick();
        assertStarts(guide, StartActivity.class);
    }

    @Test
    public void startPageOpensStartUrl() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Peeking leaves the intent queued so that assertStarts can still consume it. The same
        // intent, with its URI, then starts the web activity.
        Intent intent = shadowOf(start).peekNextStartedActivity();
        assertStarts(start, WebViewActivity.class);
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView webView = web.get().webView;
        assertSame(webView, ((ViewGroup) web.get().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(start.getString(R.string.start_url), shadowOf(webView).getLastLoadedUrl());
        web.destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
