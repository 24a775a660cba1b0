/*
 * Builds a TracingItem for 17 in the ElevenToTwenty group. It differs from TracingSeventeenPathA
 * in its dotted-path drawable and its stroke points. Constructing it adds one to
 * activity.lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingSeventeenPathB extends TracingItem {

    public final TracingGameActivity activity;

    public TracingSeventeenPathB(TracingGameActivity tracingActivity) {
        activity = tracingActivity;

        activity.lapCounter = activity.lapCounter + 1;

        name = "ElevenToTwenty";
        drawableRes = R.drawable.ic_tracing_game_item_17;
        group = 17;
        soundRes = R.raw.phonic_seventeen__us_1;
        targetRes = R.drawable.ic_tracing_game_item_17_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_7_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_17;

        // There are nine points in order. The first four run across the top near y 134 to 140,
        // from x 532 to 816, in steps of about 94 px. The next five run down and to the left to
        // (596, 590): x drops by 43 to 47 px per step while y grows by 83 to 93 px.
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(532, 134)),
                new ItemPlacement(new Point(625, 135)),
                new ItemPlacement(new Point(722, 140)),
                new ItemPlacement(new Point(816, 140)),
                new ItemPlacement(new Point(773, 223)),
                new ItemPlacement(new Point(729, 313)),
                new ItemPlacement(new Point(686, 406)),
                new ItemPlacement(new Point(643, 499)),
                new ItemPlacement(new Point(596, 590))));
    }
}
