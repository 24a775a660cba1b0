/*
 * When a dialog is dismissed, clears the main activity's dialogOpen flag and then calls
 * hideSystemUi on it.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDialogDismissListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Android dismisses a cancelled dialog as well, so this reset also runs after a cancel.
        activity.dialogOpen = false;
        MainActivity.hideSystemUi(activity);
    }
}
