/*
 * Describes six for the tracing game. Its thirteen placements start at (663, 121) and step down
 * and left to (489, 427). They then curve around the bottom through (638, 606) and up the right
 * side to (790, 427), closing at (631, 326). Each construction increments the activity's
 * lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingSixItem extends TracingItem {

    public final TracingGameActivity activity;

    public TracingSixItem(TracingGameActivity tracingGameActivity) {
        activity = tracingGameActivity;
        // Increments the shared counter once for each tracing item built.
        activity.lapCounter++;

        name = "OneToTen";
        drawableRes = R.drawable.ic_tracing_game_item_6;
        group = 6;
        soundRes = R.raw.phonic_six__us_1;
        targetRes = R.drawable.ic_tracing_game_item_6_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_6_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_6;
        // The points are listed in path order, so the loop at the bottom is traced after the
        // descent on the left.
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(663, 121)),
                new ItemPlacement(new Point(619, 195)),
                new ItemPlacement(new Point(571, 270)),
                new ItemPlacement(new Point(527, 344)),
                new ItemPlacement(new Point(489, 427)),
                new ItemPlacement(new Point(496, 515)),
                new ItemPlacement(new Point(554, 584)),
                new ItemPlacement(new Point(638, 606)),
                new ItemPlacement(new Point(726, 584)),
                new ItemPlacement(new Point(781, 519)),
                new ItemPlacement(new Point(790, 427)),
                new ItemPlacement(new Point(741, 351)),
                new ItemPlacement(new Point(631, 326))
        ));
    }
}
