/*
 * Shows a list of QuizItem objects as rows of a RecyclerView. getItemViewType picks a holder kind
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then sizes each row to a
 * third of viewHeight, chooses the image and starts one of three animations, chosen by the item's
 * selected flag and by selectedPosition. Row taps go from GameViewHolder to the ItemClickListener
 * with the holder's adapter position. The adapter itself only ever writes -1 to selectedPosition,
 * so a position must be stored there from outside before a rebind to play the enlargement.
 */
package app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteno.numberslearningfree.R;

import app.game.model.QuizItem;
import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import java.util.ArrayList;

/**
 * Lists quiz items. Ordering items show a placeholder that grows in, other items slide in from
 * alternating sides, and the selected position enlarges once.
 */
public class OrderingListAdapter extends RecyclerView.Adapter {
    /**
     * onBindViewHolder and getItemCount read it directly, so it must be non-null once the adapter
     * is attached; single entries may be null.
     */
    public ArrayList<QuizItem> items;
    public Context context;
    /**
     * Total height split among three rows; the starting 1 is replaced by the constructor's height
     * argument.
     */
    public int viewHeight = 1;
    /**
     * Receives the tapped row view and its adapter position.
     */
    public ItemClickListener listener;
    /**
     * -1 means no selection. It is reset the first time the selected position binds, so the
     * enlargement plays only once.
     */
    public int selectedPosition = -1;

    // data is passed into the constructor
    public OrderingListAdapter(ArrayList<QuizItem> items, Context context, int height) {
        this.items = items;
        this.context = context;
        viewHeight = height;
        selectedPosition = -1;
    }

    // inflates the cell layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the empty placeholder that getItemViewType returns for a null or empty list.
        if (viewType == 0) {
            // Only reached for an empty list, where getItemCount is 0, so no bind ever casts this
            // holder.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_item, parent, false);
            return new EmptyViewHolder(view);
        } else {
            // Holds the container, thumb and item layout that GameViewHolder looks up by id.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_game_list, parent, false);
            return new GameViewHolder(view);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View v) {
            super(v);
        }
    }

    // stores and recycles views as they are scrolled off screen
    private class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * container is resized on each bind, thumb carries the image and all animations, and
         * itemLayout carries the selected state that clicks flip.
         */
        public RelativeLayout container;
        public ImageView thumb;
        public LinearLayout itemLayout;

        public GameViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.rl_main_item_layout);
            thumb = v.findViewById(R.id.thumb_image);
            itemLayout = v.findViewById(R.id.ll_game_item);
            // The whole row is the click target, not just the thumb.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener, clicks do nothing and the selected state is left unchanged.
            if (listener != null) {
                // Flips view state only, so a second tap on the same row clears it;
                // selectedPosition is not touched.
                itemLayout.setSelected(!itemLayout.isSelected());
                // getAdapterPosition reflects pending inserts and removals and can be NO_POSITION
                // (-1) while a data change is pending.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    // binds the data to the ImageView in each cell
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizItem quiz = items.get(position);
        final long delayTime;
        // A null entry leaves the recycled holder showing whatever it last bound.
        if (quiz != null) {
            // The cast holds because only a non-empty list binds, and every such position has type
            // 1.
            GameViewHolder h = (GameViewHolder) holder;
            // Bitmaps are requested at 128 by 128 whatever the row height is.
            int thumbSize = 128;
            // Each row is a third of viewHeight. For example, 900 gives 300px. The default of 1
            // gives 0.
            int itemHeight = viewHeight / 3;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, itemHeight
            );

            // Set on every bind because a recycled container keeps the params of the row it showed
            // before.
            h.container.setLayoutParams(
                    lp
            );
            int imageResource = quiz.imageResId;
            // Ordering items always show the placeholder, whatever their own imageResId is, and
            // grow from scale 0.
            if (quiz.selected) { // is ordering quiz
                // if this is ordering item
                imageResource = R.drawable.ic_bg_ordering_item;
                h.thumb.setScaleX(0f);
                h.thumb.setScaleY(0f);
                // The result is used as the grow duration.
                delayTime = LayoutUtils.randomInRange(800, 800);
                h.thumb.animate().scaleX(1f).scaleY(1f).setDuration(delayTime).start();
            } else {
                // Resets scale because a recycled holder may still be enlarged or shrunk from an
                // earlier item.
                h.thumb.setScaleX(1f);
                h.thumb.setScaleY(1f);
                if (selectedPosition == position) { // this is selected
                    selectedPosition = -1;
                    h.thumb.setScaleX(1f);
                    h.thumb.setScaleY(1f);
                    // Grows to 1.5 times over 500 ms and stays that size until a later bind of
                    // this holder resets the scale.
                    h.thumb.animate().scaleX(1.5f).scaleY(1.5f).setDuration(500).start();
                } else { // this not selected
                    // The result is used as the slide duration.
                    delayTime = LayoutUtils.randomInRange(500, 500);
                    // Even positions slide up from below and odd positions slide down from above.
                    int multiplier = position % 2 == 0 ? 1 : -1;
                    if (h.thumb != null) {
                        // Before layout the height is 0, so the row height is used as the distance
                        // instead.
                        int dist = h.thumb.getHeight() / 2;
                        if (dist <= 0)
                            dist = itemHeight;
                        // Starts multiplier times dist away and ends at 0. A thumb 200 px high
                        // gives dist 100, so an even row starts 100 px lower and an odd row 100 px
                        // higher.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, multiplier * dist, 0f);
                        translateAnimation.setDuration(delayTime);
                        // Starts fast and settles slowly into place.
                        translateAnimation.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
                        h.thumb.startAnimation(translateAnimation);
                    }
                }
            }

            // The chosen resource and thumbSize go to BitmapHelper.loadBitmap, and the result
            // replaces whatever a recycled thumb last showed.
            h.thumb.setImageBitmap(
                    BitmapHelper.loadBitmap(context.getResources(),
                            imageResource, thumbSize, thumbSize)
            );
        }
    }

    // total number of cells
    @Override
    public int getItemCount() {
        // Zero for an empty list, so no position is typed or bound.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position in a non-empty list gets type 1.
        if (items == null || items.size() == 0)
            return 0;
        else if (items.get(position).getClass().equals(QuizItem.class))
            return 1;
        else
            return 1;
    }
}
