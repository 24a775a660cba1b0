/*
 * Plays the connecting game through its real touch handling. The screen is opened with the intent
 * the menu's Connecting card starts. Strokes go from a top target to a bottom target through the
 * wrapper layout. After each stroke the main looper is advanced by a second so sounds and round
 * changes finish. The tests check matching, the hand guide, how columns grow per round, the
 * closing bubbles and the two-tap quit.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;
import com.evteno.numberslearningfree.activities.MainActivity;

import java.time.Duration;

import app.game.listeners.ConnectingMenuCard;
import app.game.model.ScoreHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class ConnectingGameActivityTest {
    @Before
    public void setUp() {
        // Every sound source gets a 500 ms length, so the game's players can run under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Opens the screen as the menu's Connecting card does. */
    private ConnectingGameActivity open(boolean bought) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.boughtIaps = bought;
        for (ScoreHolder card : menu.menuItems) {
            // indexOf gives the position the menu's click handler expects for this card.
            if (card instanceof ConnectingMenuCard) menu.onItemClick(null, menu.menuItems.indexOf(card));
        }
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ConnectingGameActivity game = Robolectric.buildActivity(ConnectingGameActivity.class, intent).setup().get();
        // A full second lets the round's setup and opening sounds finish before the first stroke.
        idle();
        return game;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** A finger stroke from one target to another, through the tracing views. */
    private static void stroke(ConnectingGameActivity game, int from, int to) {
        // The target positions are used directly as touch coordinates on the wrapper layout.
        float x0 = game.targets.get(from).position.x, y0 = game.targets.get(from).position.y;
        float x1 = game.targets.get(to).position.x, y1 = game.targets.get(to).position.y;
        long t = SystemClock.uptimeMillis();
        game.wrapperLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // The move at the midpoint makes the stroke pass between the two targets, and the event
        // times are 10 ms apart so it is not a zero-length gesture.
        game.wrapperLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        game.wrapperLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Index in the bottom row of the copy of top item i, or of another copy when same is false. */
    private static int copyOf(ConnectingGameActivity game, int i, boolean same) {
        // Top items are indices 0 to n−1 and their copies are n to 2n−1. For n = 2, item 0 is
        // checked against 2 and 3 by slotIndex, and the first index whose match equals same is
        // returned.
        int n = game.columnCount;
        for (int j = n; j < 2 * n; j++) {
            if ((game.roundTargets.get(j).slotIndex == game.roundTargets.get(i).slotIndex) == same) return j;
        }
        throw new AssertionError("no such copy");
    }

    private static void playRound(ConnectingGameActivity game) {
        // Each top item is joined to its matching copy, with a wait after each so input is enabled
        // again before the next stroke.
        for (int i = 0, n = game.columnCount; i < n; i++) {
            stroke(game, i, copyOf(game, i, true));
            idle();
        }
    }

    @Test
    public void playsARoundWithAWrongAndRightLines() {
        ConnectingGameActivity game = open(false);
        // The first round has two columns, so there are four cards, two per row.
        assertEquals(2, game.columnCount);
        assertEquals(4, game.recyclerView.getAdapter().getItemCount());
        assertTrue(game.inputEnabled);

        // A line to a picture of another number is wrong: nothing is matched, the hand points at
        // the first open target.
        stroke(game, 1, copyOf(game, 1, false));
        assertFalse(game.targets.get(1).visible);
        assertTrue(game.inputEnabled);
        // A wrong line leaves the hand centred on target 0; 0.5 px allows for float rounding.
        assertEquals(game.targets.get(0).position.x - game.handGuideView.getWidth() / 2f, game.handGuideView.getX(), 0.5f);

        // The right line matches both ends; input waits for the sound, then the guide moves on.
        int copy = copyOf(game, 0, true);
        stroke(game, 0, copy);
        assertTrue(game.targets.get(0).visible && game.targets.get(copy).visible);
        // Input stays off until the match sound has played, and the wait turns it back on.
        assertFalse(game.inputEnabled);
        idle();
        assertTrue(game.inputEnabled);
        assertEquals(game.targets.get(1).position.x - game.handGuideView.getWidth() / 2f, game.handGuideView.getX(), 0.5f);

        // The last pair ends the round and the next one has a column more.
        stroke(game, 1, copyOf(game, 1, true));
        idle();
        assertEquals(3, game.columnCount);
        assertEquals(6, game.roundTargets.size());
        assertFalse(game.targets.get(0).visible);
    }

    @Test
    public void freeGameEndsAfterTheNumbersOneToTenWithBubbles() {
        ConnectingGameActivity game = open(false);
        assertEquals(10, game.itemList.size());
        playRound(game);
        playRound(game);
        // Rounds of 2 and 3 columns have used 5 of the 10 numbers; the four-column round uses 4
        // more, leaving 1.
        assertEquals(4, game.columnCount);
        playRound(game);
        // One number is left, too few for five columns: claps and 14 bubbles that rise away and
        // end the game.
        assertNotNull(game.clapPlayer);
        // Twelve seconds gives the clapping and the rising bubbles time to finish the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12000));
        assertEquals(14, game.bubbleCount);
        assertTrue(game.isFinishing());
    }

    @Test
    public void boughtGameHasTwentyNumbersAndAddsAColumnEveryTwoRounds() {
        ConnectingGameActivity game = open(true);
        assertEquals(20, game.itemList.size());
        playRound(game);
        // With a purchase, the column count stays at 2 after one round and grows only after the
        // second.
        assertEquals(2, game.columnCount);
        playRound(game);
        assertEquals(3, game.columnCount);
    }

    @Test
    public void quitTakesTwoTaps() {
        ConnectingGameActivity game = open(false);
        game.quitButton.performClick();
        idle();
        // The first tap only marks the button as selected.
        assertTrue(game.quitButton.isSelected());
        assertFalse(game.isFinishing());
        game.quitButton.performClick();
        assertTrue(game.isFinishing());
    }
}
