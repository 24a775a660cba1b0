package app.adapters;

import android.view.animation.Animation;

/**
 * When the watched animation ends, starts the stored animation on the holder's imageView. The
 * adapter argument is not kept.
 */
public class SecondChainListener implements Animation.AnimationListener {
    public final CardPagerAdapter.ImageHolder holder;
    public final Animation animation;

    public SecondChainListener(CardPagerAdapter cardPagerAdapter, CardPagerAdapter.ImageHolder imageHolder, Animation animation2) {
        holder = imageHolder;
        animation = animation2;
    }

    @Override
    public void onAnimationEnd(Animation animation1) {
        holder.imageView.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
