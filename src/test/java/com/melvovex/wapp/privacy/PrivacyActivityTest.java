/*
 * Drives PrivacyActivity's consent flow through its consent and exit dialogs. It checks the stored
 * agreement flag, which screen each button opens, and the two clickable titles in the consent
 * text. Preferences written in one launch are still there for a later launch within the same test.
 */
package com.melvovex.wapp.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.melvovex.wapp.activity.MainActivity;
import com.melvovex.wapp.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    static PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next one. A
     * null url means the intent carries no "url" extra.
     */
    static void assertOpened(PrivacyActivity activity, Class<?> target, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeingOpensTheGameForGood() {
        PrivacyActivity activity = launch();
        CommonDialog dialog = activity.privacyDialog;
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", dialog.titleView.getText().toString());
        assertEquals("同意", dialog.yesButton.getText().toString());
        assertEquals("不同意", dialog.noButton.getText().toString());

        dialog.yesButton.performClick();
        // Agreeing stores true under "ifAgreePrivacy" in the activity's own preferences.
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("ifAgreePrivacy", false));
        assertFalse(dialog.isShowing());
        assertOpened(activity, MainActivity.class, null);
        assertTrue(activity.isFinishing());

        // With the flag already stored, a new launch builds no dialog and goes straight to
        // MainActivity.
        PrivacyActivity second = launch();
        assertNull(second.privacyDialog);
        assertOpened(second, MainActivity.class, null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void refusingShowsTheExitDialogWhoseViewButtonOpensThePolicy() {
        PrivacyActivity activity = launch();
        // Refusing swaps the consent dialog for the exit dialog.
        activity.privacyDialog.noButton.performClick();
        assertFalse(activity.privacyDialog.isShowing());
        CommonDialog exit = activity.exitDialog;
        assertTrue(exit.isShowing());
        assertEquals("您需要同意本隐私政策才能继续使用APP", exit.titleView.getText().toString());
        assertEquals("查看协议", exit.yesButton.getText().toString());

        // Viewing the policy opens it in WebViewActivity and reopens the consent dialog. No
        // agreement is stored.
        exit.yesButton.performClick();
        assertOpened(activity, WebViewActivity.class, activity.privacyPolicyUrl);
        assertFalse(exit.isShowing());
        assertTrue(activity.privacyDialog.isShowing());
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("ifAgreePrivacy", false));
    }

    @Test
    public void exitButtonClosesTheApp() {
        PrivacyActivity activity = launch();
        activity.privacyDialog.noButton.performClick();
        assertEquals("退出应用", activity.exitDialog.noButton.getText().toString());
        // Exiting finishes the activity without opening any screen.
        activity.exitDialog.noButton.performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void titlesInTheConsentTextAreLinksToTheirAgreements() {
        PrivacyActivity activity = launch();
        Spanned text = (Spanned) activity.privacyDialog.messageView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans, one per agreement title.
        assertEquals(2, links.length);
        String[] titles = {"《用户服务协议》", "《App平台隐私政策》"};
        String[] urls = {activity.serviceAgreementUrl, activity.privacyPolicyUrl};
        for (int i = 0; i < 2; i++) {
            int start = text.toString().indexOf(titles[i]);
            // Takes the span over the title's first character; the next line checks that it covers
            // the whole title and nothing more.
            ClickableSpan link = text.getSpans(start, start + 1, ClickableSpan.class)[0];
            assertEquals(titles[i], text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            // Each click opens WebViewActivity with that title's URL, checked in the loop's order
            // since each check takes one intent.
            link.onClick(activity.privacyDialog.messageView);
            assertOpened(activity, WebViewActivity.class, urls[i]);
        }
    }
}
