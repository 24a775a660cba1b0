/*
 * After a hide animation ends, this listener makes the view GONE and resets the activity's
 * idleTicks counter to zero. If the activity is already marked destroyed, it changes nothing.
 */
package app.game.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.evteno.numberslearningfree.activities.OrderingGameActivity;

public class OrderingViewHideListener implements Animation.AnimationListener {
    public final OrderingGameActivity activity;
    public final View view;

    public OrderingViewHideListener(OrderingGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The end callback can arrive after destroyed is set, and the view and counter are then
        // left as they are.
        if (activity.destroyed) {
            return;
        }
        activity.idleTicks = 0;
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
