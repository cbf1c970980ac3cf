/*
 * Tests MainActivity's splash countdown, skip button, in-app link handling and back key, plus
 * WebViewActivity's URL extra. The main looper is advanced by hand to move the countdown.
 */
package com.melvovex.wapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import splash.SplashSkipper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the label through the shared SplashSkipper.instance, not through the activity.
     */
    static String skipLabel() {
        return SplashSkipper.instance.skipButton.getText().toString();
    }

    @Test
    public void splashCountsDownThenHides() {
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        assertEquals("跳过(3s)", skipLabel());
        // One second of looper time lowers the label by one.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过(2s)", skipLabel());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过(1s)", skipLabel());
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        // The splash is still up at 2 s and gone by 3.4 s, so it hides within 1.4 s of the last
        // tick.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(View.GONE, activity.splashView.getVisibility());
    }

    @Test
    public void skipTapHidesTheSplashAtOnce() {
        MainActivity activity = launch();
        SplashSkipper.instance.skipButton.performClick();
        assertEquals(View.GONE, activity.splashView.getVisibility());
        // The label stays at 3s after a skip, so skipping stops the countdown as well as hiding
        // the splash.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("跳过(3s)", skipLabel());
    }

    @Test
    public void webViewPlaysTheLocalGameAndKeepsLinks() {
        MainActivity activity = launch();
        ShadowWebView webView = shadowOf(activity.webView);
        // The game page comes from the local server on port 9990.
        assertEquals("http://localhost:9990/index.html", webView.getLastLoadedUrl());
        // A true result means the client handled the link itself by loading it into the same
        // WebView, as the next line checks.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://localhost:9990/level2.html"));
        assertEquals("http://localhost:9990/level2.html", webView.getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInTheGameElseClosesTheScreen() {
        MainActivity activity = launch();
        ShadowWebView webView = shadowOf(activity.webView);
        // Fakes page history so onBackPressed has something to go back to.
        webView.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        webView.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementViewerLoadsTheUrlOfItsIntent() {
        // The viewer reads its address from the "url" extra.
        Intent intent = new Intent().putExtra("url", "http://localhost:9990/privacy-policy.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://localhost:9990/privacy-policy.html", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
