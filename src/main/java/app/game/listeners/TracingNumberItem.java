/*
 * Defines the tracing item for group 10, filling in its name, drawables, sound, target and path
 * resources, and a fixed list of placement points. Building one also increments the activity's
 * lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

public class TracingNumberItem extends TracingItem {
    public final TracingGameActivity activity;

    public TracingNumberItem(TracingGameActivity activity) {
        super();
        this.activity = activity;
        // Each construction increments the counter, so creating this item twice counts twice.
        activity.lapCounter = activity.lapCounter + 1;
        name = "OneToTen";
        drawableRes = R.drawable.ic_tracing_game_item_10;
        group = 10;
        soundRes = R.raw.phonic_ten__us_1;
        targetRes = R.drawable.ic_tracing_game_item_10_trans_2;
        pathRawRes = R.drawable.ic_tracing_game_item_0_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_10;
        // The fourteen points are kept in list order. Copying Arrays.asList into an ArrayList
        // gives a list that can be resized later.
        placements = new ArrayList<>(Arrays.asList(new ItemPlacement(new Point(678, 125)), new ItemPlacement(new Point(590, 158)), new ItemPlacement(new Point(546, 233)), new ItemPlacement(new Point(531, 318)), new ItemPlacement(new Point(531, 407)), new ItemPlacement(new Point(548, 490)), new ItemPlacement(new Point(594, 564)), new ItemPlacement(new Point(678, 592)), new ItemPlacement(new Point(766, 558)), new ItemPlacement(new Point(811, 481)), new ItemPlacement(new Point(826, 396)), new ItemPlacement(new Point(825, 308)), new ItemPlacement(new Point(808, 225)), new ItemPlacement(new Point(760, 152))));
    }
}
