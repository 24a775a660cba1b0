/*
 * Handles a tap on the first of up to four option layouts in GuessingGameActivity. It flips the
 * first option, unchecks the second and any third or fourth that exists, and submits the Integer
 * tag of firstAnswerText to GuessingGameActivity.checkAnswer. A tap on an already checked first
 * option unchecks it and submits nothing.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

/**
 * Click handler that toggles the first option and unchecks the others.
 */
public class FirstOptionClickListener implements View.OnClickListener {
    public final GuessingGameActivity activity;

    public FirstOptionClickListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toggle must come before the clearing below. The third and fourth layouts may be
        // null.
        activity.firstOptionLayout.setChecked(!activity.firstOptionLayout.isChecked());
        // secondOptionLayout is used without a null check, so it must exist.
        activity.secondOptionLayout.setChecked(false);
        if (activity.thirdOptionLayout != null) {
            activity.thirdOptionLayout.setChecked(false);
        }
        if (activity.fourthOptionLayout != null) {
            activity.fourthOptionLayout.setChecked(false);
        }
        // Only a freshly checked option is submitted, and only when its tag is above -1.
        if (activity.firstOptionLayout.isChecked()) {
            // The tag must hold an Integer, or the cast throws.
            if (activity.firstAnswerText != null && (int) activity.firstAnswerText.getTag() > -1) {
                GuessingGameActivity.checkAnswer(activity, (int) activity.firstAnswerText.getTag());
            }
        }
    }
}
