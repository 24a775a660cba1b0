/*
 * Fills a TracingItem for fourteen with its drawables, spoken-number sound, group 14 and eight
 * ordered placement points, and adds one to the activity's lapCounter for each construction.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

public class TracingFourteenOne extends TracingItem {
    public final TracingGameActivity activity;

    public TracingFourteenOne(TracingGameActivity activity) {
        this.activity = activity;

        // The counter is shared across all tracing items of the activity, so it grows by one per
        // item built, whatever the number.
        this.activity.lapCounter++;
        name = "ElevenToTwenty";
        drawableRes = R.drawable.ic_tracing_game_item_14;
        group = 14;
        soundRes = R.raw.phonic_fourteen__us_1;
        targetRes = R.drawable.ic_tracing_game_item_14_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_1_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_14;
        // The list is copied into an ArrayList so it can grow or shrink later. Its eight points
        // are identical to TracingFifteenOne's, from (570,241) to (726,130) and then down x 730 to
        // y 583.
        placements = new ArrayList(Arrays.asList(new ItemPlacement(new Point(570, 241)),
                new ItemPlacement(new Point(641, 184)),
                new ItemPlacement(new Point(726, 130)),
                new ItemPlacement(new Point(730, 229)),
                new ItemPlacement(new Point(730, 324)),
                new ItemPlacement(new Point(730, 406)),
                new ItemPlacement(new Point(730, 492)),
                new ItemPlacement(new Point(730, 583))));
    }
}
