/*
 * Hint step for the ordering game. It places the hand guide over one tile, then passes it to
 * animateHandGuide with the offset to that tile's target cell. Nothing changes when there are no
 * tiles or no movable tile, when the answerId is below 1 or beyond the item list, or when the
 * recycler view, adapter or item list is null.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.OrderingGameActivity;

import app.game.views.PuzzleTile;

public class OrderingHintRunnable implements Runnable {
    public final OrderingGameActivity activity;

    public OrderingHintRunnable(OrderingGameActivity activity) {
        this.activity = activity;
    }

    // Moves the hand guide from the lowest-valued flagged tile towards its cell in the
    // five-column, two-row target grid.
    @Override
    public void run() {
        if (activity.tiles != null && activity.tiles.size() > 0) {
            // Picks the movable tile with the smallest value, and ties keep the earliest index. If
            // no tile is movable the index stays -1 and nothing moves.
            int lowestIndex = -1;
            for (int i = 0; i < activity.tiles.size(); i++) {
                if (activity.tiles.get(i).movable) {
                    if (lowestIndex < 0) {
                        lowestIndex = i;
                    }
                    if (activity.tiles.get(i).answerId < activity.tiles.get(lowestIndex).answerId) {
                        lowestIndex = i;
                    }
                }
            }
            if (lowestIndex >= 0 && lowestIndex < activity.tiles.size()) {
                PuzzleTile lowestTile = activity.tiles.get(lowestIndex);
                // answerId counts from 1. An id of 0 or less gives a negative index and no hint.
                int targetIndex = lowestTile.answerId - 1;
                if (targetIndex >= 0 && activity.recyclerView != null && activity.adapter != null && activity.items != null) {
                    if (activity.items.size() > targetIndex) {
                        float itemWidth = activity.recyclerView.getWidth();
                        float itemHeight = activity.recyclerView.getHeight();
                        // The column is index % 5 and the row is index / 5, and each coordinate is
                        // a cell centre. For index 7 in a 500 by 200 view at (0, 0), the column is
                        // 2 and the row is 1. That gives x = 200 + 50 = 250 and y = 100 + 50 =
                        // 150.
                        float startX = activity.recyclerView.getX() + targetIndex % 5 * itemWidth / 5 + itemWidth / 5 / 2;
                        float startY = activity.recyclerView.getY() + targetIndex / 5 * itemHeight / 2 + itemHeight / 2 / 2;
                        // The hand starts a third of its width to the left of the tile centre and
                        // a sixth of its height above it. The animation offsets are measured from
                        // this point.
                        float handOffsetX = lowestTile.getX() + lowestTile.getWidth() / 2 - activity.handGuide.getWidth() / 3;
                        float handOffsetY = lowestTile.getY() + lowestTile.getHeight() / 2 - activity.handGuide.getHeight() / 6;
                        activity.handGuide.setX(handOffsetX);
                        activity.handGuide.setY(handOffsetY);
                        OrderingGameActivity.animateHandGuide(activity, activity.handGuide, lowestTile, 1000, 0, startX - handOffsetX, 0, startY - handOffsetY);
                    }
                }
            }
        }
    }
}
