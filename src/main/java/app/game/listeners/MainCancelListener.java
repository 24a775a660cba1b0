/*
 * Hides the system UI again through MainActivity.hideSystemUi whenever the dialog it is attached
 * to is cancelled.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MainActivity.hideSystemUi(activity);
    }
}
