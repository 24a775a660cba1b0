/*
 * Click handler that flips the checked state of thirdOptionLayout and unchecks the other three
 * option views. If that option ends up checked, it submits the answer id held in the tag of
 * thirdAnswerText. The third and fourth views may be null, and each access checks for that.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class GuessingGameFirstChoiceListener implements View.OnClickListener {
    public final GuessingGameActivity activity;

    public GuessingGameFirstChoiceListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.thirdOptionLayout != null) {
            // The toggle runs before the others are cleared, so a second click on the same option
            // unchecks it without submitting.
            activity.thirdOptionLayout.setChecked(!activity.thirdOptionLayout.isChecked());
        }
        activity.firstOptionLayout.setChecked(false);
        activity.secondOptionLayout.setChecked(false);
        if (activity.fourthOptionLayout != null) {
            activity.fourthOptionLayout.setChecked(false);
        }
        if (activity.thirdOptionLayout != null && activity.thirdOptionLayout.isChecked()) {
            // The tag must hold an Integer. A value of -1 or lower means the option carries no
            // answer, so the click only toggles.
            if (activity.thirdAnswerText != null && (int) activity.thirdAnswerText.getTag() > -1) {
                GuessingGameActivity.checkAnswer(activity, (int) activity.thirdAnswerText.getTag());
            }
        }
    }
}
