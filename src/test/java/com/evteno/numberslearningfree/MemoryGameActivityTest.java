/*
 * Plays the memory card screen by tapping cards in its RecyclerView while the clock moves 10 ms at
 * a time with the choreographer paused, so flips, sounds and new deals happen in order. open
 * launches the screen from the menu's own intent, optionally with a numbers extra. matchAll clears
 * the current deal by tapping each unmatched card and then its partner, found by an equal image
 * resource. Sounds are read from the source of the screen's mediaPlayer and of the adapter's
 * effectPlayer and matchPlayer.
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

import app.game.listeners.MemoryMenuCard;
import app.game.model.CardItem;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.MemoryGameActivity;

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
public class MemoryGameActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowChoreographer.setPaused(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRight() {
        MemoryGameActivity a = open(false);
        List<CardItem> cards = a.adapter.cards;
        assertEquals(4, cards.size());
        assertEquals(R.raw.effect_next, source(a.mediaPlayer));
        // other is a card that never pairs with card 0: 2 when the partner is 1, otherwise 1. For
        // example, partner 3 gives other 1.
        int first = 0, partner = partnerOf(cards, 0), other = partner == 1 ? 2 : 1;

        tap(a, first);
        tap(a, other); // ignored while the first card turns
        assertFalse(cards.get(other).faceUp);
        // After 1200 ms the first card is face up, and the adapter has played the slide sound.
        idle(1200);
        assertTrue(cards.get(first).faceUp);
        assertEquals(R.raw.main_sound_slide_short, source(a.adapter.effectPlayer));

        // A second card that does not match plays the wrong sound, and both cards turn face down
        // again.
        tap(a, other);
        idle(1200);
        assertEquals(R.raw.effect_wrong6, source(a.adapter.effectPlayer));
        assertFalse(cards.get(first).faceUp);
        assertFalse(cards.get(other).faceUp);

        tap(a, first);
        idle(1200);
        tap(a, partner);
        idle(1200);
        // A matching pair stays matched, plays the ting sound and speaks the card's number, which
        // is one of the first two numbers.
        assertTrue(cards.get(first).matched && cards.get(partner).matched);
        assertEquals(R.raw.effect_ting_ting, source(a.adapter.effectPlayer));
        assertEquals(cards.get(first).soundResId, source(a.adapter.matchPlayer));
        assertTrue(a.numbers.get(0).phonicResId == cards.get(first).soundResId
                || a.numbers.get(1).phonicResId == cards.get(first).soundResId);
        tap(a, first); // a matched card stays open
        idle(1200);
        assertTrue(cards.get(first).faceUp);
        assertEquals(4, a.adapter.cards.size());

        // Clearing the first deal of two pairs brings a deal of six cards, and the next sound
        // plays again.
        matchAll(a);
        assertEquals(3, a.pairCount);
        assertEquals(6, a.adapter.cards.size());
        assertEquals(R.raw.effect_next, source(a.mediaPlayer));
    }

    @Test
    public void freeGameEndsAfterThreeRoundsOfOneToTen() {
        MemoryGameActivity a = open(false);
        assertEquals(10, a.numbers.size());
        for (QuizItem item : a.numbers) assertEquals("OneToTen", item.category);
        int children = a.gameLayout.getChildCount();
        // The third cleared deal ends the free game.
        matchAll(a);
        matchAll(a);
        assertEquals(6, a.pairCount);
        assertEquals(12, a.adapter.cards.size());
        matchAll(a);
        assertEquals(R.raw.main_claps, source(a.mediaPlayer));
        // Fourteen balloon views are added. One tap removes one within 900 ms, and the rest go
        // within sixteen seconds before the screen finishes.
        assertEquals(children + 14, a.gameLayout.getChildCount());
        a.gameLayout.getChildAt(children).performClick();
        idle(900);
        assertEquals(children + 13, a.gameLayout.getChildCount());
        assertFalse(a.isFinishing());
        idle(16000);
        assertEquals(children, a.gameLayout.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aListPastTwentyDealsItsNextTenPairsOnFiveColumns() {
        ArrayList<QuizItem> forty = new ArrayList<>();
        // The gameList items of rank 2 are handed to the screen as its numbers.
        for (QuizItem item : MainActivity.gameList) if (item.rank == 2) forty.add(item);
        MemoryGameActivity a = open(false, forty);
        while (a.pairCount < 10) matchAll(a);
        // Deals are cleared until pairCount reaches ten, and this call clears that deal too, which
        // brings the next.
        matchAll(a);
        assertEquals(20, a.adapter.cards.size());
        // That deal holds twenty cards on five columns. Every card comes from numbers 20 to 29, so
        // the list needs at least thirty entries.
        assertEquals(5, ((GridLayoutManager) a.recyclerView.getLayoutManager()).getSpanCount());
        List<Integer> next = new ArrayList<>();
        for (QuizItem item : a.numbers.subList(20, 30)) next.add(item.imageResId);
        for (CardItem card : a.adapter.cards) assertTrue(next.contains(card.imageResId));
    }

    @Test
    public void boughtPlaysAllTwentyAndQuitTakesTwoTaps() {
        MemoryGameActivity a = open(true);
        // A buyer gets all twenty numbers.
        assertEquals(20, a.numbers.size());
        a.quitButton.performClick();
        assertEquals(R.raw.main_sound_slide_short, source(a.mediaPlayer));
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    private MemoryGameActivity open(boolean bought) {
        return open(bought, null);
    }

    // The menu's intent; a list of numbers, when given, replaces the screen's own pick.
    private MemoryGameActivity open(boolean bought, ArrayList<QuizItem> numbers) {
        // The flag is set on the menu before its intent is built, so it travels in the extras.
        main.boughtIaps = bought;
        Intent intent = MainActivity.gameIntentOf(main, new MemoryMenuCard(main)).putExtra("numbers", numbers);
        MemoryGameActivity activity = Robolectric.buildActivity(MemoryGameActivity.class, intent).setup().get();
        // One second after setup, the first deal is laid out and ready to tap.
        idle(1000);
        return activity;
    }

    private static void matchAll(MemoryGameActivity a) {
        List<CardItem> cards = a.adapter.cards;
        // Matched cards, including each partner just tapped, are skipped, so every pair is tapped
        // once.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).matched) continue;
            tap(a, i);
            idle(1200);
            tap(a, partnerOf(cards, i));
            idle(1200);
        }
        // The extra second lets the next deal replace the cards.
        idle(1000);
    }

    private static int partnerOf(List<CardItem> cards, int i) {
        for (int j = 0; j < cards.size(); j++) {
            // Partners share an image resource; the test fails if a card has no partner.
            if (j != i && cards.get(j).imageResId == cards.get(i).imageResId) return j;
        }
        throw new AssertionError("no partner for " + i);
    }

    private static void tap(MemoryGameActivity a, int position) {
        // The holder must already exist, so callers idle before each tap to let the grid lay out.
        a.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int source(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    // Animations run a frame a step as the clock moves (choreographer paused).
    private static void idle(long ms) {
        // Rounds up to whole 10 ms steps: idle(1205) runs 121 steps, or 1210 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
