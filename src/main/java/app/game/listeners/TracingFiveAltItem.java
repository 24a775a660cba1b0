/*
 * Describes an alternate five for the tracing game, using the second transparent target and dotted
 * path drawables. It has three placements on one horizontal row at y 134, from x 574 to 786. The
 * first placement is built with the false flag and the other two use the single-argument
 * constructor. Each construction increments the activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingFiveAltItem extends TracingItem {

    public final TracingGameActivity activity;

    public TracingFiveAltItem(TracingGameActivity tracingGameActivity) {
        activity = tracingGameActivity;
        // Counts every item built, so creating this item also advances the shared counter.
        activity.lapCounter++;

        name = "OneToTen";
        drawableRes = R.drawable.ic_tracing_game_item_5;
        group = 5;
        soundRes = R.raw.phonic_five__us_1;
        targetRes = R.drawable.ic_tracing_game_item_5_trans_2;
        pathRawRes = R.drawable.ic_tracing_game_item_5_dotted_2;
        altDrawableRes = R.drawable.ic_tracing_game_item_5;
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(574, 134), false),
                new ItemPlacement(new Point(679, 134)),
                new ItemPlacement(new Point(786, 134))
        ));
    }
}
