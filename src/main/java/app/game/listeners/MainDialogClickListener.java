/*
 * Turns a tap inside a main-screen dialog into the parent gate. It dismisses the stored dialog,
 * then calls MainActivity.showParentGate with the stored activity and context.
 */
package app.game.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final Context context;

    public MainDialogClickListener(MainActivity activity, AlertDialog dialog, Context context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A null dialog is skipped, but the parent gate is still shown.
        if (dialog != null)
            dialog.dismiss();

        MainActivity.showParentGate(activity, context);
    }
}
