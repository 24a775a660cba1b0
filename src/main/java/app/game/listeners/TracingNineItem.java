/*
 * Defines the tracing item for nine: its drawables, phonic sound and an ordered list of twenty
 * placement points. Each construction bumps the tracing activity's lapCounter. Some points pass
 * extra boolean arguments that ItemPlacement interprets.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingNineItem extends TracingItem {
    public final TracingGameActivity activity;

    public TracingNineItem(TracingGameActivity activity) {
        super();

        this.activity = activity;

        // lapCounter rises once per construction, whichever tracing item is built.
        this.activity.lapCounter++;

        name = "OneToTen";
        drawableRes = R.drawable.ic_tracing_game_item_9;
        group = 9;
        soundRes = R.raw.phonic_nine__us_1;
        targetRes = R.drawable.ic_tracing_game_item_9_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_9_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_9;

        // The seventh and eighth points carry (false, true). Points thirteen to seventeen each
        // carry a single true and sit within two units of points 1, 12, 11, 10 and 9, in that
        // order; for example, (639, 112) follows (638, 112). The list is a mutable ArrayList copy
        // that keeps this order.
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(638, 112)),
                new ItemPlacement(new Point(549, 134)),
                new ItemPlacement(new Point(489, 210)),
                new ItemPlacement(new Point(490, 304)),
                new ItemPlacement(new Point(547, 380)),
                new ItemPlacement(new Point(654, 403)),
                new ItemPlacement(new Point(691, 396), false, true),
                new ItemPlacement(new Point(723, 387), false, true),
                new ItemPlacement(new Point(754, 370)),
                new ItemPlacement(new Point(787, 289)),
                new ItemPlacement(new Point(781, 202)),
                new ItemPlacement(new Point(721, 134)),
                new ItemPlacement(new Point(639, 112), true),
                new ItemPlacement(new Point(722, 134), true),
                new ItemPlacement(new Point(782, 202), true),
                new ItemPlacement(new Point(789, 289), true),
                new ItemPlacement(new Point(755, 370), true),
                new ItemPlacement(new Point(707, 449)),
                new ItemPlacement(new Point(660, 523)),
                new ItemPlacement(new Point(611, 600))
        ));
    }
}
