/*
 * Entry screen that gates the app on privacy consent. It reads a boolean flag from this activity's
 * own preferences. If the flag is set, it opens MainActivity and finishes at once; otherwise it
 * builds two CommonDialogs and shows the privacy one. Callbacks hold this activity and switch
 * between the dialogs: declining brings up the exit dialog, which can show the policy page and
 * return, or finish. Agreeing saves the flag and moves on.
 */
package com.melvovex.wapp.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Window;

import com.dandanhaiz.android.R;
import com.melvovex.wapp.activity.MainActivity;
import com.melvovex.wapp.activity.WebViewActivity;

import base.BaseActivity;
import privacy.PrivacyPolicySpan;
import privacy.ServiceAgreementSpan;

public class PrivacyActivity extends BaseActivity {


    public CommonDialog privacyDialog;
    public CommonDialog exitDialog;
    /**
     * Set only by PrivacyAgreeCallback when it writes the consent flag.
     */
    public SharedPreferences.Editor editor;
    public String serviceAgreementUrl = "http://game-host.example/game/service-agreement.html";
    public String privacyPolicyUrl = "http://game-host.example/game/privacy-policy.html";

    /**
     * Static helper so callbacks can open WebViewActivity with the page URL passed as the "url"
     * extra.
     */
    public static void startWebView(PrivacyActivity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        // Null is passed instead of the saved state, so the superclass restores nothing from it.
        super.onCreate(null);
        // getPreferences is keyed to this activity, so the flag must be written through this same
        // activity for this read to see it; it defaults to false on first launch.
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        boolean agreedPrivacy = preferences.getBoolean("ifAgreePrivacy",false);
        // get preference to judge whether show privacy dialog
        if (!agreedPrivacy) {
            privacyDialog = new CommonDialog(this);
            privacyDialog.setContentView(R.layout.common_dialog);

            // 同意隐私政策回调
            PrivacyAgreeCallback privacyAgreeCallback = new PrivacyAgreeCallback(this);
            // Text and callbacks are read in CommonDialog.onCreate when the dialog is first shown,
            // so they must all be set before show() below.
            privacyDialog.yesText = "同意";
            privacyDialog.positiveCallback = privacyAgreeCallback;
            // 不同意隐私政策回调
            DisagreeCallback disagreeCallback = new DisagreeCallback(this);
            privacyDialog.noText = "不同意";
            privacyDialog.negativeCallback = disagreeCallback;
            privacyDialog.titleText = "温馨提示";
            // 设置弹框内容
            SpannableStringBuilder privacyContent = new SpannableStringBuilder();
            privacyContent.append("亲爱的用户，感谢您下载体验本游戏！\n为了更好地保护您的权益，同时遵守相关监管要求，在您使用服务前，请仔细阅读《用户服务协议》和《App平台隐私政策》，\n以便您能更好地行驶个人权利和保护个人信息，特向您说明如下：\n1、为向您提供基本服务，我们会遵循正当、合法、必要的原则收集和使用必要的信息；\n2、为提供更好的游戏个性化服务，我们需要获取本机识别码以及Mac地址权限，所有获取权限描述和用途在隐私协议中有详细说明；\n3、未经您的授权同意，我们不会将您的信息提供给第三方；\n\r如您同意此协议，请点击“同意”并开始使用我们的服务，如您无法认同此协议，很遗憾，我们将无法为您提供服务。");
            // Span offsets are fixed character positions in the text appended above. Any edit to
            // that text must recompute them, or the tappable ranges will cover the wrong
            // characters.
            privacyContent.setSpan(new ServiceAgreementSpan(this),54,62,SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
            privacyContent.setSpan(new PrivacyPolicySpan(this),63,74,SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
            privacyDialog.messageText = privacyContent;

            Window window = privacyDialog.getWindow();
            // set dialog shape
            window.setBackgroundDrawableResource(R.drawable.dialog_shape);

            exitDialog = new CommonDialog(this);
            exitDialog.setContentView(R.layout.common_dialog);
            ViewAgreementCallback viewAgreementCallback = new ViewAgreementCallback(this);
            exitDialog.yesText = "查看协议";
            exitDialog.positiveCallback = viewAgreementCallback;
            // 退出应用回调
            ExitAppCallback exitAppCallback = new ExitAppCallback(this);
            exitDialog.noText = "退出应用";
            exitDialog.negativeCallback = exitAppCallback;
            exitDialog.titleText = "您需要同意本隐私政策才能继续使用APP";
            SpannableStringBuilder exitContent = new SpannableStringBuilder();
            exitContent.append("如你不同意本隐私协议，很遗憾我们将无法为您提供服务。");
            // This color range is also a fixed index pair into the text above and must be updated
            // if that text changes.
            exitContent.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,26,SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
            exitDialog.messageText = exitContent;

            Window exitDialogWindow = exitDialog.getWindow();
            exitDialogWindow.setBackgroundDrawableResource(R.drawable.dialog_shape);
            // Only the privacy dialog is shown here; the exit dialog stays hidden until
            // DisagreeCallback shows it.
            privacyDialog.show();
        } else {
            // 跳到第二个界面，欢迎页面
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the consent screen from the back stack, so pressing back from
            // MainActivity does not return here.
            finish();
        }
    }

}
