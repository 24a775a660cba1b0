/*
 * Shows ChoiceOption labels as number cells and animates each one as it is bound. The selected,
 * enabled position is drawn large and red and drops down with a bounce. Other numbers get a third
 * of the cell size and a colour chosen by list size. They unfold into place one after another on a
 * staggered delay. cellSize is computed once from width and scale, and both text sizes and the
 * drop distance derive from it.
 */
package app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.model.ChoiceOption;
import android.support.v4.content.ContextCompat;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;

/**
 * Shows a thumbnail at position 0 and a number cell at every later position. Sizes are derived
 * from cellSize, and the selected index gets its own style.
 */
public class NumberTargetAdapter extends RecyclerView.Adapter {

    public ArrayList<ChoiceOption> items;
    public Context context;
    public int cellSize = 1;
    public float scale = 1;
    public int itemCount = 0;
    /**
     * -1 means nothing is highlighted, since no bound position is negative.
     */
    public int selectedIndex = -1;

    public NumberTargetAdapter(ArrayList<ChoiceOption> items,
                               Context context, int width, float scale) {
        super();
        this.items = items;
        this.context = context;
        // At least 1, so a null or empty list still shows the thumbnail row, which never reads
        // items.
        this.itemCount = items != null && items.size() > 0 ? items.size() : 1;
        // Float division truncated to int. For example, width 300 at scale 2.5 gives 120.
        this.cellSize = (int) (width / scale);
        this.scale = scale;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the thumbnail type. Every other position is a number cell.
        if (position == 0) return 0;
        else return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loco_thumb, parent, false);
            return new ThumbViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loco_number_target, parent, false);
            return new NumberViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The thumbnail row has no data to bind.
        if (holder.getItemViewType() == 0) return;

        // The position indexes items directly, so the entry at index 0 sits under the thumbnail
        // and is never shown as a number.
        ChoiceOption item = items.get(position);
        if (item == null) return;
        NumberViewHolder viewHolder = (NumberViewHolder) holder;
        viewHolder.numberView.setText(item.label);
        // A selected position only gets the highlight if its option is enabled. Otherwise it is
        // drawn like the rest.
        if (item.enabled && selectedIndex == position) {

            // setTextSize takes sp. With cellSize 120 this is about 70.6 sp.
            viewHolder.numberView.setTextSize(this.cellSize / 1.7f);
            viewHolder.numberView.setTextColor(ContextCompat.getColor(context, R.color.color_text_red));
            // Integer division: cellSize 120 drops the text 40 px.
            int distance = this.cellSize / 3;
            viewHolder.numberView.setVisibility(View.VISIBLE);

            TranslateAnimation animation = new TranslateAnimation(
                    0.0f, 0.0f,
                    0.0f, distance
            );
            animation.setFillAfter(true); // true: 애니메이션 후 정해진 곳에 계속 머무름, false: 원래 자리로 되돌
            animation.setInterpolator(new BounceInterpolator());
            animation.setDuration(500);
            viewHolder.numberView.startAnimation(animation);

        } else {

            // cellSize / 3 is integer division before the float conversion, so 121 gives 40 sp.
            viewHolder.numberView.setTextSize(this.cellSize / 3);
            int colorRes = 0;
            // The colour depends on list size, not position. With 4 items every unselected number
            // is blue. Other counts leave colorRes at 0, and the TextView keeps its current
            // colour.
            switch (this.itemCount) {
                case 2:
                    colorRes = R.color.color_text_black;
                    break;
                case 3:
                    colorRes = R.color.color_text_green;
                    break;
                case 4:
                    colorRes = R.color.color_text_blue;
                    break;
                case 5:
                    colorRes = R.color.color_text_yellow;
                    break;
                case 6:
                    colorRes = R.color.color_text_red;
                    break;
                default:
                    break;
            }
            if (colorRes > 0) viewHolder.numberView.setTextColor(ContextCompat.getColor(context, colorRes));
            // Starts mirrored at half width and zero height. Scaling to 1.0 from a top pivot
            // unfolds the number downward and flips it to read normally.
            viewHolder.numberView.setScaleX(-0.5f);
            viewHolder.numberView.setScaleY(0.0f);
            viewHolder.numberView.setVisibility(View.VISIBLE);
            // Half of cellSize * scale, which is close to width / 2.
            viewHolder.numberView.setPivotX((this.cellSize * this.scale)/2);
            viewHolder.numberView.setPivotY(0.0f);
            // The delay is 2000 ms plus 500 ms per position. Position 3 starts at 3500 ms and is
            // fully shown at 3800 ms.
            viewHolder.numberView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setStartDelay(position * 500 + 2000).start();

        }
    }


    /**
     * Keeps only the number label, which onBindViewHolder fills and animates.
     */
    private class NumberViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView;

        public NumberViewHolder(View view) {
            super(view);
            ImageView thumbView = view.findViewById(R.id.iv_thumb_bg);
            this.numberView = view.findViewById(R.id.tv_number);
        }
    }

    /**
     * Keeps no view references. Its inflated layout is shown as is.
     */
    private class ThumbViewHolder extends RecyclerView.ViewHolder {

        public ThumbViewHolder(View view) {
            super(view);
        }
    }

}
