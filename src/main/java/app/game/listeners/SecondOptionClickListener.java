/*
 * Click handler for the guessing game's second answer. It flips that option, then clears the other
 * options so that at most one stays checked. When the option ends up checked, it passes the answer
 * text's tag to GuessingGameActivity.checkAnswer. Tapping an option that is already checked
 * unchecks it and submits nothing.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

/**
 * Click handler that toggles the second option and unchecks the others.
 */
public class SecondOptionClickListener implements View.OnClickListener {
    public final GuessingGameActivity activity;

    public SecondOptionClickListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toggle must come before the clearing below. The third and fourth layouts may be
        // null.
        activity.secondOptionLayout.setChecked(!activity.secondOptionLayout.isChecked());
        // The first layout is cleared with no null check, so it must always exist, unlike the
        // third and fourth.
        activity.firstOptionLayout.setChecked(false);
        if (activity.thirdOptionLayout != null) {
            activity.thirdOptionLayout.setChecked(false);
        }
        if (activity.fourthOptionLayout != null) {
            activity.fourthOptionLayout.setChecked(false);
        }
        // Only a freshly checked option is submitted, and only when its tag is above -1.
        if (activity.secondOptionLayout.isChecked()) {
            // The tag must hold an Integer: a tag of 2 is sent to checkAnswer as 2, and a tag of
            // -1 means the option holds no answer.
            if (activity.secondAnswerText != null && (int) activity.secondAnswerText.getTag() > -1) {
                GuessingGameActivity.checkAnswer(activity, (int) activity.secondAnswerText.getTag());
            }
        }
    }
}
