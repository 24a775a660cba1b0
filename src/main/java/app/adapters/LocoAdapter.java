/*
 * Shows the numbers for a locomotive game, one row per QuizItem, with a single placeholder row
 * when the list is null or empty. Each row is one third of gridSize tall and shows a fixed
 * background with the item's numeral, sized from the row height and ratio. Rows grow from zero
 * scale to 0.9. A tap reports the position to the public listener, then shrinks the row to 0.9 and
 * grows it back to full size through ScaleRestoreAnimatorListener.
 */
package app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteno.numberslearningfree.R;

import shared.graphics.BitmapHelper;

import java.util.ArrayList;

import app.game.model.QuizItem;

public class LocoAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<QuizItem> items;
    public OnItemClickListener listener;
    public int gridSize = 1;
    /**
     * Divides the row height to get the text size.
     */
    public float ratio = 1.0F;
    public boolean landscape = false;

    public LocoAdapter(ArrayList<QuizItem> items, Context context, int gridSize, float ratio, boolean landscape) {
        this.items = items;
        this.context = context;
        this.gridSize = gridSize;
        this.ratio = ratio;
        this.landscape = landscape;
    }

    // A null or empty list shows the one placeholder row.
    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false);
                return new EmptyViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loco_number, parent, false);
                return new LocoViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has no views to fill, and items may be null here.
        if (holder.getItemViewType() == 0) return;
        QuizItem quizItem = items.get(position);
        if (quizItem != null) {
            LocoViewHolder locoViewHolder = (LocoViewHolder) holder;
            // For example, gridSize 600 gives 200 px rows, and with ratio 2 the text is 50 sp.
            int itemHeight = gridSize / 3;
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            locoViewHolder.rootLayout.setLayoutParams(rlParams);
            // Portrait decodes at 256 by 256 and landscape at 192 by 192.
            locoViewHolder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(),
                    R.drawable.ic_bg_item_loco_game_selected,
                    !landscape ? 256 : 192, landscape ? 192 : 256));
            locoViewHolder.numberText.setText(quizItem.numeral);
            locoViewHolder.numberText.setTextSize((itemHeight / ratio) / 2.0f);
            locoViewHolder.rootLayout.setScaleX(0.0f);
            locoViewHolder.rootLayout.setScaleY(0.0f);
            // position * 200 is the animation's duration, not a delay, so position 0 snaps to 0.9
            // at once while position 3 takes 600 ms to grow.
            animateScale(locoViewHolder.rootLayout, 0.9f, 0.9f, position * 200, false);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private class LocoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout rootLayout;
        public ImageView thumbImage;
        public TextView numberText;

        public LocoViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_main_item_layout);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            numberText = itemView.findViewById(R.id.tv_number);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The listener runs before the press animation, which shrinks to 0.9 over 100 ms
                // and then grows back to 1.0.
                listener.onItemClick(v, getAdapterPosition());
                v.setScaleX(1.0F);
                v.setScaleY(1.0F);
                animateScale(v, 0.9F, 0.9F, 100, true);
            }
        }
    }

    /**
     * Makes the view visible and animates its scale with ease-in-out. With restoreScale true, the
     * listener chains one more 100 ms animation back to 1.0 when this one ends, and that follow-up
     * passes false so the chain stops.
     */
    public final void animateScale(final View view, float targetScaleX, float targetScaleY, long duration, final boolean restoreScale) {
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(targetScaleX).scaleY(targetScaleY).setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new ScaleRestoreAnimatorListener(this, restoreScale, view)).start();
    }
}
