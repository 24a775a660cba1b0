/*
 * Handles a tap on the second of up to four answer options in QuizGameActivity. Taps before ready
 * is set are dropped. Otherwise it flips option 2, clears options 1, 3 and 4, the last two only if
 * present, and, when option 2 ends up checked, passes the Integer tag of thumbView2 to
 * QuizGameActivity.checkAnswer.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class Option2ClickListener implements View.OnClickListener {
    public final QuizGameActivity activity;

    public Option2ClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until the activity is ready.
        if (!activity.ready) {
            return;
        }

        // Toggles option 2 and clears the others, so at most one option stays checked.
        activity.option2Layout.setChecked((!activity.option2Layout.isChecked()));
        // option1Layout and option2Layout have no null checks, so both must exist once ready is
        // true.
        activity.option1Layout.setChecked(false);
        if (activity.option3Layout != null) {
            activity.option3Layout.setChecked(false);
        }
        if (activity.option4Layout != null) {
            activity.option4Layout.setChecked(false);
        }

        // The tag must hold an Integer or its cast throws.
        if (activity.option2Layout.isChecked()) {
            // Only a check submits an answer, and only when the tag is 0 or more.
            if (activity.thumbView2 != null && (int) activity.thumbView2.getTag() > -1)
                QuizGameActivity.checkAnswer(activity, (int) activity.thumbView2.getTag());
        }
    }
}
