/*
 * Chains two view Animations on a CardPagerAdapter image holder: when the watched animation ends,
 * it starts nextAnimation on the holder's image view. Start and repeat are ignored, so the second
 * step begins only after the first has fully run.
 */
package app.adapters;

import android.view.animation.Animation;

public class FirstChainListener implements Animation.AnimationListener {
    public final CardPagerAdapter.ImageHolder holder;
    public final Animation nextAnimation;

    public FirstChainListener(CardPagerAdapter cardPagerAdapter, CardPagerAdapter.ImageHolder imageHolder, Animation animation) {
        holder = imageHolder;
        nextAnimation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.imageView.startAnimation(nextAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
