/*
 * When a dialog is cancelled, calls MainActivity.hideSystemUi on the stored activity. It leaves
 * dialogOpen alone; the dismiss listener clears that flag.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public MainDialogCancelListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MainActivity.hideSystemUi(activity);
    }
}
