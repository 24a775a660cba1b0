/*
 * Builds the tracing entry for twenty: its drawables, phonic sound, group 20 and an ordered list
 * of 14 placements for the tracing path. Each construction is also counted on TracingGameActivity.
 */
package app.game.listeners;

import android.graphics.Point;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingPathItem extends TracingItem {
    public final TracingGameActivity tracingActivity;

    public TracingPathItem(TracingGameActivity tracingGameActivity) {
        this.tracingActivity = tracingGameActivity;
        // lapCounter on the activity goes up by one for every TracingPathItem built.
        tracingGameActivity.lapCounter++;
        this.name = "ElevenToTwenty";
        this.drawableRes = R.drawable.ic_tracing_game_item_20;
        this.group = 20;
        this.soundRes = R.raw.phonic_twenty__us_1_rr;
        this.targetRes = R.drawable.ic_tracing_game_item_20_trans_2;
        this.pathRawRes = R.drawable.ic_tracing_game_item_0_dotted_1;
        this.altDrawableRes = R.drawable.ic_tracing_game_item_20;
        // Points are kept in the order given. new ArrayList copies the fixed-size Arrays.asList
        // view, so the list can grow or shrink. The first point is (678, 125) and the last is
        // (760, 152).
        this.placements = new ArrayList(Arrays.asList(new ItemPlacement(new Point(678, 125)), new ItemPlacement(new Point(590, 158)), new ItemPlacement(new Point(546, 233)), new ItemPlacement(new Point(531, 318)), new ItemPlacement(new Point(531, 407)), new ItemPlacement(new Point(548, 490)), new ItemPlacement(new Point(594, 564)), new ItemPlacement(new Point(678, 592)), new ItemPlacement(new Point(766, 558)), new ItemPlacement(new Point(811, 481)), new ItemPlacement(new Point(826, 396)), new ItemPlacement(new Point(825, 308)), new ItemPlacement(new Point(808, 225)), new ItemPlacement(new Point(760, 152))));
    }
}
