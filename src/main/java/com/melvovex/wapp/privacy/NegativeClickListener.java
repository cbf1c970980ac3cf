package com.melvovex.wapp.privacy;

import android.view.View;

public class NegativeClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public NegativeClickListener(CommonDialog dialogs) {
        this.dialog = dialogs;
    }

    @Override
    public void onClick(View v) {
        if (dialog.negativeCallback != null) {
            dialog.negativeCallback.onCancel();
        }
    }
}
