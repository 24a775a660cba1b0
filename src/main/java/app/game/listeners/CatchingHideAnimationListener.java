/*
 * Runs at the end of a view animation in the catching game. Once the activity is flagged destroyed
 * it does nothing; otherwise it restarts the idle count and takes the animated view out of the
 * layout.
 */
package app.game.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

/**
 * Hides a view when its animation ends and clears idleTicks.
 */
public class CatchingHideAnimationListener implements Animation.AnimationListener {
    public final CatchingGameActivity activity;
    public final View view;

    public CatchingHideAnimationListener(CatchingGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This listener can fire after teardown has begun, so the check keeps it from touching
        // activity state.
        if (this.activity.destroyed) {
            return;
        }
        this.activity.idleTicks = 0;
        // GONE also frees the view's layout space, which INVISIBLE would keep.
        this.view.setVisibility(View.GONE);
    }
}
