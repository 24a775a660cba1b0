/*
 * Plain data holder with no constructor or logic. Its fields keep Java defaults (null or 0) until
 * the tracing screen fills them, so placements may still be null.
 */
package app.game.model;

import java.util.ArrayList;

/**
 * One tracing step: a number, or one part of it, with its pictures, its phonic sound and the
 * points traced in order. Steps of one number share group and follow each other.
 */
public class TracingItem {
    // "OneToTen" or "ElevenToTwenty"
    public String name;
    // the number's picture, shown in the thumb
    public int drawableRes;
    // the number itself (0 to 20)
    public int group;
    /**
     * The phonic sound for this step.
     */
    public int soundRes;
    // the see-through picture laid over the ink
    public int targetRes;
    // the dotted picture; its black pixels give the path when placements has fewer than two
    public int pathRawRes;
    // the thumb picture while a later part of the same number follows
    public int altDrawableRes;
    /**
     * The points to trace, in order.
     */
    public ArrayList<ItemPlacement> placements;
}
