/*
 * Drives the catching game the way a player would. The game is opened through the menu card's own
 * intent, and tiles are dragged with synthetic touch events. The main looper is advanced to let
 * sounds, new rounds and the closing celebration run. The tests read the activity's fields and the
 * media players' sources to check each step. They also seed stored progress to check which five
 * numbers a free or paying player gets.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.game.listeners.CatchingGameItem;
import app.game.views.PuzzleTile;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;
import com.evteno.numberslearningfree.activities.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class CatchingGameActivityTest {
    /**
     * The stored progress is written under the key "number_" plus this name before the game is
     * opened.
     */
    private static final String PREFS = "Preferences list numbers challenged";

    @Before
    public void setUp() {
        // Every sound source gets a 500 ms length so the game's players can run under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void playsARoundOfFiveTargetsAndEndsWithTheCelebration() {
        CatchingGameActivity a = open(false);
        // Compared as sets, so only the five numbers are checked here, not their order; the order
        // matters later, when the second choice is expected as the next target.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5)), new HashSet<>(a.choices));
        assertEquals(3, a.gameLayout.getChildCount());
        int first = a.targetNumber;
        assertEquals(String.valueOf(first), a.targetText.getText().toString());

        // Wrong: a tile let go away from the basket goes back to its column, with the wrong sound.
        PuzzleTile tile = a.bubbles.get(0);
        drag(tile, params(tile).leftMargin, params(tile).topMargin);
        assertEquals(0, a.answeredCount);
        assertTrue(tile.movable);
        // A tile let go elsewhere returns to its column slot: for position 4 and a tile width of
        // 100, the column is 4 % 3 = 1, giving (1 + 1) × 100 − 10 = 190.
        assertEquals((tile.position % 3 + 1) * tile.tileWidth - 10, params(tile).leftMargin);
        assertEquals(R.raw.effect_wrong6, shadowOf(a.numberPlayer).getSourceResId());

        // Right: dropped in the basket, it counts and the count is spoken (a target of 1 is
        // reached at once, so its count starts again from 0).
        catchOne(a);
        // A target of 1 resets the count as soon as it is caught, so 0 is expected in that case
        // and 1 otherwise.
        assertEquals(first == 1 ? 0 : 1, a.answeredCount);
        assertEquals("1", a.currentText.getText().toString());
        assertEquals(MainActivity.gameList.get(2).phonicResId, shadowOf(a.numberPlayer).getSourceResId());

        // Target reached: the next of the five numbers, a fresh set of tiles after the "next" sound.
        while (a.targetNumber == first) {
            catchOne(a);
        }
        assertEquals((int) a.choices.get(1), a.targetNumber);
        assertEquals(0, a.answeredCount);
        assertEquals(R.raw.effect_next, shadowOf(a.effectPlayer).getSourceResId());
        // The new set of tiles and the new target text appear only after this wait.
        idle(600);
        assertEquals(String.valueOf(a.targetNumber), a.targetText.getText().toString());
        assertTrue(a.bubbles.get(0).movable);

        // After the last target: claps, fourteen rockets or bubbles that rise away, then the menu.
        int children = a.mainLayout.getChildCount();
        // It catches until the main layout gains children, which happens only when the last target
        // is reached; the first wait lets each new set of tiles settle.
        do {
            idle(600);
            catchOne(a);
        } while (a.mainLayout.getChildCount() == children);
        assertEquals(R.raw.main_claps, shadowOf(a.effectPlayer).getSourceResId());
        assertEquals(children + 14, a.mainLayout.getChildCount());
        assertTrue(a.mainLayout.getChildAt(children) instanceof ImageButton);
        assertFalse(a.isFinishing());
        // After 16 s the fourteen added views are gone and the screen is finishing.
        idle(16000);
        assertEquals(children, a.mainLayout.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void quitTakesTwoTaps() {
        CatchingGameActivity a = open(false);
        a.quitButton.performClick();
        assertFalse(a.isFinishing());
        assertEquals(R.raw.main_sound_slide_short, shadowOf(a.effectPlayer).getSourceResId());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void theNumbersStepByFiveAndOnlyABuyerGoesPastTen() {
        // commit writes synchronously, so the stored value is there before the game reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("number_" + PREFS, 10).commit();
        // A stored 10 with a purchase moves on to 11 through 15.
        CatchingGameActivity bought = open(true);
        assertEquals(new HashSet<>(Arrays.asList(11, 12, 13, 14, 15)), new HashSet<>(bought.choices));
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("number_" + PREFS, 5).commit();
        CatchingGameActivity free = open(false);
        assertEquals(new HashSet<>(Arrays.asList(6, 7, 8, 9, 10)), new HashSet<>(free.choices));
        assertTrue(free.isApple);
        // A free player goes back to 1..5 after 6..10.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5)), new HashSet<>(open(false).choices));
    }

    private static CatchingGameActivity open(boolean bought) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.boughtIaps = bought;
        for (int i = 0; i < menu.menuItems.size(); i++) {
            if (menu.menuItems.get(i) instanceof CatchingGameItem) {
                menu.onItemClick(null, i);
            }
        }
        // The intent is the one the menu itself started, so the game gets the same extras as in
        // the app.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        CatchingGameActivity a = Robolectric.buildActivity(CatchingGameActivity.class, intent).setup().get();
        // Work posted at start-up runs before the test touches the screen.
        idle(100);
        return a;
    }

    /** Drags the first tile still free into the middle of the basket. */
    private static void catchOne(CatchingGameActivity a) {
        for (PuzzleTile tile : a.bubbles) {
            if (tile.movable) {
                // It aims the tile's centre at the basket's centre: with basketX 300, basket width
                // 200 and tile width 100, the left edge goes to 300 + 100 − 50 = 350.
                drag(tile, a.getBasketX() + a.getBasketWidth() / 2 - tile.tileWidth / 2,
                        a.getBasketY() + a.getBasketHeight() / 2 - tile.tileHeight / 2);
                return;
            }
        }
        throw new AssertionError("no tile left to catch");
    }

    private static void drag(PuzzleTile tile, int left, int top) {
        // Both the down and the final positions carry the same one-pixel offset from the tile's
        // corner, so the grab point keeps its place on the tile.
        touch(tile, MotionEvent.ACTION_DOWN, params(tile).leftMargin + 1, params(tile).topMargin + 1);
        touch(tile, MotionEvent.ACTION_MOVE, left + 1, top + 1);
        touch(tile, MotionEvent.ACTION_UP, left + 1, top + 1);
    }

    private static void touch(PuzzleTile tile, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // A metaState of 0 means no modifier keys. The event is recycled after dispatch, because
        // obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        tile.dispatchTouchEvent(event);
        event.recycle();
    }

    private static RelativeLayout.LayoutParams params(PuzzleTile tile) {
        return (RelativeLayout.LayoutParams) tile.getLayoutParams();
    }

    /**
     * Moves the main looper clock forward, running every message due within ms.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
