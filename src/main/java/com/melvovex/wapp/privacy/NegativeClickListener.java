/*
 * Click listener for a CommonDialog's negative button; it reads negativeCallback at click time and
 * ignores clicks while it is null.
 */
package com.melvovex.wapp.privacy;

import android.view.View;

public class NegativeClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public NegativeClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.negativeCallback != null) {
            dialog.negativeCallback.onCancel();
        }
    }
}
