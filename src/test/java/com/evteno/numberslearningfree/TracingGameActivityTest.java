/*
 * Plays the number tracing screen under Robolectric on a fixed landscape display. Each test opens
 * the screen with the intent the menu builds from a TracingGameMenuItem, then waits 4 s for the
 * first number. Strokes are sent to drawView as touch events 3 px beside each dot in dotPoints.
 * The tests follow stepIndex through numberSteps and check which shadowed players were started.
 * The free game traces 0 to 10 in fourteen steps; a buyer gets thirty-six.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.game.listeners.TracingGameMenuItem;
import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * 800 by 480 dp at xhdpi makes the screen 1600 by 960 px, so dots get real positions to touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class TracingGameActivityTest {
    /**
     * Static so the static helpers can use it; setUp replaces it before every test.
     */
    private static MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tracesANumberWrongThenRight() {
        TracingGameActivity a = open(false);
        assertEquals(View.VISIBLE, a.wrapper.getVisibility());
        // The first step says zero and lays out fourteen dots for it.
        assertEquals(R.raw.phonic_zero__us_1_rr, shadowOf(a.effectPlayer).getSourceResId());
        assertEquals(14, a.dotPoints.size());
        Point first = a.dotPoints.get(0).position;

        // Straying from the dots plays the wrong sound and gives every dot back.
        touch(a, MotionEvent.ACTION_DOWN, first);
        touch(a, MotionEvent.ACTION_MOVE, a.dotPoints.get(1).position);
        // A point 300 px left of the first dot is far from every dot, which counts as straying.
        touch(a, MotionEvent.ACTION_MOVE, new Point(first.x - 300, first.y));
        touch(a, MotionEvent.ACTION_UP, new Point(first.x - 300, first.y));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.wrongPlayer).getState());
        for (int i = 0; i < a.dotPoints.size(); i++) {
            assertFalse(a.dotPoints.get(i).visible);
            assertEquals(View.VISIBLE, a.dotViews.get(i).getVisibility());
        }
        // Straying keeps the same step, so zero has to be traced again.
        assertEquals(0, a.stepIndex);

        trace(a);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.tingPlayer).getState());
        assertEquals(1, a.stepIndex);
        // 4 s lets the next number arrive: "one", with eight dots.
        idle(4000);
        assertEquals(R.raw.phonic_one__us_1, shadowOf(a.effectPlayer).getSourceResId());
        assertEquals(8, a.dotPoints.size());
    }

    @Test
    public void aTouchExactlyOnTheNextDotClaimsIt() {
        TracingGameActivity a = open(false);
        trace(a);
        idle(4000);
        // "1": the finger lands on its first dot and moves exactly onto the second.
        Point first = a.dotPoints.get(0).position;
        Point second = a.dotPoints.get(1).position;
        // touch adds 3 to each coordinate, so subtracting 3 here lands exactly on the dots.
        touch(a, MotionEvent.ACTION_DOWN, new Point(first.x - 3, first.y - 3));
        touch(a, MotionEvent.ACTION_MOVE, new Point(second.x - 3, second.y - 3));
        assertTrue(a.dotPoints.get(1).visible);
        assertEquals(View.INVISIBLE, a.dotViews.get(1).getVisibility());
    }

    @Test
    public void wholeFreeGameRunsZeroToTenThenBalloonsThenCloses() {
        TracingGameActivity a = open(false);
        // Fourteen steps for 0 to 10, because 4, 5 and 10 each take two parts (see the group list
        // in the buyer test).
        assertEquals(14, a.numberSteps.size());
        int children = a.gameLayer.getChildCount();
        for (int step = 0; step < 14; step++) {
            assertEquals(step, a.stepIndex);
            if (step == 1 || step == 12 || step == 13) {
                // Placements are on a 1280 wide screen. In two-digit numbers the first part moves 200
                // to the left and the next one 161 to the right.
                int shift = step == 1 ? 0 : step == 12 ? -200 : 161;
                int x = a.numberSteps.get(step).placements.get(0).position.x;
                // Placements are scaled to the bitmap with integer division. For example, with a
                // 640 px bitmap and a placement at x = 400 in step 12, the dot lies at (400 - 200)
                // × 640 / 1280 = 100.
                assertEquals((x + shift) * a.drawView.getBitmap().getWidth() / 1280, a.dotPoints.get(0).position.x);
            }
            // True when the next step is another part of the same number.
            boolean samePart = step < 13 && a.numberSteps.get(step + 1).group == a.numberSteps.get(step).group;
            // Keeps the current list so the check below can tell whether tracing replaced it at
            // once.
            ArrayList<ItemPlacement> dots = a.dotPoints;
            trace(a);
            // A later part of the same number is laid out at once, without the drop.
            assertEquals(samePart, a.dotPoints != dots);
            // No wait after the last step, so the end of the game is checked as it happens.
            if (step < 13) {
                idle(4000);
            }
        }
        // Claps, the guide stops for good, and fourteen balloons or rockets go up.
        assertEquals(R.raw.main_claps, shadowOf(a.effectPlayer).getSourceResId());
        // A null timer means the guide has stopped.
        assertNull(a.guideTimer);
        // Fourteen balloons or rockets are added to gameLayer and removed as they leave.
        assertEquals(children + 14, a.gameLayer.getChildCount());
        // The balloons float off the top, and the fourteenth gone closes the screen.
        idle(100);
        assertEquals(children, a.gameLayer.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlyABuyerTracesElevenToTwenty() {
        TracingGameActivity free = open(false);
        for (TracingItem item : free.numberSteps) {
            assertEquals("OneToTen", item.name);
        }
        // Opened a second time on the same menu, now with the bought flag set.
        TracingGameActivity bought = open(true);
        assertEquals(36, bought.numberSteps.size());
        // Group per step: 4, 5 and 10 to 13 and 16 to 20 have two parts each, and 14 and 15 have
        // three.
        int[] groups = {0, 1, 2, 3, 4, 4, 5, 5, 6, 7, 8, 9, 10, 10, 11, 11, 12, 12, 13, 13, 14, 14, 14,
                15, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19, 20, 20};
        for (int i = 0; i < groups.length; i++) {
            assertEquals(groups[i], bought.numberSteps.get(i).group);
            assertEquals(groups[i] > 10 ? "ElevenToTwenty" : "OneToTen", bought.numberSteps.get(i).name);
        }
    }

    @Test
    public void quitTakesTwoTaps() {
        TracingGameActivity a = open(false);
        a.quitButton.performClick();
        assertEquals(R.raw.main_sound_slide_short, shadowOf(a.effectPlayer).getSourceResId());
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    private static ArrayList<Point> positions(ArrayList<ItemPlacement> placements) {
        // Copies the points so the stroke walks the dots as they were when it began, even if the
        // activity swaps dotPoints during it.
        ArrayList<Point> points = new ArrayList<>();
        for (ItemPlacement placement : placements) {
            points.add(placement.position);
        }
        return points;
    }

    // One stroke from the first dot through every dot, then the finger lifts.
    private static void trace(TracingGameActivity a) {
        ArrayList<Point> points = positions(a.dotPoints);
        touch(a, MotionEvent.ACTION_DOWN, points.get(0));
        for (Point p : points) {
            touch(a, MotionEvent.ACTION_MOVE, p);
        }
        // The finger lifts on the last dot.
        touch(a, MotionEvent.ACTION_UP, points.get(points.size() - 1));
    }

    // A touch 3 px beside the point, as a finger lands.
    private static void touch(TracingGameActivity a, int action, Point p) {
        long t = SystemClock.uptimeMillis();
        // Sent to drawView, not to the activity, with the point moved 3 px right and down.
        a.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x + 3, p.y + 3, 0));
    }

    private static TracingGameActivity open(boolean bought) {
        // The intent the menu's card hands the screen.
        main.boughtIaps = bought;
        Intent intent = MainActivity.gameIntentOf(main, new TracingGameMenuItem(main));
        TracingGameActivity activity = Robolectric.buildActivity(TracingGameActivity.class, intent).setup().get();
        // 4 s lets the first number drop in and its name be said.
        idle(4000);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
