/*
 * Robolectric tests play the picture quiz. A target number is spoken and its picture must be
 * picked from two options at level 0 or four at higher levels. askedIndices grows by one per
 * round. Once every item has been asked and the last right answer is given, claps and fourteen
 * bubbles end the screen. option() maps each option layout to its slot through the thumbnail's
 * tag, so tests can tap the right or a wrong answer whatever the shuffle.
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
import android.view.View;
import android.widget.ImageView;

import app.game.listeners.QuizMenuItem;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.QuizGameActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizGameActivityTest {
    /**
     * The field is static but rebuilt in every setUp, so each test gets a fresh menu.
     */
    private static MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Animations run frame by frame as the clock moves, not to their end at once.
        ShadowChoreographer.setPaused(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRight() {
        QuizGameActivity a = open(0, false);
        assertNull(a.option3Layout);
        // Level 0 has two options and no third layout. The first round has already asked one item.
        assertEquals(2, a.optionIndices.length);
        assertEquals(1, a.askedIndices.size());
        // The cue, then the target's spoken number.
        assertEquals(R.raw.effect_next, shadowOf(a.nextPlayer).getSourceResId());
        // The round cue plays on nextPlayer and the target's spoken number on musicPlayer.
        assertEquals(a.quizItems.get(a.targetIndex).phonicResId, shadowOf(a.musicPlayer).getSourceResId());

        View wrong = option(a, false);
        wrong.performClick();
        assertEquals(R.raw.effect_wrong6, shadowOf(a.feedbackPlayer).getSourceResId());
        assertEquals(View.VISIBLE, mark(wrong).getVisibility());
        // A wrong pick shows its mark but leaves the options enabled for another try.
        assertTrue(a.option1Layout.isEnabled());

        // The wrong-sound player is kept so it can be checked after the right tap. By then it is
        // released, and feedbackPlayer is a new player holding the ting.
        MediaPlayer wrongSound = a.feedbackPlayer;
        View right = option(a, true);
        right.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wrongSound).getState());
        assertEquals(R.raw.effect_ting_ting, shadowOf(a.feedbackPlayer).getSourceResId());
        assertEquals(View.VISIBLE, mark(right).getVisibility());
        assertEquals(View.GONE, mark(wrong).getVisibility());
        // A right pick hides the wrong mark, shows thumbView0 and disables every option until the
        // next round.
        assertEquals(View.VISIBLE, a.thumbView0.getVisibility());
        assertFalse(a.option1Layout.isEnabled());
        assertFalse(a.option2Layout.isEnabled());

        // Three seconds later the next round has asked a second item and the options are enabled
        // again.
        idle(3000);
        assertEquals(2, a.askedIndices.size());
        assertTrue(a.option1Layout.isEnabled());
    }

    @Test
    public void higherLevelsAskFourAndOnlyABuyerGetsElevenToTwenty() {
        QuizGameActivity free = open(1, false);
        assertNotNull(free.option4Layout);
        assertEquals(4, free.optionIndices.length);
        free.option4Layout.performClick();
        // Tapping the fourth and third options each shows that option's mark, whichever of them is
        // right.
        assertEquals(View.VISIBLE, mark(free.option4Layout).getVisibility());
        free.option3Layout.performClick();
        assertEquals(View.VISIBLE, mark(free.option3Layout).getVisibility());
        for (QuizItem item : free.quizItems) {
            assertEquals("OneToTen", item.category);
        }
        QuizGameActivity bought = open(1, true);
        // Buying adds items beyond the OneToTen category the free quiz is limited to.
        assertTrue(bought.quizItems.size() > free.quizItems.size());
    }

    @Test
    public void lastRightAnswerCelebratesAndBubblesEndTheGame() {
        QuizGameActivity a = open(0, false);
        // Each right answer and its 3 s pause bring a new round until every item has been asked.
        // The extra tap after the loop answers the final round.
        while (a.askedIndices.size() < a.quizItems.size()) {
            option(a, true).performClick();
            idle(3000);
        }
        option(a, true).performClick();
        idle(600);
        assertEquals(R.raw.main_claps, shadowOf(a.nextPlayer).getSourceResId());
        // The last child added to mainLayout is a bubble. Tapping it counts one.
        a.mainLayout.getChildAt(a.mainLayout.getChildCount() - 1).performClick();
        idle(1000);
        assertEquals(1, a.bubbleCounter);
        assertFalse(a.isFinishing());
        idle(16000);
        // The other bubbles are counted as they leave over 16 s, and the fourteenth ends the
        // screen.
        assertEquals(14, a.bubbleCounter);
        assertTrue(a.isFinishing());
    }

    @Test
    public void quitTakesTwoTaps() {
        QuizGameActivity a = open(0, false);
        a.quitButton.performClick();
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    private QuizGameActivity open(int level, boolean bought) {
        // The intent the menu's card hands the screen.
        main.currentLevel = level;
        // Level and purchase state are set on the menu before the intent is built from it.
        main.boughtIaps = bought;
        Intent intent = MainActivity.gameIntentOf(main, new QuizMenuItem(main));
        QuizGameActivity activity = Robolectric.buildActivity(QuizGameActivity.class, intent).setup().get();
        idle(1500);
        return activity;
    }

    // The option layout whose thumb shows the target (right) or another item (wrong).
    private static View option(QuizGameActivity a, boolean right) {
        ImageView[] thumbs = {a.thumbView1, a.thumbView2, a.thumbView3, a.thumbView4};
        View[] options = {a.option1Layout, a.option2Layout, a.option3Layout, a.option4Layout};
        for (int k = 0; k < a.optionIndices.length; k++) {
            // A thumbnail's tag is its slot in optionIndices, so layouts can be in any order. For
            // example, thumbView1 tagged 2 is right when optionIndices[2] equals targetIndex.
            int slot = (Integer) thumbs[k].getTag();
            if ((a.optionIndices[slot] == a.targetIndex) == right) {
                return options[k];
            }
        }
        throw new AssertionError("no option");
    }

    private static View mark(View option) {
        // Child 1 of an option layout is its right-or-wrong mark.
        return ((android.view.ViewGroup) option).getChildAt(1);
    }

    // idleFor runs what is due at its end, so time moves in 10 ms steps for chained delays.
    private static void idle(long ms) {
        // 3000 ms becomes 300 slices of 10 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
