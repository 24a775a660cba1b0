/*
 * Sets a LearnAdapter item holder's answered flag back to false when a view Animation finishes;
 * the start and repeat callbacks do nothing.
 */
package app.adapters;

import android.view.animation.Animation;

public class ClearFlagListener implements Animation.AnimationListener {
    public final LearnAdapter.ItemViewHolder holder;

    public ClearFlagListener(LearnAdapter learnAdapter, LearnAdapter.ItemViewHolder itemViewHolder) {
        holder = itemViewHolder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.answered = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
