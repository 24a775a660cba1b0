/*
 * Describes seven for the tracing game. Its nine placements first run along a row near y 134 to
 * 140 from x 532 to 816. They then step down and left in roughly even steps to end at (596, 590).
 * Each construction increments the activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingSevenItem extends TracingItem {

    public final TracingGameActivity activity;

    public TracingSevenItem(TracingGameActivity tracingGameActivity) {
        activity = tracingGameActivity;
        // Shared counter: it goes up once for every tracing item built.
        activity.lapCounter++;

        name = "OneToTen";
        drawableRes = R.drawable.ic_tracing_game_item_7;
        group = 7;
        soundRes = R.raw.phonic_seven__us_1;
        targetRes = R.drawable.ic_tracing_game_item_7_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_7_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_7;
        // The list order is the order of the points, so the top row comes first and the diagonal
        // follows.
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(532, 134)),
                new ItemPlacement(new Point(625, 135)),
                new ItemPlacement(new Point(722, 140)),
                new ItemPlacement(new Point(816, 140)),
                new ItemPlacement(new Point(773, 223)),
                new ItemPlacement(new Point(729, 313)),
                new ItemPlacement(new Point(686, 406)),
                new ItemPlacement(new Point(643, 499)),
                new ItemPlacement(new Point(596, 590))
        ));
    }
}
