package app.game.listeners;

import android.widget.ImageView;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

import app.game.views.PuzzleTile;

import java.util.Iterator;

/**
 * Moves the hand guide from the first movable tile toward the basket centre.
 */
public class CatchingHighlightTask implements Runnable {
    public final CatchingGameActivity activity;
    public CatchingHighlightTask(CatchingGameActivity activity) { this.activity = activity; }
    public void run() {
        // With a null or empty list there is no tile to point from.
        if (activity.bubbles == null || activity.bubbles.size() <= 0) return;

        // index of the first tile whose flag is set
        int index = 0;
        Iterator<PuzzleTile> iterator = activity.bubbles.iterator();
        while (iterator.hasNext() && !iterator.next().movable) {
            index++;
        }
        // If no tile is movable, the loop ends at size and no guide is shown.
        if (index >= activity.bubbles.size()) {
            return;
        }
        
        ImageView piece = activity.bubbles.get(index);

        int bx = activity.getBasketX();
        float centerX = activity.getBasketWidth() / 2 + bx;
        int by = activity.getBasketY();
        float centerY = activity.getBasketHeight() / 2 + by;

        // The start point is the tile centre, shifted left by a third of the hand width and up by
        // a sixth of its height.
        float startX = piece.getX() + piece.getWidth() / 2 - activity.handGuideView.getWidth() / 3;
        float startY = piece.getY() + piece.getHeight() / 2 - activity.handGuideView.getHeight() / 6;
        activity.handGuideView.setX(startX);
        activity.handGuideView.setY(startY);

        // The slide amounts are relative to the start point. For example, a start x of 100 and a
        // centre of 400 give 300.
        CatchingGameActivity.animateSlide(activity, activity.handGuideView, piece, 1000, 0f, centerX - startX, 0f, centerY - startY);
    }
}
