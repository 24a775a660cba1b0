/*
 * Robolectric tests play the ordering screen by dragging number tiles from a tray onto the cells
 * of a ten-item list. Each drag is sent as raw MotionEvents straight to the tile. List cells are
 * found by geometry: two rows of five, each cell a fifth of the screen width and a third of its
 * height. Rounds grow by one tile from two to five, 14 placements in all, after which balloons end
 * the game. The idle hint is tested by calling the static onTimerTick by hand on a paused
 * controller.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.game.listeners.MainOrderingItem;
import app.game.views.PuzzleTile;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.OrderingGameActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class OrderingGameActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Each sound lasts 500 ms, so the ting's completion, which brings the next round, arrives
        // within the 600 ms idles below.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRight() {
        OrderingGameActivity a = open().get();
        // Free: the numbers one to ten, two tiles to place in the first round.
        assertEquals(10, a.items.size());
        assertEquals("Ten", a.items.get(9).word);
        assertEquals(2, a.tiles.size());
        assertEquals(R.raw.effect_next, source(a.roundPlayer));
        PuzzleTile tile = a.tiles.get(0);
        // answerId is one-based, so its place in items is one lower.
        int slot = tile.answerId - 1;
        // While a tile waits in the tray, its number is marked selected in the list.
        assertTrue(a.items.get(slot).selected);

        // Picked up it says its number; dropped on another number's place it goes back to the tray.
        int tray = ((RelativeLayout.LayoutParams) tile.getLayoutParams()).leftMargin;
        // (slot + 1) % 10 is always a different number's cell; slot 9 wraps to cell 0.
        drop(a, tile, (slot + 1) % 10);
        assertEquals(R.raw.effect_wrong6, source(a.soundPlayer));
        assertTrue(tile.movable);
        assertEquals(0, a.correctCount);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tile.getLayoutParams();
        assertEquals(tray, params.leftMargin);
        // Integer division comes first. A screenHeight of 960 gives 320 * 2 = 640, the tray's top
        // edge.
        assertEquals(a.screenHeight / 3 * 2, params.topMargin);

        // On its own place: a ting, the tile leaves and the list shows the number's picture enlarged.
        drop(a, tile, slot);
        assertEquals(R.raw.effect_ting_ting, source(a.soundPlayer));
        assertFalse(tile.movable);
        assertEquals(1, a.correctCount);
        assertNull(tile.getParent());
        assertFalse(a.items.get(slot).selected);
        // The adapter marks the placed number's position, which the list shows enlarged.
        assertEquals(slot, a.adapter.selectedPosition);

        // The last tile of the round placed: when the ting ends, three new tiles come.
        drop(a, a.tiles.get(1), a.tiles.get(1).answerId - 1);
        // 600 ms passes the 500 ms ting, so its completion has dealt the next round. gameLayout
        // then holds only the three new tiles.
        idle(600);
        assertEquals(3, a.tiles.size());
        assertEquals(3, a.gameLayout.getChildCount());
    }

    @Test
    public void fourteenPlacementsEndTheGameWithBalloonsThenClose() {
        OrderingGameActivity a = open().get();
        int children = a.mainLayout.getChildCount();
        // 2 + 3 + 4 + 5 = 14 tiles. No idle follows the fifth round because it ends the game
        // instead of dealing.
        for (int count = 2; count <= 5; count++) {
            assertEquals(count, a.tiles.size());
            for (PuzzleTile tile : a.tiles) {
                drop(a, tile, tile.answerId - 1);
            }
            if (count < 5) idle(600);
        }
        assertEquals(14, a.correctCount);
        assertEquals(R.raw.main_claps, source(a.roundPlayer));
        // The fourteen views added to mainLayout are the balloons. The first one added sits right
        // after the original children.
        assertEquals(children + 14, a.mainLayout.getChildCount());
        // A tapped balloon pops (the rest float off the top); the fourteenth gone closes the screen.
        View balloon = a.mainLayout.getChildAt(children);
        balloon.performClick();
        assertTrue(source(a.roundPlayer) == R.raw.main_balloon_blow2
                || source(a.roundPlayer) == R.raw.main_sound_comedy_missle_launch);
        // Sixteen seconds lets every remaining balloon leave. The screen finishes when the last is
        // gone.
        idle(16000);
        assertEquals(children, a.mainLayout.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void afterFiveIdleTicksTheHandShowsTheLowestTileItsPlace() {
        // The controller is kept so the activity can be paused.
        ActivityController<OrderingGameActivity> controller = open();
        OrderingGameActivity a = controller.get();
        // The idle timer stops while paused; the ticks are given here instead.
        controller.pause();
        // Counting restarts from zero, so exactly five ticks reach the hint.
        a.idleTicks = 0;
        for (int i = 0; i < 5; i++) {
            OrderingGameActivity.onTimerTick(a);
        }
        assertEquals(View.VISIBLE, a.handGuide.getVisibility());
        // The hand moves along with the tile of the lowest number.
        PuzzleTile low = a.tiles.get(0).answerId < a.tiles.get(1).answerId ? a.tiles.get(0) : a.tiles.get(1);
        // The hand and the tile share one Animation object, which is why they move together.
        assertSame(a.handGuide.getAnimation(), low.getAnimation());
        // The hint is over within 1100 ms and the hand hides again.
        idle(1100);
        assertEquals(View.GONE, a.handGuide.getVisibility());
        // While a tile is dragged no hint comes.
        a.hintEnabled = false;
        for (int i = 0; i < 5; i++) {
            OrderingGameActivity.onTimerTick(a);
        }
        assertEquals(View.GONE, a.handGuide.getVisibility());
    }

    @Test
    public void quitTakesTwoTaps() {
        OrderingGameActivity a = open().get();
        a.quitButton.performClick();
        assertEquals(R.raw.main_sound_slide_short, source(a.soundPlayer));
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    // Picks the tile up at its corner, moves it over the list cell of index cell and lets go.
    private static void drop(OrderingGameActivity a, PuzzleTile tile, int cell) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tile.getLayoutParams();
        // The +1 puts the point just inside the cell's top-left corner. For cell 7, x = 2 *
        // (screenWidth / 5) + 1 and y = screenHeight / 3 + 1.
        int x = (cell % 5) * (a.screenWidth / 5) + 1;
        int y = (cell / 5) * (a.screenHeight / 3) + 1;
        touch(tile, MotionEvent.ACTION_DOWN, params.leftMargin + 1, params.topMargin + 1);
        // Picking a tile up says its number, and every drop checks this.
        assertEquals(a.items.get(tile.answerId - 1).phonicResId, source(a.soundPlayer));
        touch(tile, MotionEvent.ACTION_MOVE, x, y);
        touch(tile, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    // The screen opened as the menu's ordering card opens it.
    private ActivityController<OrderingGameActivity> open() {
        Intent intent = MainActivity.gameIntentOf(main, new MainOrderingItem(main));
        ActivityController<OrderingGameActivity> controller =
                Robolectric.buildActivity(OrderingGameActivity.class, intent).setup();
        // 100 ms lets the opening cue start and the first tiles be laid out.
        idle(100);
        return controller;
    }

    private static int source(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    private static void idle(long ms) {
        // A single jump of the clock runs every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
