/*
 * Drives the number quiz screen under Robolectric. Setup opens the menu, takes the rank 2
 * "OneToTen" cards from the static MainActivity.gameList and starts the quiz with them. Tests
 * advance the paused main looper to let sound and round timers fire, then tap grid cells picked by
 * comparing each card's answerId with selectedNumber. They read the shadowed MediaPlayers'
 * sources. Questions are used up through each card's selected flag, and because gameList outlives
 * each test, the After step clears that flag.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.game.model.QuizItem;

@RunWith(RobolectricTestRunner.class)
public class QuizLearnActivityTest {
    private QuizLearnActivity quiz;

    /** Opens the quiz as the flashcards' exit does: the rank 2 cards of "OneToTen". */
    @Before
    public void openFromTheFlashcards() {
        // Every media source reports 500 ms of duration and no preparation delay, so completion
        // callbacks fire once that much looper time passes.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup() runs the menu through its lifecycle before gameList is read below.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<QuizItem> numbers = new ArrayList<>();
        // The quiz test expects exactly two cards to come out of this filter.
        for (QuizItem item : MainActivity.gameList) {
            if (item.rank == 2 && "OneToTen".equals(item.category)) {
                numbers.add(item);
            }
        }
        Intent intent = new Intent(menu, QuizLearnActivity.class);
        intent.putParcelableArrayListExtra("numbers", numbers);
        intent.putExtra("typeName", "OneToTen");
        intent.putExtra("subTypeName", "correctNumber");
        // The extra keys "numbers", "typeName" and "subTypeName" are the ones the quiz screen is
        // opened with.
        quiz = Robolectric.buildActivity(QuizLearnActivity.class, intent).setup().get();
    }

    /** gameList is shared by every screen: leave no card marked used. */
    @After
    public void clearUsedMarks() {
        for (QuizItem item : MainActivity.gameList) {
            item.selected = false;
        }
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due within that
     * time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the item view at the first grid position whose card is (right) or is not (wrong) the
     * current answer. findViewHolderForAdapterPosition gives null for a position that is not laid
     * out, which would throw here.
     */
    private View cell(boolean right) {
        for (int i = 0; i < quiz.cardAdapter.items.size(); i++) {
            if ((quiz.cardAdapter.items.get(i).answerId == quiz.selectedNumber) == right) {
                return quiz.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " cell");
    }

    /**
     * The card in numberList whose answerId equals selectedNumber, that is, the number being
     * asked.
     */
    private QuizItem question() {
        for (QuizItem item : quiz.numberList) {
            if (item.answerId == quiz.selectedNumber) {
                return item;
            }
        }
        throw new AssertionError("no question");
    }

    /** Marks every question of the sub type used but the one on the grid. */
    private void useUpQuestions(String subType) {
        for (QuizItem item : MainActivity.gameList) {
            if (subType.equals(item.type)) {
                // Every card of the sub type is marked, including the one now on the grid, so the
                // next lookup for a question finds none.
                item.selected = true;
            }
        }
    }

    @Test
    public void aRoundSaysTheNumberAndJudgesAWrongAndARightTap() {
        // Two questions, from the two cards of the setup filter.
        assertEquals(2, quiz.numberList.size());
        // The "next" effect after 2 s, then the number to find is said.
        idle(3000);
        assertEquals(question().phonicResId, shadowOf(quiz.backgroundPlayer).getSourceResId());
        // Lets the spoken number finish before the first tap.
        idle(1500);

        View wrong = cell(false);
        wrong.performClick();
        // A wrong tap shows the result image on that cell and keeps the round number at 1.
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.imgResult).getVisibility());
        assertEquals(R.raw.effect_wrong6, shadowOf(quiz.cardAdapter.player).getSourceResId());
        idle(1000);
        assertEquals(1, quiz.roundCount);

        int first = quiz.selectedNumber;
        cell(true).performClick();
        // A right tap plays the success effect through the adapter's player, and after 1 s the
        // round moves on.
        assertEquals(R.raw.effect_ting_ting, shadowOf(quiz.cardAdapter.player).getSourceResId());
        idle(1000);
        // The next round: another question, and the "next" effect is played again.
        assertEquals(2, quiz.roundCount);
        assertNotEquals(first, quiz.selectedNumber);
        assertEquals(R.raw.effect_next, shadowOf(quiz.effectPlayer).getSourceResId());

        // Quitting takes two taps.
        quiz.quitButton.performClick();
        // The first tap only arms quitting; the second tap finishes the activity.
        assertFalse(quiz.isFinishing());
        quiz.quitButton.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void afterTheNumbersComeTheCountsThenTheStarsAndBalloonsEndIt() {
        // Robolectric runs each animation to its end as soon as the looper idles.
        idle(3000);
        // Done after the first question is on the grid, so the right tap below leaves no number
        // question for the next round.
        useUpQuestions("correctNumber");
        cell(true).performClick();
        idle(1000);
        // The numbers are used up: the first star board comes and goes, then the counts start.
        assertEquals("count", quiz.subTypeName);
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.rl_star_board).getVisibility());
        // The round count starts again from 1 for the new sub type.
        assertEquals(1, quiz.roundCount);
        // Gives the star board time to hide and the count cards time to fill the grid.
        idle(2500);
        assertEquals(2, quiz.cardAdapter.getItemCount());
        for (QuizItem item : quiz.cardAdapter.items) {
            assertEquals("count", item.type);
        }

        useUpQuestions("count");
        cell(true).performClick();
        idle(1000);
        // The counts are used up too: the second board stays, fourteen balloons fly off and the
        // last one gone closes the screen.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.rl_star_board).getVisibility());
        // The count of balloons taken off, which reaches fourteen before the screen finishes.
        assertEquals(14, quiz.clickCount);
        assertTrue(quiz.isFinishing());
    }
}
