/*
 * Builds a TracingItem for 18 in the ElevenToTwenty group. It sets the number drawable, the
 * eighteen phonic sound, the target drawable and a dotted-path drawable. It also lists the ordered
 * points of the stroke to trace. Each construction also bumps a counter on the activity.
 */
package app.game.listeners;

import android.graphics.Point;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingEighteenPath extends TracingItem {

    public final TracingGameActivity activity;

    public TracingEighteenPath(TracingGameActivity tracingActivity) {
        activity = tracingActivity;

        // Each item built adds one, so building three tracing items raises lapCounter by three.
        activity.lapCounter = activity.lapCounter + 1;

        name = "ElevenToTwenty";
        drawableRes = R.drawable.ic_tracing_game_item_18;
        group = 18;
        soundRes = R.raw.phonic_eighteen__us_1;
        targetRes = R.drawable.ic_tracing_game_item_18_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_1_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_18;

        // There are eight points in order. The first three climb up and to the right, from (570,
        // 241) to (726, 130). The other five run straight down at x 730, from y 229 to y 583, in
        // steps of 82 to 99 px.
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(570, 241)),
                new ItemPlacement(new Point(641, 184)),
                new ItemPlacement(new Point(726, 130)),
                new ItemPlacement(new Point(730, 229)),
                new ItemPlacement(new Point(730, 324)),
                new ItemPlacement(new Point(730, 406)),
                new ItemPlacement(new Point(730, 492)),
                new ItemPlacement(new Point(730, 583))));
    }
}
