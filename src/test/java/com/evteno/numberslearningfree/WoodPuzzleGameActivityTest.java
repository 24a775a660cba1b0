/*
 * Plays the wood puzzle screen under Robolectric. A loose piece, unmatchedImageView1, is dropped
 * on board squares by sending drag events straight to each square's drag handler. The piece and
 * squares are matched by their tags. Level 0 shows two squares and harder levels show three, with
 * distinct tags. Time runs forward 50 ms at a time while the Choreographer is paused, so
 * animations and the 500 ms fake sounds finish as the clock advances. A round moves on 1 s after a
 * right drop; after the last number, balloons appear and the screen closes once they are gone.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import app.game.listeners.WoodPuzzleMenuCard;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.WoodPuzzleGameActivity;
import com.evteno.numberslearningfree.views.MatchSquareLayoutView;

import java.time.Duration;
import java.util.ArrayList;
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
public class WoodPuzzleGameActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Animation frames follow the test clock, so the balloons take their time.
        ShadowChoreographer.setPaused(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRight() {
        WoodPuzzleGameActivity a = open(0);
        // Level 0 has only two board squares.
        assertNull(a.boardSquare3);
        assertEquals(R.raw.effect_next, source(a.soundPlayer));
        View piece = a.unmatchedImageView1;
        // The loose piece's tag is the index of the current number, 0 in the first round.
        assertEquals(0, piece.getTag());

        MatchSquareLayoutView wrong = square(a, false), right = square(a, true);
        Drawable wrongImage = image(wrong).getDrawable(), rightImage = image(right).getDrawable();
        drop(wrong, piece);
        // A wrong drop says the number, leaves the piece in view and leaves the square's picture
        // as it was.
        assertEquals(a.numbers.get(0).phonicResId, source(a.soundPlayer));
        assertEquals(1f, piece.getAlpha(), 0);
        assertSame(wrongImage, image(wrong).getDrawable());
        idle(1000);
        assertEquals(0, a.roundIndex);

        drop(right, piece);
        // A right drop hides the piece and changes the picture in the right square only.
        assertEquals(0f, piece.getAlpha(), 0);
        assertNotSame(rightImage, image(right).getDrawable());
        assertSame(wrongImage, image(wrong).getDrawable());
        idle(1000);
        assertEquals(1, a.roundIndex);
        // In the next round the piece carries the next index and is shown again.
        assertEquals(1, piece.getTag());
        assertEquals(1f, piece.getAlpha(), 0);
        assertEquals(R.raw.effect_next, source(a.soundPlayer));
    }

    @Test
    public void harderLevelsOfferThreeDistinctPieces() {
        WoodPuzzleGameActivity a = open(1);
        Object first = a.boardSquare1.getTag(), second = a.boardSquare2.getTag(), third = a.boardSquare3.getTag();
        assertNotEquals(first, second);
        assertNotEquals(first, third);
        assertNotEquals(second, third);
        // The current number is always among the indices chosen for the board.
        assertTrue(a.selectedIndices.contains(0));
        // The third square and the third image carry the same tag.
        assertEquals(third, a.imageView3.getTag());
    }

    @Test
    public void threeNumbersAtAHarderLevelPlayEveryRound() {
        ArrayList<QuizItem> three = new ArrayList<>();
        for (QuizItem item : MainActivity.gameList) {
            // The first three rank 2 "correctNumber" cards, which replace the screen's own pick of
            // numbers.
            if (item.rank == 2 && item.type.equals("correctNumber") && three.size() < 3) three.add(item);
        }
        WoodPuzzleGameActivity a = open(1, three);
        for (int round = 0; round < 3; round++) {
            assertEquals(round, a.roundIndex);
            // With only three numbers, every round must still use three different indices, so all
            // three numbers are on the board each time.
            assertEquals(3, new HashSet<>(a.selectedIndices).size());
            drop(square(a, true), a.unmatchedImageView1);
            idle(1000);
        }
        // Claps after the third round show that the game reached its end.
        assertEquals(R.raw.main_claps, source(a.clapPlayer));
    }

    @Test
    public void everyNumberIsARoundThenTheGameEnds() {
        WoodPuzzleGameActivity a = open(0);
        // Balloons are added to matchedGameLayout and removed as they leave, so the child count
        // must come back to this value.
        int children = a.matchedGameLayout.getChildCount();
        for (int round = 0; round < a.numbers.size(); round++) {
            assertEquals(round, a.roundIndex);
            drop(square(a, true), a.unmatchedImageView1);
            idle(1000);
        }
        assertTrue(a.animating);
        assertEquals(R.raw.main_claps, source(a.clapPlayer));
        // Ten balloons are added at the end.
        assertEquals(children + 10, a.matchedGameLayout.getChildCount());
        // Tapping the first balloon takes it off within 1 s.
        a.matchedGameLayout.getChildAt(children).performClick();
        idle(1000);
        assertEquals(children + 9, a.matchedGameLayout.getChildCount());
        assertFalse(a.isFinishing());
        // Ten more seconds let the rest float away; the last one gone finishes the screen.
        idle(10000);
        assertEquals(children, a.matchedGameLayout.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void quitTakesTwoTaps() {
        WoodPuzzleGameActivity a = open(0);
        a.quitButton.performClick();
        assertEquals(R.raw.main_sound_slide_short, source(a.soundPlayer));
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    private WoodPuzzleGameActivity open(int level) {
        return open(level, null);
    }

    // The screen opened as the menu's card opens it, at the given level; a list of numbers, when
    // given, replaces the screen's own pick.
    private WoodPuzzleGameActivity open(int level, ArrayList<QuizItem> numbers) {
        main.currentLevel = level;
        // When numbers is null, the extra is still put, holding null.
        Intent intent = MainActivity.gameIntentOf(main, new WoodPuzzleMenuCard(main)).putExtra("numbers", numbers);
        WoodPuzzleGameActivity activity = Robolectric.buildActivity(WoodPuzzleGameActivity.class, intent).setup().get();
        // 200 ms lets the opening run, so the first round is on the board.
        idle(200);
        return activity;
    }

    // The board square whose tag is (right) or is not (wrong) the loose piece's.
    private static MatchSquareLayoutView square(WoodPuzzleGameActivity a, boolean right) {
        for (MatchSquareLayoutView s : new MatchSquareLayoutView[] {a.boardSquare1, a.boardSquare2, a.boardSquare3}) {
            // boardSquare3 is null at level 0, so it is skipped; tags are compared with equals.
            if (s != null && s.getTag().equals(a.unmatchedImageView1.getTag()) == right) return s;
        }
        throw new AssertionError("no square");
    }

    private static ImageView image(MatchSquareLayoutView square) {
        // The square's picture is its last child.
        return (ImageView) square.getChildAt(square.getChildCount() - 1);
    }

    private static void drop(View square, View piece) {
        // An entered event comes before the drop, as in a real drag.
        dispatch(square, DragEvent.ACTION_DRAG_ENTERED, piece);
        dispatch(square, DragEvent.ACTION_DROP, piece);
    }

    // The framework hands a drag event to the square's own listener through this method.
    private static void dispatch(View square, int action, View piece) {
        DragEvent event = DragEventBuilder.newBuilder().setAction(action).setLocalState(piece).build();
        // callDragEventHandler is not public, so it is called by reflection with the event's local
        // state set to the dragged piece.
        ReflectionHelpers.callInstanceMethod(View.class, square, "callDragEventHandler", ClassParameter.from(DragEvent.class, event));
    }

    private static int source(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    // Runs time forward a frame (50 ms) at a time, so animations step as on a device.
    private static void idle(long ms) {
        // Steps of at most 50 ms. For example, 120 ms runs as 50, 50 and then 20.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
        }
    }
}
