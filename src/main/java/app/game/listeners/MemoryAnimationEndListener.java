/*
 * When a card animation ends, removes the owning click listener's button from its parent. It then
 * counts the match on the memory activity reached through that listener, and finishes the activity
 * once enough matches are counted.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class MemoryAnimationEndListener implements Animator.AnimatorListener {
    public final MemoryTextCardClickListener owner;

    public MemoryAnimationEndListener(MemoryTextCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parent = (ViewGroup) owner.button.getParent();
        // A null parent means the button is already gone, so a repeated end callback neither
        // counts a match nor finishes.
        if (parent != null) {
            parent.removeView(owner.button);
            // compares the count before it is incremented
            if (owner.activity.matchCount++ >= 13) {
                // A matchCount of 13 before this removal finishes the activity; the count is
                // shared by every listener of the same activity.
                owner.activity.finish();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
