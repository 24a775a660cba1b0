/*
 * When a view animation on a hunting-game view ends, marks the view selected and passes it to the
 * activity's startScaleWithEnd with 0, 0 and 1500. Nothing happens if the game has already
 * finished.
 */
package app.game.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;

public class HuntingAnimationListener implements Animation.AnimationListener {
	public HuntingAnimationListener(HuntingGameActivity context, View view) {
		activity = context;
		this.view = view;
	}

    @Override
    public void onAnimationEnd(Animation animation) {
    	// Once the activity's finished flag is set, an ending animation starts nothing further.
    	if (activity.finished) {
    		return;
    	}
        
        this.view.setSelected(true);
        HuntingGameActivity.startScaleWithEnd(activity, this.view, 0.0f, 0.0f, 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

	public final HuntingGameActivity activity;
	public final View view;
}
