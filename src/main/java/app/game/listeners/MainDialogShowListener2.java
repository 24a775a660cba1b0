/*
 * Calls MainActivity.hideSystemUi on the stored activity as soon as a dialog is shown. It sets no
 * flag; the dismiss listener clears dialogOpen.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogShowListener2 implements DialogInterface.OnShowListener {
    public final MainActivity activity;

    public MainDialogShowListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MainActivity.hideSystemUi(activity);
    }
}
