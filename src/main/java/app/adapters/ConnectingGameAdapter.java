/*
 * Lays out a connecting game as rows in a RecyclerView, with the first half of the list showing
 * pictures and the second half showing the matching answers. Answers appear as the item's word,
 * its alternate image or the same image, depending on displayMode. Each row's height is itemSize
 * divided by spanCount. The word text is sized from itemSize, sizeScale and columnCount. Every
 * bind also starts a short vertical slide of the row's inner layout, and consecutive positions
 * start from opposite sides.
 */
package app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;

import app.game.model.PlacedQuizItem;
import app.game.model.QuizItem;
import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

public class ConnectingGameAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PlacedQuizItem> items;
    /**
     * Board extent in pixels; it is divided by spanCount for row height and by sizeScale and a
     * column-based divisor for the word text size.
     */
    public int itemSize = 1;
    public float sizeScale = 1.0F;
    /**
     * Captured once in the constructor, so later changes to the list's size are not reflected in
     * getItemCount.
     */
    public int itemCount = 0;
    public int spanCount = 2;
    /**
     * The constructor does not set this; a caller must assign the public field before binding for
     * it to change the text divisor.
     */
    public int columnCount = 1;
    /**
     * 0 shows the word, 1 shows altImageResId, and 2 shows imageResId for bottom-half items.
     */
    public int displayMode = 0;
    /**
     * Decode bounds passed to BitmapHelper.loadBitmap for every thumbnail this adapter loads.
     */
    public int thumbWidth = 128;
    public int thumbHeight = 128;

    public ConnectingGameAdapter(ArrayList<PlacedQuizItem> items, Context context, int itemSize, int spanCount, int displayMode, float sizeScale) {
        this.items = items;
        this.context = context;
        // A null or empty list gives a count of zero, so no rows are created or bound.
        if (items != null && items.size() > 0) {
            itemCount = items.size();
        } else {
            itemCount = 0;
        }
        this.itemSize = itemSize;
        this.sizeScale = sizeScale;
        this.spanCount = spanCount;
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false);
                return new EmptyViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connecting_game_top, parent, false);
                return new ConnectingViewHolder(itemView);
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
        QuizItem itemAtPosition;
        // Positions at or past the end of the list return without touching the holder.
        if (items != null && items.size() > position) {
            itemAtPosition = items.get(position);
        } else {
            return;
        }

        if (itemAtPosition != null) {
            // The cast holds because a non-empty list makes getItemViewType return 1 for every
            // position.
            ConnectingViewHolder connectingViewHolder = (ConnectingViewHolder) holder;
            // For example, itemSize 600 and spanCount 2 give 300 px rows; spanCount must not be
            // zero.
            int itemHeight = itemSize / spanCount;
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            connectingViewHolder.rootLayout.setLayoutParams(rlParams);
            // The first half of the items is aligned to the top, the rest to the bottom
            int topCount = itemCount / 2;
            // With 7 items topCount is 3, so positions 0 to 2 show pictures and 3 to 6 show
            // answers; an odd count puts the extra item in the bottom half.
            if (position < topCount) {
                // Both visibilities are set on every bind because a recycled holder may last have
                // shown the other half's content.
                connectingViewHolder.thumbImage.setVisibility(View.VISIBLE);
                connectingViewHolder.numberText.setVisibility(View.GONE);
                connectingViewHolder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(),
                        itemAtPosition.imageResId, thumbWidth, thumbHeight));
                connectingViewHolder.itemLayout.setGravity(Gravity.TOP);
            } else {
                // Any mode other than 0, 1 or 2 leaves the recycled holder's visibility and
                // content as they were and only sets gravity.
                switch (displayMode) {
                    case 0:
                        connectingViewHolder.numberText.setVisibility(View.VISIBLE);
                        connectingViewHolder.thumbImage.setVisibility(View.GONE);
                        connectingViewHolder.numberText.setText(itemAtPosition.word);
                        // Divisor is 6 up to 2 columns, 9 at 3 columns and 12 above, e.g. itemSize
                        // 600, scale 2, 2 columns give 50 sp.
                        float numberTextSize = itemSize / sizeScale / ((columnCount > 2 ? (columnCount > 3) ? 6 : 3 : 0) + 6);
                        connectingViewHolder.numberText.setTextSize(numberTextSize);
                        break;
                    case 1:
                        connectingViewHolder.numberText.setVisibility(View.GONE);
                        connectingViewHolder.thumbImage.setVisibility(View.VISIBLE);
                        connectingViewHolder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(),
                                itemAtPosition.altImageResId, thumbWidth, thumbHeight));
                        break;
                    case 2:
                        connectingViewHolder.numberText.setVisibility(View.GONE);
                        connectingViewHolder.thumbImage.setVisibility(View.VISIBLE);
                        connectingViewHolder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(),
                                itemAtPosition.imageResId, thumbWidth, thumbHeight));
                        break;
                }
                connectingViewHolder.itemLayout.setGravity(Gravity.BOTTOM);
            }

            View view = connectingViewHolder.itemLayout;
            long duration = LayoutUtils.randomInRange(500, 500);
            int parity = position % 2;
            if (view != null) {
                // getHeight is 0 before the first layout pass, so freshly created rows fall back
                // to a slide of the full row height.
                int halfHeight = view.getHeight() / 2;
                int distance;
                if (halfHeight > 0) {
                    distance = halfHeight;
                } else {
                    distance = itemHeight;
                }

                // Odd positions start distance pixels above their place and even positions start
                // below it; with halfHeight 150, position 1 starts at -150 and position 2 at +150,
                // and both end at 0.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f,
                        parity != 0 ? -distance : distance, 0.0f);
                translateAnimation.setDuration(duration);
                translateAnimation.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
                view.startAnimation(translateAnimation);
            }
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ConnectingViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView thumbImage;
        public TextView numberText;
        public LinearLayout itemLayout;

        public ConnectingViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_main_item_layout);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            numberText = itemView.findViewById(R.id.tv_number);
            itemLayout = itemView.findViewById(R.id.ll_game_item);
        }
    }
}
