/*
 * Shows a hint in the shadow puzzle. It finds the first movable piece, looks up the shadow with
 * the same position, places the hand guide over the piece and animates it toward that shadow over
 * 1000 ms. It does nothing when there are no pieces or no piece is movable.
 */
package app.game.listeners;

import app.game.views.PuzzleTile;

import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

import java.util.Iterator;

public class ShadowPuzzlePointerTask implements Runnable {
    public final ShadowPuzzleGameActivity activity;

    public ShadowPuzzlePointerTask(ShadowPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.pieces == null || this.activity.pieces.size() <= 0) {
            return;
        }
        int fromIndex = 0;
        Iterator it = this.activity.pieces.iterator();
        // Stops at the first piece whose movable flag is true. If none is movable, fromIndex
        // equals size.
        while (it.hasNext() && !((PuzzleTile) it.next()).movable) {
            fromIndex++;
        }
        if (fromIndex >= this.activity.pieces.size()) {
            return;
        }
        // Because the loop stopped at the first movable piece, fromIndex is that piece's index.
        PuzzleTile piece = this.activity.pieces.get(fromIndex);
        PuzzleTile shadow = ShadowPuzzleGameActivity.accessFindByPosition(this.activity, this.activity.shadows, piece.position);
        // The target is the shadow's window position plus half its size times 2.5. For example, a
        // shadow 80 wide adds 40 × 2.5 = 100 to its x position.
        float dx = ShadowPuzzleGameActivity.accessWindowX(this.activity, shadow) + ((ShadowPuzzleGameActivity.accessViewWidth(this.activity, shadow) / 2) * 2.5f);
        float dy = ShadowPuzzleGameActivity.accessWindowY(this.activity, shadow) + ((ShadowPuzzleGameActivity.accessViewHeight(this.activity, shadow) / 2) * 2.5f);
        // Start the hand guide over the centre of the piece
        float sx = piece.getX() + piece.getWidth() / 2 - this.activity.handGuide.getWidth() / 3;
        // The vertical offset uses a sixth of the guide's height, while the horizontal offset uses
        // a third of its width.
        float sy = piece.getY() + piece.getHeight() / 2 - this.activity.handGuide.getHeight() / 6;
        this.activity.handGuide.setX(sx);
        this.activity.handGuide.setY(sy);
        // The guide has just been placed at (sx, sy), so the animation takes the offsets dx − sx
        // and dy − sy to reach the target.
        ShadowPuzzleGameActivity.animateHandGuide(this.activity, this.activity.handGuide, piece, 1000, 0.0f, dx - sx, 0.0f, dy - sy);
    }
}
