/*
 * Runs when a star's animation ends on the quiz-learn screen. Unless the activity is exiting, it
 * swaps the star to the filled drawable and starts the follow-up animator it was given. It then
 * plays the stage-completed sound through the activity's shared effectPlayer. The exiting check
 * stops it from touching views or audio once the activity has begun to close.
 */
package app.game.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizStarEndListener extends AnimatorListenerAdapter{

    public final QuizLearnActivity activity;
    public final ImageView starView;
    public final ObjectAnimator animator;

    public QuizStarEndListener(QuizLearnActivity activity, ImageView starView, ObjectAnimator animator) {
        this.activity = activity;
        this.starView = starView;
        this.animator = animator;
    }

    //region Implementation of AnimatorListenerAdapter
    /**
     * <p>Notifies the end of an animation.</p>
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (!activity.exiting) {
            starView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.drawable.ic_star_fill));

            // The follow-up animator starts only after the drawable swap, so it always runs on the
            // filled star.
            animator.start();

            // Replacing the shared player cuts off any effect that is still playing, such as the
            // quit slide sound.
            if (activity.effectPlayer != null) {
                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }

            activity.effectPlayer = MediaPlayer.create(activity, R.raw.effect_stage_completed);

            if (activity.effectPlayer != null) {
                // Looping is turned off, so the sound plays once.
                activity.effectPlayer.setLooping(false);
                activity.effectPlayer.start();
                activity.effectPlayer.setOnPreparedListener(new StartOnPreparedListener(this));
            }
        }
    }
    //endregion
}
