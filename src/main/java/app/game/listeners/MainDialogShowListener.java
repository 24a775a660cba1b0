/*
 * Calls MainActivity.hideSystemUi for the activity each time a dialog using this listener is
 * shown, so the system UI stays hidden as it appears.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;

    public MainDialogShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MainActivity.hideSystemUi(activity);
    }
}
