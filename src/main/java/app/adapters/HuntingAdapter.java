/*
 * Builds the board for a number-hunting game, with one cell per item. Each cell is as tall as
 * boardWidth divided by columns. An unselected item gets a randomly sized and placed clickable
 * wrapper inside its cell, and its centre is written back onto the item. Its numeral is sized from
 * the wrapper and coloured by the row count, then the wrapper grows in from zero scale. A selected
 * item only swaps to the plain background and may have its text shrunk. Taps on the wrapper go to
 * the public listener and trigger a short shrink pulse.
 */
package app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Random;

import app.game.model.QuizItemCopy;
import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

public class HuntingAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<QuizItemCopy> items;
    public OnItemClickListener listener;
    public int boardWidth = 1;
    public int boardHeight = 1;
    public int columns = 3;
    public int rows = 3;
    public float sizeDivisor = 1.0F;
    /**
     * Chooses the thumbnail decode width, 128 or 192; thumbHeight stays at 128 either way.
     */
    public boolean smallThumbs = false;
    public int thumbWidth = 128;
    public int thumbHeight = 128;

    public HuntingAdapter(ArrayList<QuizItemCopy> items, Context context, int boardWidth, int boardHeight, int columns, int rows, float sizeDivisor, boolean smallThumbs) {
        this.items = items;
        this.columns = columns;
        this.rows = rows;
        this.context = context;

        this.boardWidth = boardWidth;
        this.boardHeight = boardHeight;
        this.sizeDivisor = sizeDivisor;
        this.smallThumbs = smallThumbs;
        if (this.smallThumbs) {
            thumbWidth = 128;
        } else {
            thumbWidth = 192;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false);
                return new EmptyViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hunting_number, parent, false);
                return new HuntingViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizItemCopy quizItem = items.get(position);
        if (quizItem != null) {
            HuntingViewHolder huntingViewHolder = (HuntingViewHolder) holder;
            // The random size, position, colour and grow-in run only for unselected items; a
            // selected item keeps whatever layout its holder already had.
            if (!quizItem.selected) {
                huntingViewHolder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(), R.drawable.ic_item_bg_hunting_game_selected, thumbWidth, thumbHeight));
                // Cell height comes from the board width, so with boardWidth 900 and 3 columns
                // each cell is 300 px tall.
                int cellHeight = boardWidth / columns;
                // rowHeight bounds the random left offset and the size.
                int rowHeight = boardHeight / rows;
                LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight);
                huntingViewHolder.rootLayout.setLayoutParams(rlParams);
                Random random = new Random();
                // Random size between two and three thirds of the cell's shorter side
                int wrapperWidth = Math.min(cellHeight, rowHeight) / 3;
                wrapperWidth = wrapperWidth * 2 + random.nextInt(wrapperWidth);
                RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(wrapperWidth, wrapperWidth);
                // Both bounds stay positive, as nextInt needs: the wrapper is smaller than the
                // cell's shorter side.
                int leftMargin = new Random().nextInt(rowHeight - wrapperWidth);
                int topMargin = new Random().nextInt(cellHeight - wrapperWidth);
                // The item whose position equals rows - 1 gets no left offset.
                if (position == rows - 1) {
                    leftMargin = 0;
                }
                // The centre is relative to the cell; a 200 px wrapper at margins 20 and 50 gives
                // a centre of (120, 150).
                quizItem.centerX = leftMargin + (wrapperWidth / 2);
                quizItem.centerY = topMargin + (wrapperWidth / 2);
                wrapperParams.setMargins(leftMargin, topMargin, 0, 0);
                huntingViewHolder.wrapperLayout.setLayoutParams(wrapperParams);
                // The text scales with the wrapper; a 200 px wrapper and sizeDivisor 2 give 50 sp.
                huntingViewHolder.numberText.setTextSize((wrapperWidth / this.sizeDivisor) / 2.0f);
                huntingViewHolder.numberText.setText(quizItem.numeral);
                float rowCount = rows;
                int colorId = 0;
                // Rows 2, 3, 4 and 5 map to yellow, red, blue and green text; any other row count
                // keeps the text view's current colour.
                if (rowCount != 2.0f) {
                    if (rowCount != 3.0f) {
                        if (rowCount != 4.0f) {
                            if (rowCount == 5.0f) {
                                colorId = R.color.color_text_green;
                            }
                        } else {
                            colorId = R.color.color_text_blue;
                        }
                    } else {
                        colorId = R.color.color_text_red;
                    }
                } else {
                    colorId = R.color.color_text_yellow;
                }
                if (colorId > 0) {
                    huntingViewHolder.numberText.setTextColor(android.support.v4.content.ContextCompat.getColor(context, colorId));
                }
                if (huntingViewHolder.wrapperLayout != null) {
                    // The wrapper starts at zero scale and grows to 0.9 over the duration that
                    // LayoutUtils.randomInRange returns for bounds 800 and 800.
                    huntingViewHolder.wrapperLayout.setScaleX(0.0f);
                    huntingViewHolder.wrapperLayout.setScaleY(0.0f);
                    View view = huntingViewHolder.wrapperLayout;
                    long duration = LayoutUtils.randomInRange(800, 800);
                    view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(duration).start();
                    return;
                }
                return;
            }
            huntingViewHolder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(), R.drawable.ic_item_bg_hunting_game, thumbWidth, thumbHeight));
            // This applies only when answerId is 30 or more. getTextSize returns pixels while
            // setTextSize takes sp, so text at 60 px with sizeDivisor 2 and 3 rows becomes 30 - 11
            // + 3 = 22 sp.
            if (quizItem.answerId / 3 >= 10) {
                TextView textView = huntingViewHolder.numberText;
                textView.setTextSize((textView.getTextSize() / sizeDivisor) -11.0f + rows);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class HuntingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout rootLayout;
        public RelativeLayout wrapperLayout;
        public ImageView thumbImage;
        public TextView numberText;

        public HuntingViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_main_item_layout);
            wrapperLayout = itemView.findViewById(R.id.rl_item_wrapper);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            numberText = itemView.findViewById(R.id.tv_number);
            // Only the wrapper is clickable, so taps on the empty part of a cell are not reported.
            wrapperLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
                // Scale is reset to full and then eased back to 0.9 over 300 ms, giving a brief
                // pulse after the listener has run.
                v.setScaleX(1.0F);
                v.setScaleY(1.0F);
                v.animate().scaleX(0.9F).scaleY(0.9F).setDuration(300L).start();
            }
        }
    }
}
