/*
 * Click listener for a CommonDialog's positive button; it reads positiveCallback at click time and
 * ignores clicks while it is null.
 */
package com.melvovex.wapp.privacy;

import android.view.View;

public class PositiveClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public PositiveClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.positiveCallback != null) {
            dialog.positiveCallback.onConfirm();
        }
    }
}
