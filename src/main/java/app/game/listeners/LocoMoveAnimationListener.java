/*
 * Chains a step in the locomotive game. When a view's Animation ends and the activity is still
 * alive, SelectAndMoveRunnable is posted to the UI thread to select the view and start its scale
 * animation.
 */
package app.game.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

public class LocoMoveAnimationListener implements Animation.AnimationListener {
    public final LocoGameActivity locoActivity;
    public final View animatedView;

    public LocoMoveAnimationListener(LocoGameActivity locoGameActivity, View view) {
        this.locoActivity = locoGameActivity;
        this.animatedView = view;
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        if (this.locoActivity.destroyed) {
            return;
        }
        // runOnUiThread runs the runnable at once if already on the UI thread and queues it
        // otherwise.
        this.locoActivity.runOnUiThread(new SelectAndMoveRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }
}
