/*
 * Tracing item for sixteen with group 16, the sixteen phonic as its sound, the trans_1 target and
 * eight placement points. Building it adds one to the activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingSixteenItemOne extends TracingItem {

    public final TracingGameActivity activity;

    public TracingSixteenItemOne(TracingGameActivity activity) {
        super();

        this.activity = activity;
        this.activity.lapCounter++;

        this.name = "ElevenToTwenty";
        this.drawableRes = R.drawable.ic_tracing_game_item_16;
        this.group = 16;
        this.soundRes = R.raw.phonic_sixteen__us_1;
        this.targetRes = R.drawable.ic_tracing_game_item_16_trans_1;
        this.pathRawRes = R.drawable.ic_tracing_game_item_1_dotted_1;
        this.altDrawableRes = R.drawable.ic_tracing_game_item_16;
        // The points rise from (570, 241) to (726, 130), then run straight down at x 730 through y
        // 229 to 583. Each one uses the single-argument ItemPlacement constructor.
        this.placements = new ArrayList<>(Arrays.asList(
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
