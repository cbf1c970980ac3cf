/*
 * Clickable text span that passes the activity's serviceAgreementUrl to
 * PrivacyActivity.startWebView when tapped.
 */
package privacy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melvovex.wapp.privacy.PrivacyActivity;

/**
 * 用户服务协议点击事件监听
 */
public class ServiceAgreementSpan extends ClickableSpan {
    public final PrivacyActivity activity;

    public ServiceAgreementSpan(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrivacyActivity.startWebView(activity, activity.serviceAgreementUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps ClickableSpan's default link styling, such as underline, before the color is
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#26B3A3"));
    }
}
