package app.adapters;

import android.view.animation.Animation;

/**
 * When the watched animation ends, starts the stored animation on the holder's imageView. The
 * adapter argument is not kept.
 */
public class FirstChainListener implements Animation.AnimationListener {
    public final CardPagerAdapter.ImageHolder holder;
    public final Animation animation;

    public FirstChainListener(CardPagerAdapter cardPagerAdapter, CardPagerAdapter.ImageHolder imageHolder, Animation animation2) {
        holder = imageHolder;
        animation = animation2;
    }

    @Override
    public void onAnimationEnd(Animation animation1) {
        holder.imageView.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation1) {
    }

    @Override
    public void onAnimationStart(Animation animation1) {
    }
}
