/*
 * ImageView that carries the drag state each puzzle tile needs, so listeners can read it from the
 * view itself; it adds no drawing or touch logic.
 */
package app.game.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * A picture tile that is dragged onto a target: a caught apple, an ordering number, a shadow
 * puzzle piece or its shadow.
 */
public class PuzzleTile extends ImageView {
    // True while the tile may still be dragged; false once it is dropped on its target.
    public boolean movable;
    // The tile's place in its list (slot, order, row), also matching a piece to its shadow.
    public int position;
    // The 1-based number the tile shows (ordering).
    public int answerId;
    // Index of the tile's card in the screen's items (shadow puzzle).
    public int itemIndex;
    /**
     * The tile's size in pixels. No field is set here, so each stays 0 until the screen fills it.
     */
    public int tileWidth;
    public int tileHeight;
    // The area the tile may be dragged in, in pixels.
    public int areaWidth;
    public int areaHeight;

    public PuzzleTile(Context context) {
        super(context);
    }
}
