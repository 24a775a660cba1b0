/*
 * Robolectric tests drive the memory word-card screen by tapping recycler cells and checking card
 * flags, view visibility and the sound resource each MediaPlayer was last given. Each test opens
 * the screen with the same intent the menu builds, optionally with its own number list. The main
 * looper is then stepped in 10 ms slices with the choreographer paused, so flips and deals advance
 * one frame at a time. partnerOf pairs cards by equal imageResId. matchAll turns up every
 * unmatched pair, so repeated calls walk the game from round to round.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import app.game.listeners.MemoryMenuItem;
import app.game.model.CardItem;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.MemoryTextGameActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class MemoryTextGameActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Every sound source gets a 500 ms duration and no preparation delay, so completion
        // callbacks fire after half a second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowChoreographer.setPaused(true);
        // The menu activity is kept only because MainActivity.gameIntentOf needs it to build the
        // game intent.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRightWithWordCards() {
        MemoryTextGameActivity a = open();
        List<CardItem> cards = a.adapter.cards;
        assertEquals(4, cards.size());
        assertEquals(R.raw.effect_next, source(a.mediaPlayer));
        // If card 0 is a word card it is used; otherwise its partner, which is the word card of
        // the same pair, is used. For example, if card 0 is a picture whose twin is card 2, then
        // text = 2 and picture = 0.
        int text = cards.get(0).textCard ? 0 : partnerOf(cards, 0), picture = partnerOf(cards, text);
        // Picks the first of positions 1 to 3 that belongs to neither card of the pair. Four cards
        // always leave one free. For example, with text = 2 and picture = 0, other = 1.
        int other = text != 1 && picture != 1 ? 1 : text != 2 && picture != 2 ? 2 : 3;

        // A word card turns up showing its number's word instead of the picture.
        tap(a, text);
        tap(a, other); // ignored while the first card turns
        // 1200 ms lets the first card's flip finish. The assertion below shows the tap made during
        // the flip had no effect.
        idle(1200);
        assertFalse(cards.get(other).faceUp);
        TextView name = (TextView) view(a, text).findViewById(R.id.txt_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.GONE, view(a, text).findViewById(R.id.thumb_image).getVisibility());
        // The first round's two pairs come from the first two numbers, so the word shown is one of
        // theirs.
        assertTrue(a.numbers.get(0).word.equals(name.getText().toString())
                || a.numbers.get(1).word.equals(name.getText().toString()));

        // A second card that is not the partner gets the wrong sound on flipPlayer. Both cards
        // turn back down and the word hides again.
        tap(a, other);
        idle(1200);
        assertEquals(R.raw.effect_wrong6, source(a.adapter.flipPlayer));
        assertFalse(cards.get(text).faceUp || cards.get(other).faceUp);
        assertEquals(View.GONE, name.getVisibility());

        tap(a, text);
        idle(1200);
        tap(a, picture);
        idle(1200);
        assertTrue(cards.get(text).matched && cards.get(picture).matched);
        // A match plays the ting on flipPlayer, and the word card's own soundResId plays on
        // matchPlayer.
        assertEquals(R.raw.effect_ting_ting, source(a.adapter.flipPlayer));
        assertEquals(cards.get(text).soundResId, source(a.adapter.matchPlayer));

        // Finishing the round deals the next one with one more pair: 3 pairs, 6 cards, and the
        // round cue again.
        matchAll(a);
        assertEquals(3, a.pairCount);
        assertEquals(6, a.adapter.cards.size());
        assertEquals(R.raw.effect_next, source(a.mediaPlayer));
    }

    @Test
    public void lastRoundCelebratesAndQuitTakesTwoTaps() {
        MemoryTextGameActivity a = open();
        // Without a list in the intent, the screen picks ten numbers itself.
        assertEquals(10, a.numbers.size());
        int children = a.gameLayout.getChildCount();
        while (a.pairCount < 10) matchAll(a);
        assertEquals(R.raw.main_claps, source(a.mediaPlayer));
        // The celebration adds fourteen views after the layout's existing children. Tapping the
        // first of them removes one within 900 ms.
        assertEquals(children + 14, a.gameLayout.getChildCount());
        a.gameLayout.getChildAt(children).performClick();
        idle(900);
        assertEquals(children + 13, a.gameLayout.getChildCount());

        // The first quit tap only plays the slide sound. The screen finishes on the second.
        a.quitButton.performClick();
        assertEquals(R.raw.main_sound_slide_short, source(a.mediaPlayer));
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aListPastTwentyDealsItsNextTenPairsOnFiveColumns() {
        ArrayList<QuizItem> forty = new ArrayList<>();
        // Only rank 2 items from the shared list go in, so numbers reaches past index 29, as
        // subList(20, 30) below needs.
        for (QuizItem item : MainActivity.gameList) if (item.rank == 2) forty.add(item);
        MemoryTextGameActivity a = open(forty);
        while (a.pairCount < 10) matchAll(a);
        // One more round after pairCount reaches 10 deals 20 cards on a five-column grid. Every
        // picture comes from numbers 20 to 29.
        matchAll(a);
        assertEquals(20, a.adapter.cards.size());
        assertEquals(5, ((GridLayoutManager) a.recyclerView.getLayoutManager()).getSpanCount());
        List<Integer> next = new ArrayList<>();
        for (QuizItem item : a.numbers.subList(20, 30)) next.add(item.imageResId);
        for (CardItem card : a.adapter.cards) assertTrue(next.contains(card.imageResId));
    }

    @Test
    public void oneNumberShowsTheEmptyPlaceholderAndCelebrates() {
        // A list holding just gameList's second item. The recycler shows a single view, and the
        // claps come at once.
        MemoryTextGameActivity a = open(new ArrayList<>(MainActivity.gameList.subList(1, 2)));
        assertEquals(1, a.recyclerView.getChildCount());
        assertEquals(R.raw.main_claps, source(a.mediaPlayer));
    }

    // The menu's intent; a list of numbers, when given, replaces the screen's own pick.
    private MemoryTextGameActivity open(ArrayList<QuizItem> numbers) {
        Intent intent = MainActivity.gameIntentOf(main, new MemoryMenuItem(main)).putExtra("numbers", numbers);
        MemoryTextGameActivity activity = Robolectric.buildActivity(MemoryTextGameActivity.class, intent).setup().get();
        // One second lets the opening cue and the first deal settle before any tap.
        idle(1000);
        return activity;
    }

    private MemoryTextGameActivity open() {
        return open(null);
    }

    /**
     * The card list is read once. Each unmatched card is tapped, then its partner, with 1200 ms
     * after each tap for the flip and match sounds. The last second gives the next round time to
     * deal.
     */
    private static void matchAll(MemoryTextGameActivity a) {
        List<CardItem> cards = a.adapter.cards;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).matched) continue;
            tap(a, i);
            idle(1200);
            tap(a, partnerOf(cards, i));
            idle(1200);
        }
        idle(1000);
    }

    /**
     * Linear search for the other position with the same imageResId. It throws AssertionError when
     * a card has no twin, which fails the test.
     */
    private static int partnerOf(List<CardItem> cards, int i) {
        for (int j = 0; j < cards.size(); j++) {
            if (j != i && cards.get(j).imageResId == cards.get(i).imageResId) return j;
        }
        throw new AssertionError("no partner for " + i);
    }

    private static View view(MemoryTextGameActivity a, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so positions
        // tapped here must be on screen.
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(MemoryTextGameActivity a, int position) {
        view(a, position).performClick();
    }

    private static int source(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    // Animations run a frame a step as the clock moves (choreographer paused).
    private static void idle(long ms) {
        // The time is rounded up to whole 10 ms slices; 1200 ms gives 120 slices.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
