/*
 * Plays the shadow puzzle screen under Robolectric on a fixed landscape display. Each test opens
 * the screen with the intent the menu builds from a ShadowMenuItem, either free or bought, then
 * waits 2.5 s for the first round. Pieces are dragged by sending touch events straight to a
 * PuzzleTile: down at its corner, then move and up at the centre of a shadow in window
 * coordinates. Sound checks read the source of the shadowed soundPlayer and nextSoundPlayer, whose
 * 500 ms fake duration lets completions fire while the looper idles.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.game.listeners.ShadowMenuItem;
import app.game.views.PuzzleTile;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * 800 by 480 dp at xhdpi lays the screen out at 1600 by 960 px, so tiles get real sizes and
 * positions to hit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class ShadowPuzzleGameActivityTest {
    /**
     * Static so the static helpers can use it; setUp replaces it before every test.
     */
    private static MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(500, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playsARoundWrongThenRight() {
        ShadowPuzzleGameActivity a = open(false).get();
        // A round holds three pieces and three shadows, and opens with the "next" effect.
        assertEquals(3, a.pieceLayout.getChildCount());
        assertEquals(3, a.shadowLayout.getChildCount());
        assertEquals(R.raw.effect_next, shadowOf(a.nextSoundPlayer).getSourceResId());
        PuzzleTile piece = a.pieces.get(0);

        // Dropped on another piece's shadow: the wrong sound, and back to its place.
        drop(a, piece, shadowAt(a, 1));
        assertEquals(R.raw.effect_wrong6, shadowOf(a.soundPlayer).getSourceResId());
        assertTrue(piece.movable);
        // A top margin of 0 puts the piece back in its waiting place, and it stays movable.
        assertEquals(0, ((RelativeLayout.LayoutParams) piece.getLayoutParams()).topMargin);
        assertEquals(0, a.correctCount);

        for (PuzzleTile p : a.pieces) {
            // Only a down at the corner, with no drop, so the sound checked next comes from
            // picking the piece up.
            touch(p, MotionEvent.ACTION_DOWN, 1, 1);
            // A picked piece says its number.
            assertEquals(a.items.get(p.itemIndex).phonicResId, shadowOf(a.soundPlayer).getSourceResId());
            // p.position names the shadow that belongs to the piece.
            drop(a, p, shadowAt(a, p.position));
            assertEquals(R.raw.effect_ting_ting, shadowOf(a.soundPlayer).getSourceResId());
            assertFalse(p.movable);
            // A placed piece can no longer move, and its shadow is hidden.
            assertEquals(View.INVISIBLE, shadowAt(a, p.position).getVisibility());
        }
        assertEquals(3, a.correctCount);
        // When the ting ends a new round brings three pictures not shown before.
        idle(600);
        // Three indices per round over two rounds.
        assertEquals(6, a.usedIndices.size());
        assertNotSame(piece, a.pieces.get(0));
        assertTrue(a.pieces.get(0).movable);
        assertEquals(3, a.pieceLayout.getChildCount());
    }

    @Test
    public void aWaitingPieceUnderAPlacedOneCanStillBePickedUp() {
        ShadowPuzzleGameActivity a = open(false).get();
        PuzzleTile placed = a.pieces.get(0);
        PuzzleTile waiting = a.pieces.get(1);
        // The first piece's shadow lies over the left column, where the second piece waits.
        PuzzleTile shadow = shadowAt(a, 0);
        // Moving the shadow down and right by one tile makes it cover the place where the second
        // piece waits; the 100 ms idle lets the new margins be laid out.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shadow.getLayoutParams();
        params.leftMargin = shadow.tileWidth;
        params.topMargin = shadow.tileHeight;
        shadow.setLayoutParams(params);
        idle(100);
        drop(a, placed, shadow);
        assertFalse(placed.movable);

        // A finger on the middle of the waiting piece, as the screen hit-tests it.
        int[] at = new int[2];
        waiting.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Sent through the activity rather than to the tile, so the view hierarchy decides which
        // view gets the touch even though the placed piece lies on top.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                at[0] + waiting.getWidth() / 2f, at[1] + waiting.getHeight() / 2f, 0));
        assertEquals(a.items.get(waiting.itemIndex).phonicResId, shadowOf(a.soundPlayer).getSourceResId());
        // A picked piece is drawn at 2.5 times its size.
        assertEquals(2.5f, waiting.getScaleX(), 0f);
    }

    @Test
    public void freeGameEndsAfterNinePlacementsWithBalloonsThenCloses() {
        ShadowPuzzleGameActivity a = open(false).get();
        assertEquals(10, a.items.size());
        // Nine placements are three rounds of three pieces.
        assertEquals(9, a.maxCorrect);
        // Balloons are added to mainLayout and removed as they leave, so the child count must come
        // back to this value.
        int children = a.mainLayout.getChildCount();
        for (int round = 0; round < 3; round++) {
            for (PuzzleTile p : a.pieces) {
                drop(a, p, shadowAt(a, p.position));
            }
            // For example, after the second round (round 1) the count is 1 × 3 + 3 = 6.
            assertEquals(round * 3 + 3, a.correctCount);
            if (round < 2) {
                // The last round is not idled here, so the end of the game is checked on its own
                // below.
                idle(600);
                assertFalse(a.isFinishing());
            }
        }
        // The last ting ends: claps, and fourteen balloons float up and off; the last one gone closes
        // the screen.
        idle(600);
        assertEquals(R.raw.main_claps, shadowOf(a.nextSoundPlayer).getSourceResId());
        assertEquals(14, a.poppedCount);
        assertEquals(children, a.mainLayout.getChildCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aBuyerGetsTwentyPicturesAndEighteenPlacements() {
        ShadowPuzzleGameActivity a = open(true).get();
        assertEquals(20, a.items.size());
        // Eighteen placements are six rounds of three.
        assertEquals(18, a.maxCorrect);
    }

    @Test
    public void afterIdleTicksTheHandShowsTheFirstPieceItsShadow() {
        ActivityController<ShadowPuzzleGameActivity> controller = open(false);
        ShadowPuzzleGameActivity a = controller.get();
        // The idle timer stops while paused; the ticks are given here instead.
        controller.pause();
        a.idleSeconds = 0;
        for (int i = 0; i < 5; i++) {
            // Five ticks starting from zero idle seconds are enough to show the hand over the
            // first piece, which grows to 2.5 times its size.
            ShadowPuzzleGameActivity.tickIdle(a);
        }
        assertEquals(View.VISIBLE, a.handGuide.getVisibility());
        assertEquals(2.5f, a.pieces.get(0).getScaleX(), 0f);
        // After 1.1 s the guide is gone and the piece is back to full size.
        idle(1100);
        assertEquals(View.GONE, a.handGuide.getVisibility());
        assertEquals(1f, a.pieces.get(0).getScaleX(), 0f);
    }

    @Test
    public void quitTakesTwoTaps() {
        ShadowPuzzleGameActivity a = open(false).get();
        a.quitButton.performClick();
        // The first tap plays the slide sound and does not finish the screen.
        assertEquals(R.raw.main_sound_slide_short, shadowOf(a.nextSoundPlayer).getSourceResId());
        assertFalse(a.isFinishing());
        a.quitButton.performClick();
        assertTrue(a.isFinishing());
    }

    private static PuzzleTile shadowAt(ShadowPuzzleGameActivity a, int position) {
        // Reads the shadow for a position through the activity's static accessor on its shadows
        // list.
        return ShadowPuzzleGameActivity.accessFindByPosition(a, a.shadows, position);
    }

    // Picks the piece up at its corner, moves it over the middle of the shadow and lets go.
    private static void drop(ShadowPuzzleGameActivity a, PuzzleTile piece, PuzzleTile shadow) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        // The target is the shadow's centre in window coordinates, from the activity's own
        // getWindowX and getWindowY.
        int x = a.getWindowX(shadow) + shadow.getWidth() / 2;
        int y = a.getWindowY(shadow) + shadow.getHeight() / 2;
        // The down point is one pixel inside the piece's margins, and move and up keep the same
        // one-pixel offset from the target.
        touch(piece, MotionEvent.ACTION_DOWN, params.leftMargin + 1, params.topMargin + 1);
        touch(piece, MotionEvent.ACTION_MOVE, x + 1, y + 1);
        touch(piece, MotionEvent.ACTION_UP, x + 1, y + 1);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both set to now, with meta state 0; the events are sent
        // straight to the given view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static ActivityController<ShadowPuzzleGameActivity> open(boolean bought) {
        // The intent the menu's card hands the screen.
        main.boughtIaps = bought;
        Intent intent = MainActivity.gameIntentOf(main, new ShadowMenuItem(main));
        ActivityController<ShadowPuzzleGameActivity> controller =
                Robolectric.buildActivity(ShadowPuzzleGameActivity.class, intent).setup();
        // 2.5 s lets the opening finish, so pieces and shadows are laid out and the first round
        // has begun.
        idle(2500);
        return controller;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
