/*
 * On dialog dismissal, this listener sets the activity's dialogOpen flag back to false and then
 * hides the system UI again through MainActivity.hideSystemUi.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.dialogOpen = false;
        MainActivity.hideSystemUi(activity);
    }
}
