/*
 * Plays the match screen with drag events built by hand. open launches the screen from the menu's
 * own intent at a chosen level, and drop sends a drag-entered event and then a drop event to a
 * square's drag handler, carrying the loose card as local state. Each square is tagged with the
 * index of the number it wants, and card finds the loose card with the same tag, so a test can
 * drop right or wrong cards on purpose. Sounds are checked through the source resource of each
 * player.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.game.listeners.MatchMenuCard;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.MatchGameActivity;

import java.time.Duration;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MatchGameActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Animation frames follow the test clock, so the balloons take their time.
        ShadowChoreographer.setPaused(true);
        // One menu is built per test and reused by open as the source of the intent.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRight() {
        MatchGameActivity a = open(0);
        // Level 0 deals two pairs, so the third square and the third card are never made.
        assertNull(a.chessBoardSquare3);
        assertNull(a.unMatched3View);
        assertEquals(R.raw.effect_next, source(a.effectPlayer));
        assertEquals(a.numbers.get(0).word, a.textView1.getText().toString());
        // Touching a target image speaks its number.
        touch(a.imageView2);
        assertEquals(a.numbers.get(1).phonicResId, source(a.effectPlayer));

        // right is tagged 0 and belongs on square 1. wrong is tagged 1: wrong for square 1 but
        // right for square 2.
        ImageView right = card(a, 0), wrong = card(a, 1);
        // Let go after leaving the square: no drop.
        dispatch(a.chessBoardSquare1, DragEvent.ACTION_DRAG_EXITED, right);
        dispatch(a.chessBoardSquare1, DragEvent.ACTION_DROP, right);
        // The card is still fully shown, so nothing was accepted.
        assertEquals(1f, right.getAlpha(), 0);

        // A wrong drop speaks the dropped card's number and leaves the card in place, with the
        // square's first child still visible.
        drop(a.chessBoardSquare1, wrong);
        assertEquals(a.numbers.get(1).phonicResId, source(a.effectPlayer));
        assertEquals(1f, wrong.getAlpha(), 0);
        assertEquals(1, a.pairCounter);
        assertEquals(View.VISIBLE, a.chessBoardSquare1.getChildAt(0).getVisibility());

        // A right drop speaks the square's number, hides the card (alpha 0) and hides the square's
        // first child.
        drop(a.chessBoardSquare1, right);
        assertEquals(a.numbers.get(0).phonicResId, source(a.effectPlayer));
        assertEquals(0f, right.getAlpha(), 0);
        assertEquals(1f, a.imageView1.getAlpha(), 0);
        assertEquals(View.GONE, a.chessBoardSquare1.getChildAt(0).getVisibility());
        assertEquals(2, a.pairCounter);
        // Dropping the same card again changes nothing, because the square is already filled.
        drop(a.chessBoardSquare1, right);
        assertEquals(2, a.pairCounter);

        // Card 1 on square 2 completes the round. One second later the next round starts at index
        // 2, with square 1 retagged 2 and the next sound played.
        drop(a.chessBoardSquare2, wrong);
        assertEquals(1, a.pairCounter);
        idle(1000);
        assertEquals(2, a.currentIndex);
        assertEquals(2, a.chessBoardSquare1.getTag());
        assertEquals(R.raw.effect_next, source(a.effectPlayer));
    }

    @Test
    public void harderLevelsMatchThreeOfOneToTen() {
        MatchGameActivity a = open(1);
        assertEquals(10, a.numbers.size());
        for (QuizItem item : a.numbers) {
            assertEquals("OneToTen", item.category);
            assertEquals("correctNumber", item.type);
        }
        assertNotNull(a.chessBoardSquare3);
        HashSet<Object> tags = new HashSet<>();
        for (View card : new View[] {a.unMatched1View, a.unMatched2View, a.unMatched3View}) tags.add(card.getTag());
        // The three loose cards carry tags 0, 1 and 2, one for each square.
        assertEquals(new HashSet<Object>(java.util.Arrays.asList(0, 1, 2)), tags);
        drop(a.chessBoardSquare1, card(a, 0));
        drop(a.chessBoardSquare2, card(a, 1));
        idle(1000);
        // Two squares out of three is not a finished round, so the index stays at 0.
        assertEquals(0, a.currentIndex);
        drop(a.chessBoardSquare3, card(a, 2));
        idle(1000);
        // The third square finishes the round, and the index moves on by three.
        assertEquals(3, a.currentIndex);
    }

    @Test
    public void lastRoundCelebratesAndTheGameEnds() {
        MatchGameActivity a = open(0);
        int children = a.matchedGameLayout.getChildCount();
        // Five rounds of two pairs cover ten numbers. Rounds start at 0, 2, 4, 6 and 8, and the
        // last one leaves the index at 8 and starts the celebration.
        for (int round = 0; round < 5; round++) {
            assertFalse(a.celebrating);
            drop(a.chessBoardSquare1, card(a, a.currentIndex));
            drop(a.chessBoardSquare2, card(a, a.currentIndex + 1));
            idle(1000);
        }
        assertEquals(8, a.currentIndex);
        assertTrue(a.celebrating);
        assertEquals(R.raw.main_claps, source(a.clapPlayer));
        // The celebration adds ten balloon views to the layout.
        assertEquals(children + 10, a.matchedGameLayout.getChildCount());
        // Target cards stay silent while the celebration runs.
        touch(a.imageView1);
        assertFalse(a.effectPlayer.isPlaying());
        // Tapping the first balloon removes it within a second. The rest are gone after ten more
        // seconds, and only then does the screen finish.
        a.matchedGameLayout.getChildAt(children).performClick();
        idle(1000);
        assertEquals(children + 9, a.matchedGameLayout.getChildCount());
        assertFalse(a.isFinishing());
        idle(10000);
        assertEquals(children, a.matchedGameLayout.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void quitTakesTwoTaps() {
        MatchGameActivity a = open(0);
        // The first tap plays the slide sound and only arms quitting.
        a.quitButton.performClick();
        assertEquals(R.raw.main_sound_slide_short, source(a.effectPlayer));
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    // The screen opened as the menu's card opens it, at the given level.
    private MatchGameActivity open(int level) {
        // The level is set on the menu before the menu builds its intent.
        main.currentLevel = level;
        Intent intent = MainActivity.gameIntentOf(main, new MatchMenuCard(main));
        MatchGameActivity activity = Robolectric.buildActivity(MatchGameActivity.class, intent).setup().get();
        // A short wait runs the screen's first posted steps before the test acts.
        idle(200);
        return activity;
    }

    // The loose card that belongs on the square tagged index.
    private static ImageView card(MatchGameActivity a, int index) {
        for (ImageView card : new ImageView[] {a.unMatched1View, a.unMatched2View, a.unMatched3View}) {
            // Tags are boxed integers, so equals compares values; the null check skips the missing
            // third card at level 0.
            if (card != null && card.getTag().equals(index)) return card;
        }
        throw new AssertionError("no card " + index);
    }

    private static void drop(View square, View card) {
        // The enter event comes first, since a drop that follows an exit is ignored, as the first
        // test shows.
        dispatch(square, DragEvent.ACTION_DRAG_ENTERED, card);
        dispatch(square, DragEvent.ACTION_DROP, card);
    }

    // The framework hands a drag event to the square's own listener through this method.
    private static void dispatch(View square, int action, View card) {
        // The card view rides as local state, as a real drag carries it from its start.
        DragEvent event = DragEventBuilder.newBuilder().setAction(action).setLocalState(card).build();
        ReflectionHelpers.callInstanceMethod(View.class, square, "callDragEventHandler", ClassParameter.from(DragEvent.class, event));
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // A single down event at (1, 1) is enough for the touch sound; no up event is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static int source(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    // Runs time forward a frame (50 ms) at a time, so animations step as on a device.
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            // Math.min trims the last step, so idle(120) runs steps of 50, 50 and 20 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
        }
    }
}
