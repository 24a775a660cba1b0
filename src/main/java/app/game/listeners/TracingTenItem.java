/*
 * Defines the tracing item for ten with its drawables, phonic sound and eight placement points.
 * Each construction increments the tracing activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingTenItem extends TracingItem {
    public final TracingGameActivity activity;

    public TracingTenItem(TracingGameActivity activity) {
        super();

        this.activity = activity;

        // lapCounter grows by one for each item built, so it counts constructions, not completed
        // traces.
        this.activity.lapCounter++;

        name = "OneToTen";
        drawableRes = R.drawable.ic_tracing_game_item_10;
        group = 10;
        soundRes = R.raw.phonic_ten__us_1;
        targetRes = R.drawable.ic_tracing_game_item_10_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_1_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_10;

        // None of these points carries extra flags. The first three climb from (570, 241) to (726,
        // 130); the last five hold x at 730 while y grows from 229 to 583. The list is a mutable
        // ArrayList copy kept in this order.
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(570, 241)),
                new ItemPlacement(new Point(641, 184)),
                new ItemPlacement(new Point(726, 130)),
                new ItemPlacement(new Point(730, 229)),
                new ItemPlacement(new Point(730, 324)),
                new ItemPlacement(new Point(730, 406)),
                new ItemPlacement(new Point(730, 492)),
                new ItemPlacement(new Point(730, 583))
        ));
    }
}
