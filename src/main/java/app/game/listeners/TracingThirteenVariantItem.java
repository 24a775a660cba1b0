/*
 * Second tracing target for thirteen. It shares the main drawable, clip and group 13 with
 * TracingThirteenItem, but it has its own targetRes and dotted path and a longer point list.
 * Building it also increments the activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

public class TracingThirteenVariantItem extends TracingItem {
    public final TracingGameActivity activity;

    public TracingThirteenVariantItem(TracingGameActivity activity) {
        this.activity = activity;
        // The counter is shared, so constructing both thirteen items raises lapCounter by two.
        this.activity.lapCounter++;
        this.name = "ElevenToTwenty";
        this.drawableRes = R.drawable.ic_tracing_game_item_13;
        this.group = 13;
        this.soundRes = R.raw.phonic_thirteen__us_1;
        this.targetRes = R.drawable.ic_tracing_game_item_13_trans_2;
        this.pathRawRes = R.drawable.ic_tracing_game_item_3_dotted_1;
        this.altDrawableRes = R.drawable.ic_tracing_game_item_13;
        // The thirteen points are in tracing order. The sixth alone uses the three-argument
        // ItemPlacement constructor with false and true, and the rest use the single-point one.
        // Copying into an ArrayList makes the list resizable.
        this.placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(560, 175)),
                new ItemPlacement(new Point(640, 128)),
                new ItemPlacement(new Point(742, 144)),
                new ItemPlacement(new Point(800, 227)),
                new ItemPlacement(new Point(755, 310)),
                new ItemPlacement(new Point(716, 330), false, true),
                new ItemPlacement(new Point(678, 350)),
                new ItemPlacement(new Point(754, 386)),
                new ItemPlacement(new Point(802, 459)),
                new ItemPlacement(new Point(782, 543)),
                new ItemPlacement(new Point(710, 586)),
                new ItemPlacement(new Point(622, 583)),
                new ItemPlacement(new Point(555, 536))
        ));
    }
}
