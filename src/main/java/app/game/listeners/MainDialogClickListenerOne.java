/*
 * Answer-button handler for a three-button calculator dialog. It compares the clicked view's
 * Integer tag with the expected answer in answerState[0]. A right answer calls connectBillingOf,
 * closes the dialog and sets calculatorAttempts to 0. A wrong answer calls refreshCalculator and
 * stores the new expected answer that it returns.
 */
package app.game.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogClickListenerOne implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * This is a one-element array, so an answer written by one listener is seen by every listener
     * that shares the same array.
     */
    public final int[] answerState;
    public final AlertDialog dialog;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView feedbackView;

    public MainDialogClickListenerOne(MainActivity activity, int[] answerState, AlertDialog dialog, Button firstButton, Button secondButton, Button thirdButton, TextView feedbackView) {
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
