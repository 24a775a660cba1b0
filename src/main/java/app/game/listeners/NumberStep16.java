/*
 * Defines the second tracing target for eleven, group 11, with the same sound, drawables, dotted
 * guide and eight points as NumberStep15. Only targetRes changes, to the one ending in _trans_2.
 * Constructing it increments the activity's lapCounter by one, the same as every other step.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

/**
 * Tracing step 16: the second part of eleven, its right one, traced along the dotted guide of one.
 */
public class NumberStep16 extends TracingItem {
    public final TracingGameActivity activity;

    public NumberStep16(TracingGameActivity activity) {
        this.activity = activity;

        // Each constructed tracing item adds one to lapCounter.
        this.activity.lapCounter++;
        name = "ElevenToTwenty";
        drawableRes = R.drawable.ic_tracing_game_item_11;
        group = 11;
        soundRes = R.raw.phonic_eleven__us_1;
        targetRes = R.drawable.ic_tracing_game_item_11_trans_2;
        pathRawRes = R.drawable.ic_tracing_game_item_1_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_11;
        // The eight points of one: three rise diagonally from (570, 241) to (726, 130), then five
        // run down x 730 to y 583.
        placements = new ArrayList<>(Arrays.asList(new ItemPlacement(new Point(570, 241)),
                new ItemPlacement(new Point(641, 184)),
                new ItemPlacement(new Point(726, 130)),
                new ItemPlacement(new Point(730, 229)),
                new ItemPlacement(new Point(730, 324)),
                new ItemPlacement(new Point(730, 406)),
                new ItemPlacement(new Point(730, 492)),
                new ItemPlacement(new Point(730, 583))));
    }
}
