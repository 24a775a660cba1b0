/*
 * Click handler for a dialog button that calls MainActivity.savePreferencesOf for the activity and
 * then dismisses the dialog.
 */
package app.game.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.evteno.numberslearningfree.activities.MainActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DismissDialogListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog  = dialog;
    }

    @Override
    public void onClick(View view) {
        // The save runs first and happens even when no dialog was supplied.
        MainActivity.savePreferencesOf(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
