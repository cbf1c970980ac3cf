/*
 * Handles the agree button: saves the consent flag, closes the privacy dialog, opens MainActivity
 * and finishes PrivacyActivity so later launches skip the dialogs.
 */
package com.melvovex.wapp.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melvovex.wapp.activity.MainActivity;

public class PrivacyAgreeCallback implements CommonDialog.PositiveCallback {
    public final PrivacyActivity activity;

    public PrivacyAgreeCallback(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        activity.editor = preferences.edit();
        activity.editor.putBoolean("ifAgreePrivacy",true);
        // commit writes synchronously, so the flag is stored before the activity finishes and the
        // next launch reads true.
        activity.editor.commit();
        activity.privacyDialog.dismiss();
        // 跳到第二个界面，欢迎页界面
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
