/*
 * Second tracing item for sixteen in the ElevenToTwenty group. It sets the trans_2 target, the
 * dotted path named for item 6 and thirteen placement points.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingSixteenItemTwo extends TracingItem {

    public final TracingGameActivity activity;

    public TracingSixteenItemTwo(TracingGameActivity activity) {
        super();

        this.activity = activity;
        // Every construction raises lapCounter by one, so three tracing items built in a row add
        // 3.
        this.activity.lapCounter++;

        this.name = "ElevenToTwenty";
        this.drawableRes = R.drawable.ic_tracing_game_item_16;
        this.group = 16;
        this.soundRes = R.raw.phonic_sixteen__us_1;
        this.targetRes = R.drawable.ic_tracing_game_item_16_trans_2;
        this.pathRawRes = R.drawable.ic_tracing_game_item_6_dotted_1;
        this.altDrawableRes = R.drawable.ic_tracing_game_item_16;
        // Thirteen points in list order. They run from (663, 121) down-left to (489, 427), then
        // around through (638, 606) and (790, 427), and end at (631, 326).
        this.placements = new ArrayList<>(Arrays.asList(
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
                new ItemPlacement(new Point(631, 326))));
    }
}
