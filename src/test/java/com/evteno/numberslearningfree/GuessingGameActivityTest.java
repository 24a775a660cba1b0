/*
 * Checks the guessing game, opened with the intent the menu builds for its Guessing card at a
 * chosen level and purchase state. Answers are chosen by comparing each option's slot in
 * choiceIndices with correctIndex, and the test taps the option's parent layout. Choreographer
 * frames are paused, and time moves in 10 ms steps so chained delays fire in order. The assertions
 * read the activity's players, option layouts and answer marks to follow wrong and right answers,
 * round changes, level size, the balloon ending and the two-tap quit.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.game.listeners.GuessingMenuCard;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;
import com.evteno.numberslearningfree.activities.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GuessingGameActivityTest {
    /**
     * Rebuilt before every test, so no level or purchase flag carries over.
     */
    private static MainActivity main;

    @Before
    public void setUp() {
        // Every sound source gets a 500 ms length, so the game's players can run under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Animations run frame by frame as the clock moves, not to their end at once.
        ShadowChoreographer.setPaused(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRight() {
        GuessingGameActivity a = open(0, false);
        // Level 0 shows only two options, so no third layout is made.
        assertNull(a.thirdOptionLayout);
        assertEquals(2, a.choiceIndices.length);
        // The first question counts from the start, so this list grows by one each round.
        assertEquals(1, a.answeredIndices.size());
        assertEquals(R.raw.effect_next, shadowOf(a.nextSoundPlayer).getSourceResId());
        assertNotNull(a.guessingThumbnail.getDrawable());
        TextView wrongText = answer(a, false);
        // The tag of an answer text is its slot in choiceIndices, which names the number it shows.
        assertEquals(a.numbers.get(a.choiceIndices[(Integer) wrongText.getTag()]).numeral, wrongText.getText().toString());

        ((View) wrongText.getParent()).performClick();
        assertEquals(R.raw.effect_wrong6, shadowOf(a.answerSoundPlayer).getSourceResId());
        assertEquals(View.VISIBLE, mark(wrongText).getVisibility());
        // A wrong answer leaves the options enabled for another try.
        assertTrue(a.firstOptionLayout.isEnabled());

        TextView rightText = answer(a, true);
        ((View) rightText.getParent()).performClick();
        assertEquals(R.raw.effect_ting_ting, shadowOf(a.answerSoundPlayer).getSourceResId());
        assertEquals(View.VISIBLE, mark(rightText).getVisibility());
        // A right answer hides the earlier wrong mark.
        assertEquals(View.GONE, mark(wrongText).getVisibility());
        assertEquals(View.VISIBLE, a.thumbnail.getVisibility());
        assertFalse(a.firstOptionLayout.isEnabled());
        assertFalse(a.secondOptionLayout.isEnabled());

        // The ting, then the spoken number, then the next round.
        idle(600);
        assertEquals(a.numbers.get(a.correctIndex).phonicResId, shadowOf(a.nextSoundPlayer).getSourceResId());
        idle(600);
        assertEquals(2, a.answeredIndices.size());
        assertTrue(a.firstOptionLayout.isEnabled());
    }

    @Test
    public void higherLevelsAskFourAndOnlyABuyerGetsElevenToTwenty() {
        GuessingGameActivity free = open(1, false);
        assertNotNull(free.fourthOptionLayout);
        assertEquals(4, free.choiceIndices.length);
        // Any option tapped at this level shows its mark, whether the answer is right or not.
        free.fourthOptionLayout.performClick();
        assertEquals(View.VISIBLE, mark(free.fourthAnswerText).getVisibility());
        free.thirdOptionLayout.performClick();
        assertEquals(View.VISIBLE, mark(free.thirdAnswerText).getVisibility());
        for (QuizItem item : free.numbers) {
            assertEquals("OneToTen", item.category);
            assertEquals("count", item.type);
        }
        GuessingGameActivity bought = open(1, true);
        assertTrue(bought.numbers.size() > free.numbers.size());
    }

    @Test
    public void lastRightAnswerSendsBalloonsThatFlyOrFallThenEnds() {
        GuessingGameActivity a = open(0, false);
        int children = a.mainLayout.getChildCount();
        // Each round takes the ting, the spoken number and the next question, about 1200 ms; the
        // loop stops when every number has been asked.
        while (a.answeredIndices.size() < a.numbers.size()) {
            ((View) answer(a, true).getParent()).performClick();
            idle(1200);
        }
        ((View) answer(a, true).getParent()).performClick();
        idle(600);
        assertEquals(R.raw.main_claps, shadowOf(a.extraSoundPlayer).getSourceResId());
        assertEquals(children + 14, a.mainLayout.getChildCount());
        // Tapping the first added balloon removes it within a second, leaving 13.
        a.mainLayout.getChildAt(children).performClick();
        idle(1000);
        assertEquals(children + 13, a.mainLayout.getChildCount());
        assertFalse(a.isFinishing());
        // The remaining balloons leave within 16 s, and the screen then finishes.
        idle(16000);
        assertEquals(children, a.mainLayout.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void quitTakesTwoTaps() {
        GuessingGameActivity a = open(0, false);
        a.quitButton.performClick();
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    private GuessingGameActivity open(int level, boolean bought) {
        // The intent the menu's card hands the screen.
        main.currentLevel = level;
        main.boughtIaps = bought;
        // The intent comes from the menu's own helper, so the game gets the menu's level and
        // purchase extras.
        Intent intent = MainActivity.gameIntentOf(main, new GuessingMenuCard(main));
        GuessingGameActivity activity = Robolectric.buildActivity(GuessingGameActivity.class, intent).setup().get();
        // This lets the opening next sound and the first question settle before the test answers.
        idle(1500);
        return activity;
    }

    // The answer text showing the asked number (right) or another one (wrong).
    private static TextView answer(GuessingGameActivity a, boolean right) {
        TextView[] texts = {a.firstAnswerText, a.secondAnswerText, a.thirdAnswerText, a.fourthAnswerText};
        // Only the first choiceIndices.length texts are read, so the null third and fourth texts
        // at level 0 are never touched.
        for (int k = 0; k < a.choiceIndices.length; k++) {
            int slot = (Integer) texts[k].getTag();
            // Comparing the two booleans picks the right answer when right is true and a wrong one
            // otherwise.
            if ((a.choiceIndices[slot] == a.correctIndex) == right) {
                return texts[k];
            }
        }
        throw new AssertionError("no answer");
    }

    private static View mark(View answer) {
        // The mark is the second child of the answer's parent layout.
        return ((android.view.ViewGroup) answer.getParent()).getChildAt(1);
    }

    // idleFor runs what is due at its end, so time moves in 10 ms steps for chained delays.
    private static void idle(long ms) {
        // A 1500 ms idle is 150 steps, so each delay scheduled by an earlier one still fires
        // within the same call.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
