/*
 * Builds the tracing item for digit one: its drawable, dotted path, target and completed images,
 * the phonic sound for one, and the list of guide points. Each construction bumps the activity's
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

public class TracingDigitOne extends TracingItem {

    public final TracingGameActivity activity;

    public TracingDigitOne(TracingGameActivity activity) {

        this.activity = activity;

        // The counter rises when the item is built, whether or not the item is later used.
        this.activity.lapCounter++;

        this.name = "OneToTen";

        this.drawableRes = R.drawable.ic_tracing_game_item_1;
        this.group = 1;
        this.soundRes = R.raw.phonic_one__us_1;

        this.targetRes = R.drawable.ic_tracing_game_item_1_trans_1;
        this.pathRawRes = R.drawable.ic_tracing_game_item_1_dotted_1;
        // The alt drawable is the completed-one image, unlike digit zero, which reuses its plain
        // image.
        this.altDrawableRes = R.drawable.ic_tracing_game_item_1_completed_1;

        // In list order, the eight points climb from (566, 245) up and right to (721, 134). They
        // then run straight down near x 723 to (723, 583).
        this.placements = new ArrayList<>(Arrays.asList(new ItemPlacement(new Point(566, 245)), new ItemPlacement(new Point(641, 192)), new ItemPlacement(new Point(721, 134)), new ItemPlacement(new Point(723, 229)), new ItemPlacement(new Point(723, 324)), new ItemPlacement(new Point(723, 406)), new ItemPlacement(new Point(723, 492)), new ItemPlacement(new Point(723, 583))));
    }
}
