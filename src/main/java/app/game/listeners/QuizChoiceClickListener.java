/*
 * Handles clicks on the first quiz option, doing nothing until the activity is ready. It toggles
 * option 1 and unchecks the others. If option 1 ends up checked, it sends the answer id from
 * thumbView1's tag to QuizGameActivity.checkAnswer.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizChoiceClickListener implements View.OnClickListener {

    public final QuizGameActivity activity;

    public QuizChoiceClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.ready) {
            return;
        }

        activity.option1Layout.setChecked(!activity.option1Layout.isChecked());
        activity.option2Layout.setChecked(false);

        // Options 3 and 4 may be null, so they are unchecked only when present.
        if (activity.option3Layout != null) {
            activity.option3Layout.setChecked(false);
        }

        if (activity.option4Layout != null) {
            activity.option4Layout.setChecked(false);
        }

        // Unchecking an already-checked option 1 sends no answer.
        if (activity.option1Layout.isChecked()) {
            if (activity.thumbView1 != null) {
                // Tags below 0 skip checkAnswer: a tag of 4 is sent, but a tag of -1 is not.
                if ((Integer) activity.thumbView1.getTag() > -1) {
                    QuizGameActivity.checkAnswer(activity, (Integer) activity.thumbView1.getTag());
                }
            }
        }
    }
}
