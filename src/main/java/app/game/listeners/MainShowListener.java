/*
 * Calls MainActivity.hideSystemUi on the activity as soon as its dialog is shown; the cancel and
 * dismiss listeners make the same call.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;

    public MainShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MainActivity.hideSystemUi(activity);
    }
}
