/*
 * Keeps a guide view walking along a tracing path. When one move Animation ends, it looks up the
 * stored start point in the placement list and asks TracingGameActivity to move the view along the
 * segment from that point to the next.
 */
package app.game.listeners;

import android.view.View;
import android.view.animation.Animation;

import app.game.model.ItemPlacement;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;

public class TracingPathAnimationListener implements Animation.AnimationListener {
    public final TracingGameActivity tracingActivity;
    public final View pathView;
    /**
     * A raw list of ItemPlacement objects, so each element is cast when it is read.
     */
    public final ArrayList points;
    public final float startX;
    public final float startY;
    public final int pointIndex;

    public TracingPathAnimationListener(TracingGameActivity tracingGameActivity, View view, ArrayList points, float startX, float startY, int pointIndex) {
        tracingActivity = tracingGameActivity;
        pathView = view;
        this.points = points;
        this.startX = startX;
        this.startY = startY;
        this.pointIndex = pointIndex;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The chain stops when the guide is hidden or the view is not VISIBLE; the animation
        // is cleared.
        if (!this.tracingActivity.guideVisible || this.pathView.getVisibility() != View.VISIBLE) {
            this.pathView.clearAnimation();
            return;
        }
        if (this.points != null && this.points.size() > 0) {
            // Scans indexes 0 to size-2 for the first placement equal to (startX, startY). With
            // points A, B and C and the start at B, i is 1 and the move goes from B to C.
            int i = 0;
            while (true) {
                boolean matches = true;
                if (i < this.points.size() - 1) {
                    // The int coordinates are widened to float, so a match needs the start to sit
                    // exactly on the placement's whole-number point.
                    if (startX != ((ItemPlacement) this.points.get(i)).position.x || startY != ((ItemPlacement) this.points.get(i)).position.y) {
                        matches = false;
                    }
                    if (matches) {
                        // Move on to the segment that starts at the point just reached
                        TracingGameActivity.moveViewStatic(this.tracingActivity, this.pathView, this.pointIndex, ((ItemPlacement) this.points.get(i)).position.x, ((ItemPlacement) this.points.get(i + 1)).position.x, ((ItemPlacement) this.points.get(i)).position.y, ((ItemPlacement) this.points.get(i + 1)).position.y, this.points);
                        return;
                    }
                    i++;
                } else {
                    // If the start matches no placement, or matches only the last one, no further
                    // move is started and the chain ends.
                    return;
                }
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
