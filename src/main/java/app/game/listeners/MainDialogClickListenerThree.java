/*
 * Answer-button handler for the calculator dialog. A click is right when the button's Integer tag
 * equals answerState[0]. Then connectBillingOf runs, the dialog closes and calculatorAttempts goes
 * back to 0. Otherwise refreshCalculator rebuilds the three buttons and feedback view, and its
 * return value becomes the new expected answer.
 */
package app.game.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainDialogClickListenerThree implements View.OnClickListener {

    public final MainActivity activity;
    public final int[] answerState;
    public final AlertDialog dialog;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView feedbackView;

    public MainDialogClickListenerThree(MainActivity activity, int[] answerState, AlertDialog dialog, Button firstButton, Button secondButton, Button thirdButton, TextView feedbackView) {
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
        // If answerState[0] is 7, only a button tagged 7 takes the success path. A button tagged 4
        // regenerates the puzzle and replaces 7 with the new answer.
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
