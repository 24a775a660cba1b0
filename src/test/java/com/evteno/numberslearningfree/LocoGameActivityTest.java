/*
 * Plays the train screen under Robolectric. open clicks the menu's train card, launches the screen
 * from the resulting intent and waits one second for the train to roll in. Each tap clicks a
 * number card by its adapter position, and each idle moves the main looper on one second so wagons
 * fill, trains leave and the celebration runs. The screen's fields (targets, currentTarget,
 * inputEnabled, the players and views) are read directly to check every step.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evteno.numberslearningfree.activities.LocoGameActivity;
import com.evteno.numberslearningfree.activities.MainActivity;

import java.time.Duration;

import app.game.listeners.LocoTimerTask;
import app.game.listeners.TrainMenuCard;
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
public class LocoGameActivityTest {
    @Before
    public void setUp() {
        // Gives every sound a 500 ms length and no preparation delay, so players complete on the
        // test clock.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Opens the screen as the menu's train card does; the train has rolled in. */
    private LocoGameActivity open() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (ScoreHolder card : menu.menuItems) {
            // indexOf yields the card's adapter position, which onItemClick takes.
            if (card instanceof TrainMenuCard) menu.onItemClick(null, menu.menuItems.indexOf(card));
        }
        Intent intent = shadowOf(menu).getNextStartedActivity();
        LocoGameActivity game = Robolectric.buildActivity(LocoGameActivity.class, intent).setup().get();
        idle();
        return game;
    }

    private static void idle() {
        // Each call waits one second, which every step in these tests uses for its animation or
        // sound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Taps the number card that shows the given text. */
    private static void tap(LocoGameActivity game, String number) {
        // Number cards sit in order, so the card showing n is at position n - 1; for example "1"
        // is position 0. The label must be numeric or parseInt throws.
        game.numbersRecycler.findViewHolderForAdapterPosition(Integer.parseInt(number) - 1).itemView.performClick();
    }

    private static void playRound(LocoGameActivity game) {
        // Starts at 1 and never taps the entry at index 0. A train of n targets therefore takes n
        // - 1 right taps, each followed by a one-second wait.
        for (int t = 1, n = game.targets.size(); t < n; t++) {
            tap(game, game.targets.get(t).label);
            idle();
        }
    }

    @Test
    public void playsARoundWithAWrongAndRightNumbers() {
        LocoGameActivity game = open();
        // The first train has three targets, and the ten number cards are 1 to 10.
        assertEquals(10, game.numbersAdapter.getItemCount());
        assertEquals(3, game.targets.size());
        assertTrue(game.inputEnabled);

        // A wrong number leaves the wagon empty and plays the wrong sound.
        String wanted = game.targets.get(1).label;
        // Picks a number sure to be wrong: "2" when the wanted label is "1", otherwise "1".
        tap(game, wanted.equals("1") ? "2" : "1");
        assertFalse(game.targets.get(1).enabled);
        assertEquals(1, game.currentTarget);
        assertNotNull(game.effectPlayer);

        // The right number fills the wagon and the next one is asked for.
        tap(game, wanted);
        assertTrue(game.targets.get(1).enabled);
        assertEquals(2, game.currentTarget);

        // The last wagon sends the train away and a longer one comes in.
        tap(game, game.targets.get(2).label);
        idle();
        // After the wait, the new train has one target more (4), asking restarts at index 1, and
        // the target adapter grows to match.
        assertEquals(4, game.targets.size());
        assertEquals(1, game.currentTarget);
        assertEquals(4, game.targetRecycler.getAdapter().getItemCount());
    }

    @Test
    public void fourTrainsThenBalloonsEndTheGame() {
        LocoGameActivity game = open();
        // Trains of 3, 4, 5 and 6 targets are played in turn, and the celebration follows the
        // fourth.
        for (int wagons = 3; wagons <= 6; wagons++) {
            assertEquals(wagons, game.targets.size());
            playRound(game);
        }
        assertNotNull(game.effectPlayer);
        // Twelve seconds is long enough for all fourteen balloons to launch and for the screen to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12000));
        assertEquals(14, game.bubbleCount);
        assertTrue(game.isFinishing());
    }

    @Test
    public void idleHintPointsAtTheNumberAndHides() {
        LocoGameActivity game = open();
        // Five runs of the task, called directly rather than from a timer, bring up the hand hint.
        LocoTimerTask tick = new LocoTimerTask(game);
        for (int i = 0; i < 5; i++) tick.run();
        assertEquals(View.VISIBLE, game.handGuide.getVisibility());
        // One second later the hint has been marked selected and hidden again.
        idle();
        assertTrue(game.handGuide.isSelected());
        assertEquals(View.INVISIBLE, game.handGuide.getVisibility());
    }

    @Test
    public void quitTakesTwoTapsAndTheButtonStaysVisible() {
        LocoGameActivity game = open();
        // The first tap only arms quitting: a second later the button is selected but still shown.
        game.btnQuit.performClick();
        idle();
        assertTrue(game.btnQuit.isSelected());
        assertEquals(View.VISIBLE, game.btnQuit.getVisibility());
        assertFalse(game.isFinishing());
        game.btnQuit.performClick();
        assertTrue(game.isFinishing());
    }
}
