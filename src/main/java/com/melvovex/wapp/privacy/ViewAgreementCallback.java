/*
 * Handles the exit dialog's view button: opens the privacy policy page in WebViewActivity, then
 * swaps the exit dialog back for the privacy dialog.
 */
package com.melvovex.wapp.privacy;

public class ViewAgreementCallback implements CommonDialog.PositiveCallback {
    public final PrivacyActivity activity;

    public ViewAgreementCallback(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PrivacyActivity.startWebView(activity,activity.privacyPolicyUrl);
        activity.exitDialog.dismiss();
        activity.privacyDialog.show();
    }
}
