/*
 * Handles the quit button on the quiz-learn screen in two stages. While activity.quitButton is not
 * selected, a tap plays a short slide sound through the shared effectPlayer and marks the button
 * selected. It also slides the tapped view down by 40 percent of its height and scales it over 500
 * ms. A tap after that finishes the activity.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizLearnClickListener implements View.OnClickListener {

    public final QuizLearnActivity activity;

    public QuizLearnClickListener(QuizLearnActivity activity) {
        this.activity = activity;
    }

    //region Implementation of Click Listener
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        if (!activity.quitButton.isSelected()) {
            // Stop and release the previous effect first, so only one effect player exists at a
            // time.
            if (activity.effectPlayer != null) {
                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }

            // create can return null, which is why the start below is guarded.
            activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);

            if (activity.effectPlayer != null) {
                activity.effectPlayer.start();
            }

            activity.quitButton.setSelected(true);

            final float translationY = view.getHeight() * .4f;
            QuizLearnActivity.animateFloatUpdateFor(activity, view, 500, 0, translationY);

            QuizLearnActivity.scaleViewFor(activity, view, 1f, 1f, 500L);
        } else {
            activity.finish();
        }
    }
    //endregion
}
