/*
 * Chains two view Animations on a CardPagerAdapter picture-and-word holder: when the watched
 * animation ends, nextAnimation starts on the holder's icon view, so the second effect follows the
 * first without overlap.
 */
package app.adapters;

import android.view.animation.Animation;

public class ThirdChainListener implements Animation.AnimationListener {
    public final CardPagerAdapter.ImageTextHolder holder;
    public final Animation nextAnimation;

    public ThirdChainListener(CardPagerAdapter cardPagerAdapter, CardPagerAdapter.ImageTextHolder imageTextHolder, Animation animation) {
        holder = imageTextHolder;
        nextAnimation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.iconView.startAnimation(nextAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
