/*
 * Runs on the UI thread after a locomotive move animation ends. It marks the owner's view selected
 * and then calls LocoGameActivity.startScaleView on it with 0, 0 and 1500.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

public class SelectAndMoveRunnable implements Runnable {
    public final LocoMoveAnimationListener owner;

    public SelectAndMoveRunnable(LocoMoveAnimationListener locoMoveAnimationListener) {
        this.owner = locoMoveAnimationListener;
    }

    @Override
    public void run() {
        // The selected state is set before startScaleView starts.
        this.owner.animatedView.setSelected(true);
        LocoGameActivity.startScaleView(this.owner.locoActivity, this.owner.animatedView, 0.0f, 0.0f, 1500);
    }
}
