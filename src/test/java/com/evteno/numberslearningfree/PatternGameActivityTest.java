/*
 * Robolectric tests play the pattern screen, where a row of squares (five at level 0, seven at
 * level 1) shows words in a repeating pattern with one picture hidden at alpha 0. Pieces are
 * dropped onto squares by building DragEvents whose local state is the piece. These events are
 * handed through View's own drag dispatch by reflection. A right piece on the gap ends the round,
 * and a second later two new numbers are used. Seven rounds use fourteen numbers before claps and
 * a float of balloons or rockets close the screen. The last check covers the shared
 * MainActivity.gameList after the screen is destroyed.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import app.game.listeners.PatternMenuCard;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.PatternGameActivity;
import com.evteno.numberslearningfree.views.MatchSquareLayoutView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class PatternGameActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRight() {
        PatternGameActivity a = open(0).get();
        // Easy: five pictures A B A B A, one of the two ends hidden, two pieces.
        assertNull(a.squareLayout6);
        assertNull(a.unmatchedImage3);
        assertEquals(R.raw.effect_next, source(a.effectPlayer));
        String[] tags = tags(a);
        // Tags at 0, 2 and at 1, 3 agree, and the two words differ: an A B A B A row.
        assertEquals(tags[0], tags[2]);
        assertEquals(tags[1], tags[3]);
        assertNotEquals(tags[0], tags[1]);
        int hidden = hidden(a);
        assertTrue(hidden == 0 || hidden == 4);
        MatchSquareLayoutView square = squares(a)[hidden];
        // The hidden square is at an end and so holds word A. tags[1], word B, is therefore always
        // the wrong piece.
        ImageView right = piece(a, tags[hidden]), wrong = piece(a, tags[1]);

        // The other number: the wrong sound, the place stays empty.
        drop(square, wrong);
        assertEquals(R.raw.effect_wrong6, source(a.effectPlayer));
        // A wrong drop leaves the gap transparent, and the wrong piece stays fully visible for
        // another try.
        assertEquals(0f, images(a)[hidden].getAlpha(), 0);
        assertEquals(1f, wrong.getAlpha(), 0);
        // The right number on a place already shown: wrong too.
        drop(squares(a)[2], right);
        assertEquals(R.raw.effect_wrong6, source(a.effectPlayer));

        // The right number on the empty place: a ting, the picture shows, the piece is used up.
        drop(square, right);
        assertEquals(R.raw.effect_ting_ting, source(a.effectPlayer));
        assertEquals(1f, images(a)[hidden].getAlpha(), 0);
        // The used piece goes to alpha 0.
        assertEquals(0f, right.getAlpha(), 0);
        // A second later the next round takes two numbers not used before.
        idle(1000);
        assertEquals(R.raw.effect_next, source(a.effectPlayer));
        // The used list now holds four words. The first two are the last round's, and the new
        // firstWord is not among them.
        assertEquals(4, a.selectedWords.size());
        assertFalse(a.selectedWords.subList(0, 2).contains(a.firstWord));
        // The piece used in the last round is visible again for the new round.
        assertEquals(1f, right.getAlpha(), 0);
    }

    @Test
    public void sevenRoundsUseFourteenNumbersThenBalloonsCloseTheScreen() {
        // The static shared list's order is copied before play so it can be compared after
        // destroy.
        ArrayList<QuizItem> order = new ArrayList<>(MainActivity.gameList);
        ActivityController<PatternGameActivity> controller = open(0);
        PatternGameActivity a = controller.get();
        int children = a.matchGameLayout.getChildCount();
        for (int round = 0; round < 7; round++) {
            int hidden = hidden(a);
            // Each round the gap is filled with the piece tagged with the gap's own word.
            drop(squares(a)[hidden], piece(a, tags(a)[hidden]));
            idle(1000);
        }
        // Seven rounds at two numbers each give 14.
        assertEquals(14, a.selectedWords.size());
        // The eighth call finds no unused number: claps, and ten balloons or rockets float off the top;
        // the tenth gone closes the screen.
        assertEquals(R.raw.main_claps, source(a.clapPlayer));
        // Ten seconds lets all ten spawned views float off. The layout returns to its child count
        // from before the game, and the screen finishes.
        idle(10000);
        assertEquals(10, a.spawnCount);
        assertEquals(children, a.matchGameLayout.getChildCount());
        assertTrue(a.isFinishing());
        // Leaving clears the marks the rounds set on the shared cards and keeps their order.
        controller.destroy();
        assertEquals(order, MainActivity.gameList);
        for (QuizItem item : MainActivity.gameList) assertFalse(item.selected);
    }

    @Test
    public void hardLevelHidesOnlyPlacesThePatternAllows() {
        // Level 1 is the hard layout.
        PatternGameActivity a = open(1).get();
        // Hard: seven pictures and a third piece.
        assertNotNull(a.squareLayout7);
        assertNotNull(a.unmatchedImage3);
        // Thirty rounds sample the random choice of hidden place and pattern.
        for (int i = 0; i < 30; i++) {
            String[] t = tags(a);
            int hidden = hidden(a);
            // Equal first two words mean the paired pattern; otherwise it is the alternating one.
            if (t[0].equals(t[1])) {
                // A A B B A A B: never the second of a pair.
                assertEquals(String.join(",", t[0], t[0], t[2], t[2], t[0], t[0], t[2]), String.join(",", t));
                // Positions 1, 3 and 6 are never hidden in A A B B A A B.
                assertTrue(hidden == 0 || hidden == 2 || hidden == 4 || hidden == 5);
            } else {
                // A B A B A B A: never the middle.
                assertEquals(String.join(",", t[0], t[1], t[0], t[1], t[0], t[1], t[0]), String.join(",", t));
                assertNotEquals(3, hidden);
            }
            // The gap is shown again so that hidden() finds only the next round's gap.
            images(a)[hidden].setAlpha(1f);
            // selectedWords is cleared before each new round started by hand.
            a.selectedWords = null;
            PatternGameActivity.startRound(a);
        }
    }

    @Test
    public void quitTakesTwoTaps() {
        PatternGameActivity a = open(0).get();
        a.quitButton.performClick();
        assertEquals(R.raw.main_sound_slide_short, source(a.effectPlayer));
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    private static MatchSquareLayoutView[] squares(PatternGameActivity a) {
        // A null sixth square means the five-square easy row.
        return a.squareLayout6 == null
                ? new MatchSquareLayoutView[] {a.squareLayout1, a.squareLayout2, a.squareLayout3, a.squareLayout4, a.squareLayout5}
                : new MatchSquareLayoutView[] {a.squareLayout1, a.squareLayout2, a.squareLayout3, a.squareLayout4,
                        a.squareLayout5, a.squareLayout6, a.squareLayout7};
    }

    private static ImageView[] images(PatternGameActivity a) {
        // Always seven images. Callers only look at as many as there are squares.
        return new ImageView[] {a.image1, a.image2, a.image3, a.image4, a.image5, a.image6, a.image7};
    }

    private static String[] tags(PatternGameActivity a) {
        MatchSquareLayoutView[] squares = squares(a);
        String[] tags = new String[squares.length];
        // A square's tag is the word it stands for.
        for (int i = 0; i < squares.length; i++) tags[i] = (String) squares[i].getTag();
        return tags;
    }

    // The one picture left out of the pattern.
    private static int hidden(PatternGameActivity a) {
        int hidden = -1;
        for (int i = 0; i < squares(a).length; i++) {
            if (images(a)[i].getAlpha() == 0f) {
                // A second transparent image fails the test. -1 is returned when none is hidden.
                assertEquals(-1, hidden);
                hidden = i;
            }
        }
        return hidden;
    }

    private static ImageView piece(PatternGameActivity a, String word) {
        // Only the first two pieces are searched. The hard-level test never calls this.
        for (ImageView piece : new ImageView[] {a.unmatchedImage1, a.unmatchedImage2}) {
            if (word.equals(piece.getTag())) return piece;
        }
        throw new AssertionError("no piece " + word);
    }

    private static void drop(View square, View piece) {
        // Entered is sent before drop, as a real drag would send them when it reaches the square.
        dispatch(square, DragEvent.ACTION_DRAG_ENTERED, piece);
        dispatch(square, DragEvent.ACTION_DROP, piece);
    }

    // The framework hands a drag event to the square's own listener through this method.
    private static void dispatch(View square, int action, View piece) {
        // The local state carries the dragged piece, as View.startDrag would.
        DragEvent event = DragEventBuilder.newBuilder().setAction(action).setLocalState(piece).build();
        ReflectionHelpers.callInstanceMethod(View.class, square, "callDragEventHandler",
                ClassParameter.from(DragEvent.class, event));
    }

    // The screen opened as the menu's pattern card opens it, at the given level.
    private ActivityController<PatternGameActivity> open(int level) {
        // The level is set before the intent is built from the menu.
        main.currentLevel = level;
        Intent intent = MainActivity.gameIntentOf(main, new PatternMenuCard(main));
        ActivityController<PatternGameActivity> controller =
                Robolectric.buildActivity(PatternGameActivity.class, intent).setup();
        // 200 ms lets the opening cue and the first round settle.
        idle(200);
        return controller;
    }

    private static int source(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
