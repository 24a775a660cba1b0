/*
 * Robolectric tests open the flashcard pager from the menu's first item. They check that each page
 * speaks its number and that the last card brings the star board and hands the rank 2 numbers to
 * the quiz. Auto-play is tested by running scrollTask by hand instead of waiting on its timer. The
 * last test checks that the page effect picked on the menu is the one the pager uses.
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

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.PlayActivity;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.game.model.QuizItem;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private MainActivity menu;

    @Before
    public void openMenu() {
        // Each sound lasts 500 ms, so completions fire as the looper clock moves.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private PlayActivity openFlashcards() {
        Intent intent = MainActivity.gameIntentOf(menu, menu.menuItems.get(0));
        // The menu's first item must open the flashcard screen.
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void swipingToTheLastCardShowsTheStarsAndOpensTheQuiz() {
        PlayActivity play = openFlashcards();
        int cards = play.adapter.getCount();
        // The pager holds 30 cards.
        assertEquals(30, cards);
        // Each card says its number: the first at once, the next when its page is selected.
        assertEquals(play.quizItems.get(0).phonicResId, shadowOf(play.mediaPlayer).getSourceResId());
        play.viewPager.setCurrentItem(1);
        assertEquals(play.quizItems.get(1).phonicResId, shadowOf(play.mediaPlayer).getSourceResId());

        // The last card: 2 s later the side pictures, the star board and its star, then the quiz.
        // Robolectric runs each animation to its end as soon as the looper idles.
        play.viewPager.setCurrentItem(cards - 1);
        // At 1900 ms the two-second delay hasn't passed, so the side pictures and the star board
        // are still absent.
        idle(1900);
        assertEquals(View.INVISIBLE, play.rightQuiz.getVisibility());
        assertNull(play.findViewById(R.id.rl_star_board));
        idle(1000);
        assertNotNull(play.findViewById(R.id.rl_star_board));
        // The quiz was started and the flashcard screen finished.
        Intent quiz = shadowOf(play).getNextStartedActivity();
        assertEquals(QuizLearnActivity.class.getName(), quiz.getComponent().getClassName());
        assertTrue(play.isFinishing());
        // Only the rank 2 cards go to the quiz, with the correctNumber questions first.
        ArrayList<QuizItem> numbers = quiz.getParcelableArrayListExtra("numbers");
        // Twenty of the thirty cards are rank 2.
        assertEquals(20, numbers.size());
        for (QuizItem item : numbers) {
            assertEquals(2, item.rank);
        }
        assertEquals("OneToTen", quiz.getStringExtra("typeName"));
        assertEquals("correctNumber", quiz.getStringExtra("subTypeName"));
    }

    @Test
    public void autoPlayTurnsACardEveryFifthTickAndStopsAfterTheLast() {
        PlayActivity play = openFlashcards();
        play.slideShowButton.performClick();
        // isRunning is a static check taking the activity.
        assertTrue(PlayActivity.isRunning(play));
        assertNotNull(play.timer);
        // The first tick after a start turns the page at once, then every fifth tick does.
        play.scrollTask.run();
        assertEquals(1, play.viewPager.getCurrentItem());
        // Ticks two to five leave page 1. The sixth turns to page 2, so after the first tick every
        // fifth one turns.
        for (int i = 0; i < 4; i++) {
            play.scrollTask.run();
        }
        assertEquals(1, play.viewPager.getCurrentItem());
        play.scrollTask.run();
        assertEquals(2, play.viewPager.getCurrentItem());

        // While playing, the last card shows no stars; the tick after it stops play and shows them.
        play.viewPager.setCurrentItem(play.adapter.getCount() - 1);
        assertFalse(play.completed);
        for (int i = 0; i < 5; i++) {
            play.scrollTask.run();
        }
        assertFalse(PlayActivity.isRunning(play));
        assertFalse(play.slideShowButton.isSelected());
        assertNull(play.timer);
        assertTrue(play.completed);
        // After 200 ms the quiz button on the right is visible.
        idle(200);
        assertEquals(View.VISIBLE, play.rightQuiz.getVisibility());

        // The close button goes back to the menu.
        play.closeButton.performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void theMenusPageEffectIsTheOneTheCardsTurnWith() {
        // Tag 12 on the menu: the fade effect, where the next card waits fully transparent.
        menu.findViewById(R.id.btn_effect_3).performClick();
        PlayActivity play = openFlashcards();
        // The pager has laid out its first two pages. The second is fully transparent and the
        // first opaque, within 0.01.
        idle(100);
        assertEquals(0f, play.viewPager.getChildAt(1).getAlpha(), 0.01f);
        assertEquals(1f, play.viewPager.getChildAt(0).getAlpha(), 0.01f);
    }
}
