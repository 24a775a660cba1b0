/*
 * Pairs a Point with optional flags. The first two varargs set isFixed and isHidden, missing ones
 * default to false, and visible is never set here.
 */
package app.game.model;

import android.graphics.Point;

public class ItemPlacement {
    public Point position;
    public boolean isFixed;
    public boolean isHidden;
    public boolean visible;

    public ItemPlacement(Point position, boolean... args) {
        this.position = position;
        isFixed = args.length > 0 ? args[0] : false;
        isHidden = args.length > 1 ? args[1] : false;
    }
}
