/*
 * Drives the hunting screen under Robolectric. open builds the main menu, clicks its hunting card
 * and launches the screen from the intent that click started, so the screen gets the same extras a
 * player's tap gives it. Tests then move the main looper's clock with idle and tap tiles through
 * the RecyclerView's view holders. They read the screen's fields (numbers, tiles, currentIndex and
 * the media players) to check sounds, grid sizes and the ending.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.game.listeners.HuntingMenuItem;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;
import com.evteno.numberslearningfree.activities.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class HuntingGameActivityTest {
    @Before
    public void setUp() {
        // Every media source gets a 500 ms length and no preparation delay, so sounds prepare and
        // complete on the test clock.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void playsTenNumbersOnAGrowingGridThenBalloonsRiseAndItEnds() {
        HuntingGameActivity a = open(false);
        assertEquals(10, a.numbers.size());

        int[] cells = new int[10];
        int wrongTaps = 0;
        int children = a.mainLayout.getChildCount();
        // There is one round per number, and each round must leave every tile of the target
        // selected before the 600 ms wait lets the next round begin.
        for (int round = 0; round < 10; round++) {
            QuizItem target = a.numbers.get(a.currentIndex);
            // Records the grid size before any tap changes the round.
            cells[round] = a.tiles.size();
            // The "next" sound, the spoken number, then one of its tiles is shown found.
            idle(1100);
            assertEquals(target.phonicResId, shadowOf(a.numberSoundPlayer).getSourceResId());
            assertEquals(1, selected(a));
            // Taps at most one tile of another number per round, then stops. A wrong tap sounds
            // effect_wrong6 and must not select anything.
            for (int i = 0; i < a.tiles.size(); i++) {
                if (a.tiles.get(i).answerId != target.answerId) {
                    tap(a, i);
                    assertEquals(R.raw.effect_wrong6, shadowOf(a.effectPlayer).getSourceResId());
                    assertEquals(1, selected(a));
                    wrongTaps++;
                    break;
                }
            }
            // Taps every target tile not yet selected; the tile already shown found is passed over
            // by the selected check.
            for (int i = 0; i < a.tiles.size(); i++) {
                if (a.tiles.get(i).answerId == target.answerId && !a.tiles.get(i).selected) {
                    tap(a, i);
                    assertTrue(a.tiles.get(i).selected);
                }
            }
            // Finding the last tile does not move the index at once; the move waits for the
            // following idle.
            assertEquals(round, a.currentIndex);
            idle(600);
        }
        // The grid grows every three rounds: rounds 0 to 2 use 2x2 = 4 tiles, rounds 3 to 5 use 9,
        // rounds 6 to 8 use 16 and the tenth round uses 25.
        assertEquals("[4, 4, 4, 9, 9, 9, 16, 16, 16, 25]", Arrays.toString(cells));
        // Proves only that at least one round had a tile of another number to tap.
        assertTrue(wrongTaps > 0);

        // After the tenth number: claps and fourteen rockets or bubbles that rise away, then the menu.
        assertEquals(R.raw.main_claps, shadowOf(a.effectPlayer).getSourceResId());
        idle(16000);
        assertEquals(14, a.bubbleCount);
        // Every rising view is removed again, so the layout ends with the child count it had
        // before play.
        assertEquals(children, a.mainLayout.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-port-xhdpi")
    public void aTallScreenLaysOutItsGrid() {
        HuntingGameActivity a = open(false);
        idle(1100);
        // In portrait, once the first round's 1100 ms have run, the grid has laid out all four
        // tiles of its 2x2 board.
        assertEquals(4, a.recyclerView.getChildCount());
    }

    @Test
    public void quitTakesTwoTaps() {
        HuntingGameActivity a = open(false);
        // The first tap only warns with the slide sound on the number player.
        a.quitButton.performClick();
        assertFalse(a.isFinishing());
        assertEquals(R.raw.main_sound_slide_short, shadowOf(a.numberSoundPlayer).getSourceResId());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlyABuyerHuntsElevenToTwenty() {
        // A player without the purchase gets only one-to-ten items of type correctNumber.
        for (QuizItem item : open(false).numbers) {
            assertEquals("OneToTen", item.category);
            assertEquals("correctNumber", item.type);
        }
        boolean past10 = false;
        for (QuizItem item : open(true).numbers) {
            // A single eleven-to-twenty item is enough to pass.
            past10 |= item.category.equals("ElevenToTwenty");
        }
        assertTrue(past10);
    }

    /**
     * Sets the purchase flag before the hunting card's click, so the flag is already in the intent
     * the menu builds.
     */
    private static HuntingGameActivity open(boolean bought) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.boughtIaps = bought;
        for (int i = 0; i < menu.menuItems.size(); i++) {
            if (menu.menuItems.get(i) instanceof HuntingMenuItem) {
                menu.onItemClick(null, i);
            }
        }
        // The intent the click started launches the screen with the menu's extras.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        HuntingGameActivity a = Robolectric.buildActivity(HuntingGameActivity.class, intent).setup().get();
        return a;
    }

    private static void tap(HuntingGameActivity a, int position) {
        // Runs pending layout first, because the RecyclerView has no holder for a position it has
        // not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the tile's rl_item_wrapper view, not to the item view itself.
        a.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.rl_item_wrapper).performClick();
    }

    /**
     * Counts the tiles currently marked selected.
     */
    private static int selected(HuntingGameActivity a) {
        int count = 0;
        for (QuizItem item : a.tiles) {
            count += item.selected ? 1 : 0;
        }
        return count;
    }

    /**
     * Moves the main looper's clock on by ms and runs every task due in that time, delayed sounds
     * and animation steps included.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
