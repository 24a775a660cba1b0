/*
 * When a dialog is cancelled, this listener asks MainActivity to hide the system UI again, using
 * the same call as the show and dismiss listeners.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public MainDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MainActivity.hideSystemUi(activity);
    }
}
