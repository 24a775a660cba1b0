/*
 * Click handler that closes the dialog given at construction; if that dialog is null, a click does
 * nothing. One listener always closes the same dialog.
 */
package app.game.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.evteno.numberslearningfree.activities.MainActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(MainActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null)
            dialog.dismiss();
    }
}
