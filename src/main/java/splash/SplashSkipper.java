/*
 * Drives a splash screen's skip button. A countdown rewrites the button label each second and
 * hides the skip view when it ends, and tapping the button hides it at once. skipView and
 * skipButton must be assigned before the timer starts.
 */
package splash;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.dandanhaiz.android.R;

/**
 * Splash界面跳过按钮
 */
public class SplashSkipper implements View.OnClickListener {

    public static SplashSkipper instance;

    public View skipView;

    public Button skipButton;

    /**
     * Runs 3400 ms in 1000 ms steps; integer division makes the first label read about 3400 / 1000
     * = 3 seconds.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(3400, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            skipButton.setText(new StringBuilder("跳过(").append(millisUntilFinished / 1000L).append("s)").toString());
        }

        @Override
        public void onFinish() {
            skipButton.setText("跳过(0s)");
            countdownTimer.cancel();
            skipView.setVisibility(View.GONE);
            if (countdownTimer != null) countdownTimer.cancel();
        }
    };




    @Override
    public void onClick(View v) {
        // Only the view with id sp_jump_btn triggers the skip.
        if (v.getId() == R.id.sp_jump_btn) {
            countdownTimer.cancel();
            skipView.setVisibility(View.GONE);
            if (countdownTimer != null) countdownTimer.cancel();
        }
    }
}
