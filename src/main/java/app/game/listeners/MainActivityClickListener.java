/*
 * Opens the settings dialog on the main activity when clicked, passing the activity as both
 * arguments, and ignores clicks while dialogOpen is true.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.dialogOpen) {
            MainActivity.showSettingsDialog(this.activity, this.activity);
        }
    }
}
