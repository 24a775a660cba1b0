/*
 * Second tracing item for fifteen, using the trans_3 target and the dotted_2 path with three
 * placements. As with the other tracing items, building it increments the activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingFifteenItemTwo extends TracingItem {

    public final TracingGameActivity activity;

    public TracingFifteenItemTwo(TracingGameActivity activity) {
        super();

        this.activity = activity;
        this.activity.lapCounter++;

        this.name = "ElevenToTwenty";
        this.drawableRes = R.drawable.ic_tracing_game_item_15;
        this.group = 15;
        this.soundRes = R.raw.phonic_fifteen__us_1;
        this.targetRes = R.drawable.ic_tracing_game_item_15_trans_3;
        this.pathRawRes = R.drawable.ic_tracing_game_item_5_dotted_2;
        this.altDrawableRes = R.drawable.ic_tracing_game_item_15;
        // The three points lie in a row at y 134, with x running from 574 to 786. Only the first
        // passes false as its second ItemPlacement argument.
        this.placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(574, 134), false),
                new ItemPlacement(new Point(679, 134)),
                new ItemPlacement(new Point(786, 134))));
    }
}
