/*
 * Finishes the pop effect started by ConnectingCardClickListener. When the animator ends, the
 * tapped button is taken out of its parent and the activity's bubbleCount goes up, and the
 * activity finishes once enough buttons are gone.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class ConnectingRemoveListener implements Animator.AnimatorListener {

    public final ConnectingCardClickListener clickListener;

    public ConnectingRemoveListener(ConnectingCardClickListener connectingCardClickListener) {
        clickListener = connectingCardClickListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parent = (ViewGroup) clickListener.button.getParent();
        // Skipped when the button has no parent, so a detached button never changes the count.
        if (parent != null) {
            parent.removeView(clickListener.button);
            // Compares the count before the increment, so with a count starting at 0 the
            // fourteenth removal sees 13 and finishes.
            if (clickListener.activity.bubbleCount++ >= 13)
                clickListener.activity.finish();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
