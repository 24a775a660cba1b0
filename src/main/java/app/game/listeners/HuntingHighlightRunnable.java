/*
 * Points the hand guide at the tile the child should tap next. run takes the quiz item at
 * activity.currentIndex and finds the first unselected tile whose answerId matches it. It turns
 * that tile's index into a screen position on the recycler grid and animates activity.handGuide
 * there over 1000 ms. Any null list or view, or any out-of-range index along the way, leaves the
 * guide where it is.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.activities.HuntingGameActivity;

public class HuntingHighlightRunnable implements Runnable {

    public final HuntingGameActivity activity;

    public HuntingHighlightRunnable(HuntingGameActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the hand guide to the first unselected tile that matches the current number.
     */
    @Override
    public void run() {
        // Stays -1 when no tile matches, and that skips the animation below.
        int idx = -1;

        if (activity.numbers != null) {
            if (activity.numbers.size() > activity.currentIndex) {
                final QuizItem item = activity.numbers.get(activity.currentIndex);

                if (item != null) {
                    if (activity.tiles != null) {
                        if (activity.tiles.size() > 0) {
                            for (int i = 0; i < activity.tiles.size(); ++i) {
                                if (activity.tiles.get(i).answerId == item.answerId) {
                                    // Tiles that are already selected are passed over, so when
                                    // several tiles share an answerId the guide goes to the first
                                    // one still open.
                                    if (!activity.tiles.get(i).selected) {
                                        idx = i;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                if (idx >= 0) {
                    if (activity.recyclerView != null) {
                        if (activity.adapter != null) {
                            if (activity.adapter.items != null) {
                                // The index comes from tiles but is used in adapter.items, so the
                                // two lists must share the same order for the guide to land on the
                                // right cell.
                                if (activity.adapter.items.size() > idx) {
                                    // gridCells is treated as a square count: 9 cells give 3
                                    // columns and 3 rows, while a non-square count such as 10
                                    // truncates to 3.
                                    final int numCols = (int) Math.sqrt(activity.gridCells);
                                    final int numRows = (int) Math.sqrt(activity.gridCells);
                                    final float gridWidth = activity.recyclerView.getWidth();
                                    final float gridHeight = activity.recyclerView.getHeight();
                                    // With 3 columns, a 900 px width and idx 5: column 5%3=2 gives
                                    // 900*2/3=600 px, plus the item's centerX.
                                    final float x = activity.recyclerView.getX() + (gridWidth * (idx % numCols)) / numCols + activity.adapter.items.get(idx).centerX;
                                    // Integer division picks the row: idx 5 over 3 gives row 1, so
                                    // a 600 px height gives 200 px, plus centerY.
                                    final float y = activity.recyclerView.getY() + (gridHeight * (idx / numRows)) / numRows + activity.adapter.items.get(idx).centerY;

                                    HuntingGameActivity.animateTileIn(activity, activity.handGuide, 1000, 0, x, 0, y);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
