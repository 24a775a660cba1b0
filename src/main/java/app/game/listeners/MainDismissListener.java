/*
 * On every dismissal of its dialog, clears the activity's dialogOpen flag and then hides the
 * system UI again through MainActivity.hideSystemUi.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.dialogOpen = false;
        MainActivity.hideSystemUi(activity);
    }
}
