/*
 * Runs the app the way a launcher would and prints what it shows. The launcher activity's class is
 * found from the package manager's launch intent. The activity is driven through its lifecycle,
 * then the texts of the latest dialog and the next activity it opened are printed.
 */
package com.melvovex.wapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dandanhaiz.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: Robolectric, the app's host, starts the manifest's launcher activity as a
 * launcher would, and this prints what the screen then shows. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launcher activity gives a null intent, which fails here with a
        // NullPointerException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the activity visible, so any dialog shown
        // at start exists afterwards.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName() + " in " + context.getClass().getName());
        // Null when no dialog has been created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // All four ids must be in the dialog's layout; a missing one gives null from
            // findViewById and fails on getText.
            for (int id : new int[]{R.id.title, R.id.message, R.id.no, R.id.yes}) {
                System.out.println("[" + context.getResources().getResourceEntryName(id) + "] "
                        + ((TextView) dialog.findViewById(id)).getText());
            }
        }
        // Takes the first intent the activity started, or null if it started none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("Opened " + next.getComponent().getClassName());
        }
    }
}
