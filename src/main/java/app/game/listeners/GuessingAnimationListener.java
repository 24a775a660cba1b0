/*
 * Blocks input on the guessing activity while a view animation runs: it clears the clickable flag
 * at start and sets it again at the end.
 */
package app.game.listeners;

import android.view.animation.Animation;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class GuessingAnimationListener implements Animation.AnimationListener {
    public final GuessingGameActivity activity;

    public GuessingAnimationListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.clickable = true;
    }

    /**
     * Repeats leave the flag unchanged, so input stays blocked across every cycle.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.clickable = false;
    }
}
