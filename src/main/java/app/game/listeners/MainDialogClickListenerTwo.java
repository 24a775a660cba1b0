/*
 * Answer-button handler for the calculator dialog. It checks the clicked button's Integer tag
 * against answerState[0]. A match calls connectBillingOf, dismisses the dialog and resets
 * calculatorAttempts. A miss stores the new answer returned by refreshCalculator, which receives
 * the dialog, the three buttons and the feedback view.
 */
package app.game.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogClickListenerTwo implements View.OnClickListener {

    public final MainActivity activity;
    public final int[] answerState;
    public final AlertDialog dialog;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView feedbackView;

    public MainDialogClickListenerTwo(MainActivity activity, int[] answerState, AlertDialog dialog, Button firstButton, Button secondButton, Button thirdButton, TextView feedbackView) {
        this.activity = activity;
        this.answerState = answerState;
        this.dialog = dialog;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.feedbackView = feedbackView;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer. A missing tag fails when it is unboxed, and any other type
        // fails the cast.
        int chosenAnswer = (Integer) v.getTag();
        if (chosenAnswer == answerState[0]) {
            MainActivity.connectBillingOf(activity);
            if (dialog != null)
                dialog.dismiss();
            activity.calculatorAttempts = 0;
        } else {
                answerState[0] = MainActivity.refreshCalculator(activity, dialog, firstButton, secondButton, thirdButton, feedbackView);
        }
    }
}
