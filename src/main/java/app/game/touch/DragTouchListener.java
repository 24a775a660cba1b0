/*
 * Lets the player drag a PuzzleTile around a RelativeLayout by rewriting its margins, then judges
 * the drop on release. Down records the finger's offset from the tile's margins, brings the tile
 * to the front, swaps in the selected image and stops the tile's and the hand guide's animations.
 * Move calls setActive(false) and moves the tile only while it stays inside the play area. Up
 * calls setActive(true). A drop in the basket parks the tile there at random, locks it and calls
 * nextRound; a miss calls dropBubble.
 */
package app.game.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

import app.game.views.PuzzleTile;

import java.util.Random;

public class DragTouchListener implements View.OnTouchListener {
    /**
     * Offset of the finger from the tile's margins, set on each down and used on every later move.
     */
    public float startX;
    public float startY;
    public CatchingGameActivity activity;

    public boolean onTouch(View view, MotionEvent motionEvent) {

        final float x = motionEvent.getRawX();
        final float y = motionEvent.getRawY();

        final PuzzleTile tile = (PuzzleTile) view;
        // A locked tile consumes the event and does nothing, so it cannot be picked up.
        if (!tile.movable) {
            return true;
        }
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int action = motionEvent.getAction();

        // ACTION_MASK strips the pointer index bits; secondary-pointer actions match no case and
        // are ignored.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Example: rawX 500 with leftMargin 320 gives startX 180, so a move to rawX 560
                // sets leftMargin to 380.
                startX = x - params.leftMargin;
                startY = y - params.topMargin;
                tile.bringToFront();
                tile.setImageBitmap(activity.selectedBitmap);
                tile.clearAnimation();
                activity.getHandGuideView().clearAnimation();
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                activity.setActive(false);
                // This keeps both margins strictly between 0 and the area size minus the tile
                // size. If either axis would leave the area, the whole move is skipped, so the
                // tile stops instead of sliding along the edge.
                if (x < tile.areaWidth - tile.tileWidth + startX && y < tile.areaHeight - tile.tileHeight + startY &&
                        x > startX
                        && y > startY) {
                    params.leftMargin = (int) (x - startX);
                    params.topMargin = (int) (y - startY);
                    view.setLayoutParams(params);
                }
            }
            break;

            case MotionEvent.ACTION_UP: {
                activity.setActive(true);
                final int basketLeft = activity.getBasketX();
                final int basketTop = activity.getBasketY();

                final int basketWidth = activity.getBasketWidth();
                final int basketHeight = activity.getBasketHeight();

                // Uses the tile's centre with a half-open range on each axis. When hasMoreNumbers
                // is false, every drop takes the miss branch.
                if (activity.hasMoreNumbers() &&
                        (params.leftMargin + tile.tileWidth / 2 >= basketLeft &&
                                params.leftMargin + tile.tileWidth / 2 < basketLeft + basketWidth)
                        && (params.topMargin + tile.tileHeight / 2 >= basketTop &&
                        params.topMargin + tile.tileHeight / 2 < basketTop + basketHeight)) {
                    //the centre of the tile was dropped inside the basket

                    boolean topLeft = (tile.position >= 3);
                    int paddingLeft = basketLeft + basketWidth / 2 - tile.tileWidth / 2;

                    // Example: basketLeft 400, basketWidth 300 and tileWidth 200 give paddingLeft
                    // 450 and leftMargin 350 to 549, so the tile's centre lands within 100 px of
                    // the basket's centre.
                    params.leftMargin = new Random().nextInt(tile.tileWidth) + paddingLeft - tile.tileWidth / 2;
                    // Positions below 3 are also raised by up to half a tile height; tileHeight
                    // must be at least 2 here, since nextInt needs a positive bound.
                    int paddingTop = basketTop + basketHeight / 2 - tile.tileHeight / 2
                            - (topLeft ? 0 : new Random().nextInt(tile.tileHeight / 2));
                    params.topMargin = paddingTop;

                    tile.setLayoutParams(params);
                    tile.movable = false;

                    ViewGroup parent = (ViewGroup) tile.getParent();
                    if (parent != null) {
                        parent.removeView(tile);
                        // Rotation is a random whole angle from -180 to -1 degrees.
                        tile.setRotation(new Random().nextInt(180) - 180);
                        // Re-added at index 0 so the tile draws behind its siblings; movable is
                        // already false, so it cannot be dragged again.
                        parent.addView(tile, 0);
                    }

                    //notify the parent for the success of the user
                    activity.nextRound();

                } else {
                    tile.setImageBitmap(activity.normalBitmap);
                    // A missed drop restores the normal image and passes position % 3, so position 4
                    // gives 1.
                    activity.dropBubble(tile.position % 3);
                }
            }
            break;
        }
        // Always returns true so the view keeps receiving the rest of the gesture.
        return true;
    }

    public DragTouchListener(CatchingGameActivity activity) {
        this.activity = activity;
    }
}
