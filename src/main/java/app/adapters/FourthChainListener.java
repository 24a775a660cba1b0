package app.adapters;

import android.view.animation.Animation;

/**
 * When the watched animation ends, starts the stored animation on the holder's iconView. The
 * adapter argument is not kept.
 */
public class FourthChainListener implements Animation.AnimationListener {
    public final CardPagerAdapter.ImageTextHolder holder;
    public final Animation animation;

    public FourthChainListener(CardPagerAdapter cardPagerAdapter, CardPagerAdapter.ImageTextHolder imageTextHolder, Animation animation2) {
        holder = imageTextHolder;
        animation = animation2;
    }

    @Override
    public void onAnimationEnd(Animation animation1) {
        holder.iconView.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation1) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
