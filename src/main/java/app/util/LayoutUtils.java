/*
 * Static helpers for screen size and celebration bubbles. addBubbleView adds a bubble and returns
 * a seed, which bubbleTranslationX turns into a repeatable x. prepareAnimator and applyTiming give
 * the bubble's rise an even speed, a duration and a random delay. The shared Random and
 * interpolator are created on first use and dropped by releaseResources; the next call after that
 * creates new ones.
 */
package app.util;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * Screen metrics and the helpers that place and time the celebration bubbles and rockets.
 * The Random and the interpolator are shared until releaseResources drops them.
 */
public class LayoutUtils {
    /**
     * Public and possibly null; read it through random(), which creates it on demand.
     */
    public static Random random;
    public static TimeInterpolator interpolator;

    /**
     * Creating the Random lazily lets callers keep using the helpers after releaseResources.
     */
    public static Random random() {
        if (random == null) {
            random = new Random();
        }
        return random;
    }

    /** The display's metrics, in a new DisplayMetrics. */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    /**
     * The whole screen in pixels, system bars included. metrics is filled with the real metrics
     * on the way.
     */
    public static Point getScreenSize(Display display, DisplayMetrics metrics) {
        // getRealMetrics counts the system bars, unlike the getMetrics call in getDisplayMetrics.
        display.getRealMetrics(metrics);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static Point getScreenSize(Display display) {
        return getScreenSize(display, new DisplayMetrics());
    }

    /**
     * The picture variant, 0 to count - 1, of the index-th bubble: the variants take turns. view
     * and position are the bubble and its place as the callers pass them.
     */
    public static int pickVariant(int index, View view, int position, int count) {
        // Index 7 with count 3 gives variant 1; count must not be 0, and a negative index gives a
        // negative result.
        return index % count;
    }

    /**
     * Adds view to parent with params, gives background the colour (0 is transparent) and
     * returns a random seed for bubbleTranslationX.
     */
    public static int addBubbleView(View view, ViewGroup.LayoutParams params, ViewGroup parent, View background, int color) {
        view.setLayoutParams(params);
        parent.addView(view);
        background.setBackgroundColor(color);
        // The seed ranges from 0 to Integer.MAX_VALUE - 1.
        return random().nextInt(Integer.MAX_VALUE);
    }

    /**
     * A random x from margin to margin + width + span - 1 (span is negative, -2 * margin, so the
     * bubble stays off both edges); 0 when width + span leaves no room.
     */
    public static int bubbleTranslationX(int width, int span, Random random, int margin) {
        // nextInt needs a positive bound, so when there is no room the method returns 0 instead of
        // throwing. Width 1080, span -80 and margin 40 give 40 to 1039.
        if (width + span <= 0) {
            return 0;
        }
        return random.nextInt(width + span) + margin;
    }

    public static int bubbleTranslationX(int width, int span, int seed, int margin) {
        // The same seed with the same width, span and margin always gives the same x, so a
        // bubble's place can be computed again from its seed.
        return bubbleTranslationX(width, span, new Random(seed), margin);
    }

    /** A random int from min to min + range - 1. */
    public static int randomInRange(int range, int min) {
        // range must be positive or nextInt throws; range 5 with min 3 gives 3 to 7.
        return random().nextInt(range) + min;
    }

    /** Gives the animator the shared linear interpolator, so a bubble rises at an even speed. */
    public static void prepareAnimator(ValueAnimator animator) {
        if (interpolator == null) {
            interpolator = new LinearInterpolator();
        }
        animator.setInterpolator(interpolator);
    }

    /** Sets the animator's duration and returns a random start delay from 0 to maxDelay - 1. */
    public static long applyTiming(ValueAnimator animator, int duration, int maxDelay) {
        animator.setDuration(duration);
        // maxDelay must be positive; 1000 gives 0 to 999.
        return random().nextInt(maxDelay);
    }

    /** Drops the shared Random and interpolator; a screen calls this from onDestroy. */
    public static void releaseResources() {
        // Only the shared references are dropped; an animator that already holds the interpolator
        // keeps it.
        random = null;
        interpolator = null;
    }
}
