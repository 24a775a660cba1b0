/*
 * Slides the hand guide toward the grid cell of the current target's number, using the numbers
 * recycler's size and position.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

public class LocoMoveTask implements Runnable {
    public final LocoGameActivity activity;
    public LocoMoveTask(LocoGameActivity activity) { this.activity = activity; }
    public void run() {
        if (activity.targets != null
                && activity.targets.size() > activity.currentTarget) {
            int value = activity.targets.get(activity.currentTarget).weight;
            if (value < 0) return;
            if (activity.numbersRecycler == null) {
                return;
            }
            float width = activity.numbersRecycler.getWidth();
            float height = activity.numbersRecycler.getHeight();
            float recyclerX = activity.numbersRecycler.getX();
            // Numbers start at 1 and cells at 0, so value 5 becomes 4: column 4 % 3 = 1 and row 4
            // / 3 = 1 (integer division), giving x = width/3 + recyclerX and y = height/3 +
            // recyclerY.
            value--;
            // cells are laid out in a grid of three columns
            float x = value % 3 * width / 3f + recyclerX;
            float recyclerY = activity.numbersRecycler.getY();
            float y = value / 3 * height / 3f + recyclerY;

            LocoGameActivity.slideOutView(activity, activity.handGuide, 1000, 0f, x, 0f, y);
        }
    }
}
