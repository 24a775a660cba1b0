/*
 * Changes how long a ViewPager's page scrolls take. Both constructors call initScroller once the
 * superclass is built. It reads ViewPager's private static sInterpolator and writes a
 * DurationScroller into the private mScroller field, so every later startScroll the pager makes
 * goes through DurationScroller, which scales the duration by factor. setScrollDurationFactor
 * writes that factor, and it does nothing when the reflection failed.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page scroll lasts a chosen multiple of the usual duration. It puts its own
 * Scroller in place of the pager's, once, when it is built.
 */
public class ViewPagerCustomDuration extends ViewPager {
    /**
     * Null when initScroller failed; otherwise it is the very object the pager scrolls with.
     */
    public DurationScroller scroller;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        initScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Multiplies the duration of every later scroll by factor. For example, 3.0 makes a 200 ms
     * scroll last 600 ms.
     */
    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    private void initScroller() {
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // get(null) reads a static field; reusing that interpolator keeps the pager's easing
            // and changes only the timing.
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            // The pager keeps its own Scroller and the usual duration.
            scroller = null;
        }
    }

    public static class DurationScroller extends Scroller {
        public double factor = 1.0;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The product is cut to an int: 333 ms with factor 1.5 gives 499, and factor 0 gives
            // 0.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
