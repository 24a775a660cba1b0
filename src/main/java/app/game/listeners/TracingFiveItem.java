/*
 * Describes the main five for the tracing game, using the first transparent target and dotted path
 * drawables. Its ten placements run down the left edge at x 571 from y 134 to 323. They then curve
 * right to (802, 422) and back down and left to end at (554, 542). Each construction increments
 * the activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingFiveItem extends TracingItem {

    public final TracingGameActivity activity;

    public TracingFiveItem(TracingGameActivity tracingGameActivity) {
        activity = tracingGameActivity;
        // Incremented once per item created, shared with the other tracing items.
        activity.lapCounter++;

        name = "OneToTen";
        drawableRes = R.drawable.ic_tracing_game_item_5;
        group = 5;
        soundRes = R.raw.phonic_five__us_1;
        targetRes = R.drawable.ic_tracing_game_item_5_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_5_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_5;
        // The points are in the order the stroke is traced, so reordering them changes the path.
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(571, 134)),
                new ItemPlacement(new Point(571, 231)),
                new ItemPlacement(new Point(571, 323)),
                new ItemPlacement(new Point(664, 321)),
                new ItemPlacement(new Point(753, 344)),
                new ItemPlacement(new Point(802, 422)),
                new ItemPlacement(new Point(793, 514)),
                new ItemPlacement(new Point(725, 583)),
                new ItemPlacement(new Point(634, 589)),
                new ItemPlacement(new Point(554, 542))
        ));
    }
}
