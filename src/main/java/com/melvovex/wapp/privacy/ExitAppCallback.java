/*
 * Closes the exit dialog and finishes PrivacyActivity without recording consent.
 */
package com.melvovex.wapp.privacy;

public class ExitAppCallback implements CommonDialog.NegativeCallback {
    public final PrivacyActivity activity;
    public ExitAppCallback(PrivacyActivity activity) {this.activity = activity;}
    @Override
    public void onCancel() {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
