/*
 * Builds the tracing item for digit zero, group 0: its drawable, dotted path, target image, the
 * phonic sound for zero, and fourteen guide points around the loop. Each construction bumps the
 * activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;
import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingDigitZero extends TracingItem {

    public final TracingGameActivity activity;

    public TracingDigitZero(TracingGameActivity activity) {

        this.activity = activity;

        // The counter rises when the item is built, whether or not the item is later used.
        this.activity.lapCounter++;

        this.name = "OneToTen";

        this.drawableRes = R.drawable.ic_tracing_game_item_0;
        this.group = 0;
        this.soundRes = R.raw.phonic_zero__us_1_rr;

        this.targetRes = R.drawable.ic_tracing_game_item_0_trans_1;
        this.pathRawRes = R.drawable.ic_tracing_game_item_0_dotted_1;
        // The alt drawable is the same image as drawableRes, unlike digit one, which has a
        // separate completed image.
        this.altDrawableRes = R.drawable.ic_tracing_game_item_0;

        // In list order, the points start at the top (678, 125) and go down the left side to the
        // bottom (678, 592). They climb the right side and end at (760, 152), near the start,
        // without repeating it.
        this.placements = new ArrayList<>(Arrays.asList(new ItemPlacement(new Point(678, 125)), new ItemPlacement(new Point(590, 158)), new ItemPlacement(new Point(546, 233)), new ItemPlacement(new Point(531, 318)), new ItemPlacement(new Point(531, 407)), new ItemPlacement(new Point(548, 490)), new ItemPlacement(new Point(594, 564)), new ItemPlacement(new Point(678, 592)), new ItemPlacement(new Point(766, 558)), new ItemPlacement(new Point(811, 481)), new ItemPlacement(new Point(826, 396)), new ItemPlacement(new Point(825, 308)), new ItemPlacement(new Point(808, 225)), new ItemPlacement(new Point(760, 152))));
    }
}
