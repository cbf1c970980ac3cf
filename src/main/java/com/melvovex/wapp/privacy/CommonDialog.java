/*
 * Builds a reusable two-button dialog. Callers fill the public text and callback fields, then show
 * it; onCreate copies those values into the inflated views and binds the buttons to listeners that
 * call back through the dialog's own callback fields. Because onCreate runs only when the dialog
 * is first created, text fields changed afterwards do not reach the views.
 */
package com.melvovex.wapp.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.dandanhaiz.android.R;

public class CommonDialog extends Dialog {
    public interface PositiveCallback {
        void onConfirm();
    }

    public interface NegativeCallback {
        void onCancel();
    }

    public PositiveCallback positiveCallback;
    public NegativeCallback negativeCallback;
    public String yesText;
    public String noText;
    public String titleText;
    /**
     * Typed as CharSequence so styled text with clickable spans can be passed in and keep its
     * spans.
     */
    public CharSequence messageText;

    public Button yesButton;

    public Button noButton;

    public TextView titleView;

    public TextView messageView;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        // dialog cannot be cancelled by touching outside
        setCanceledOnTouchOutside(false);

        //使用findViewById方法指向控件
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        // 设置弹框标题
        if (titleText != null) {
            titleView.setText(titleText);
        }
        // 设置弹框内容
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        if (messageText != null) {
            messageView.setText(messageText);
        }
        // set positive text
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        // set negative text
        if (noText != null) {
            noButton.setText(noText);
        }

        // A null text field leaves the layout's own text in place. The listeners read the callback
        // fields at click time, so a null callback makes its button do nothing.
        yesButton.setOnClickListener(new PositiveClickListener(CommonDialog.this));
        noButton.setOnClickListener(new NegativeClickListener(CommonDialog.this));
    }
}
