/*
 * When a view animation ends in the tracing game, calls loadStepStatic with true, unless the
 * activity is flagged destroyed.
 */
package app.game.listeners;

import android.view.animation.Animation;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

public class TracingAnimationEndListener implements Animation.AnimationListener {
    public final TracingGameActivity activity;

    public TracingAnimationEndListener(TracingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The check keeps a late animation callback from loading a step after teardown has begun.
        if (this.activity.destroyed) {
            return;
        }
        TracingGameActivity.loadStepStatic(this.activity, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
