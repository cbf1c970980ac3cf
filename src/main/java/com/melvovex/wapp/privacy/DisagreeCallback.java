/*
 * When the privacy dialog's cancel button is pressed, swaps that dialog for the exit dialog held
 * by the same PrivacyActivity.
 */
package com.melvovex.wapp.privacy;

public class DisagreeCallback implements CommonDialog.NegativeCallback {
    public final PrivacyActivity activity;

    public DisagreeCallback(PrivacyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel() {
        activity.privacyDialog.dismiss();
        activity.exitDialog.show();
    }
}
