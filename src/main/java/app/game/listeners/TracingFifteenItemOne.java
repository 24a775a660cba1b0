/*
 * Tracing item for fifteen in the ElevenToTwenty group. It sets the item image, sound, target and
 * dotted-path drawables and a list of ten placement points. Building it also raises the activity's
 * lapCounter by one.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingFifteenItemOne extends TracingItem {

    public final TracingGameActivity activity;

    public TracingFifteenItemOne(TracingGameActivity activity) {
        super();

        this.activity = activity;
        // The counter moves on every construction. Building this item and TracingFifteenItemTwo
        // raises lapCounter by 2.
        this.activity.lapCounter++;

        this.name = "ElevenToTwenty";
        this.drawableRes = R.drawable.ic_tracing_game_item_15;
        this.group = 15;
        this.soundRes = R.raw.phonic_fifteen__us_1;
        this.targetRes = R.drawable.ic_tracing_game_item_15_trans_2;
        this.pathRawRes = R.drawable.ic_tracing_game_item_5_dotted_1;
        this.altDrawableRes = R.drawable.ic_tracing_game_item_15;
        // The points are listed in order. They start at (571, 134), go down a column at x 571,
        // then curve right and back to end at (554, 542).
        this.placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(571, 134)),
                new ItemPlacement(new Point(571, 231)),
                new ItemPlacement(new Point(571, 323)),
                new ItemPlacement(new Point(664, 321)),
                new ItemPlacement(new Point(753, 344)),
                new ItemPlacement(new Point(802, 422)),
                new ItemPlacement(new Point(793, 514)),
                new ItemPlacement(new Point(725, 583)),
                new ItemPlacement(new Point(634, 589)),
                new ItemPlacement(new Point(554, 542))));
    }
}
