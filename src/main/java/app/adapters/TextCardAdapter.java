package app.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteno.numberslearningfree.R;

import shared.graphics.BitmapHelper;

import app.game.model.CardItem;

import java.util.ArrayList;

/*
This is the adapter to be used for displaying the playing cards of the memory game
 */

public class TextCardAdapter extends RecyclerView.Adapter {
    /**
     * Card models in adapter order. Positions are indexes into this list, and a card's flip state
     * lives on its CardItem, not in the view.
     */
    public ArrayList<CardItem> cards;
    public Context context;
    public MediaPlayer matchPlayer;
    /**
     * True from a click until the grow-back half of that flip ends, when CardMatchListener clears
     * it. While it is true, clicks are ignored, so only one card animates at a time.
     */
    public boolean busy = false;
    public boolean textAndImage = false;
    public float sizeFactor = 1f;
    public int gridCols = 2;
    public int gridRows = 2;
    /**
     * totalWidth sets the text size. itemHeight divided by gridRows sets each card's height.
     */
    public int totalWidth, itemHeight;
    public FlipCallback callback;
    public boolean smallThumbs = false;
    public MediaPlayer flipPlayer;
    /**
     * Set once in the constructor: the list size, or 0 for a null list. It is not updated when
     * cards changes. A count of exactly 20 selects 128px thumbnails instead of 256px.
     */
    public int cardCount = 1;

    // data is passed into the constructor
    public TextCardAdapter(ArrayList<CardItem> cards, Context context,
                           boolean textAndImage, boolean setCount, int totalWidth,
                           int totalHeight, boolean smallThumbs, float factor) {
        this.cards = cards;
        if (cards != null)
            cardCount = this.cards.size();
        else
            cardCount = 0;
        this.context = context;
        this.textAndImage = textAndImage;

        this.totalWidth = totalWidth;
        this.itemHeight = totalHeight;
        this.smallThumbs = smallThumbs;
        this.sizeFactor = factor;
    }

    // inflates the cell layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 4 is the empty placeholder that getItemViewType returns for a null or empty
        // list. Every other type gets a card cell.
        if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_item, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_memory, parent, false);
            return new CardViewHolder(view);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    // stores and recycles views as they are scrolled off screen
    class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public ImageView thumbImage;
        public RelativeLayout cardLayout;
        // outer adapter, used by the flip listeners
        public final TextCardAdapter adapter = TextCardAdapter.this;

        public CardViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_name);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            cardLayout = itemView.findViewById(R.id.rl_memoryItem);

            // With textAndImage the image keeps its aspect ratio. Otherwise the
            // rounded, bordered bitmap is stretched to fill the cell.
            if (textAndImage)
                thumbImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            else
                thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            CardItem item = cards.get(pos);
            // only accept clicks for cards which are unmatched
            if (item == null)
                return;
            // Matched cards stay face up and never flip again.
            if (item.matched)
                return;
            if (busy)
                return;
            // play sound

            // The previous flip sound is stopped and released before a new player is created, so
            // sounds never overlap. MediaPlayer.create can return null, so the start is guarded.
            if (flipPlayer != null) {
                flipPlayer.stop();
                flipPlayer.release();
                flipPlayer = null;
            }
            flipPlayer = MediaPlayer.create(context, R.raw.main_sound_slide_short);
            if (flipPlayer != null)
                flipPlayer.start();

            // Set before the animation starts so a second tap during the flip is rejected.
            busy = true;
            // Toggled now, before the shrink finishes, because CardFlipListener draws the new face
            // from this value at the midpoint.
            item.faceUp = !item.faceUp;
            // A flip has two halves. scaleX goes from 1 to 0, CardFlipListener swaps the content,
            // and then grow scales from 0 back to 1. Both use the default duration here.
            ObjectAnimator shrink = ObjectAnimator.ofFloat(cardLayout, "scaleX", 1f, 0f);
            ObjectAnimator grow = ObjectAnimator.ofFloat(cardLayout, "scaleX", 0f, 1f);
            shrink.setInterpolator(new DecelerateInterpolator());
            shrink.addListener(new CardFlipListener(this, item, grow));
            shrink.start();
        }
    }

    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder of a null or empty list has nothing to bind; any other holder is a card
        // cell.
        if (holder.getItemViewType() == 4) return;
        CardViewHolder h = (CardViewHolder) holder;
        // Example: itemHeight 800 with 2 rows gives each card 400px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight / gridRows
        );
        h.cardLayout.setLayoutParams(
                lp
        );
        CardItem item = cards.get(position);
        // The face is shown when the card is matched or face up; otherwise the card back is shown.
        // This sizing must match CardFlipListener so a card doesn't change resolution when it
        // flips.
        if (textAndImage)
            h.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(),
                    item.matched || item.faceUp ? item.imageResId : R.drawable.ic_card_bg_trans,
                    smallThumbs || cardCount == 20 ? 128 : 256,
                    smallThumbs || cardCount == 20 ? 128 : 256)
            );
        else
            h.thumbImage.setImageBitmap(
                    roundedBorderBitmap(
                            BitmapHelper.loadBitmap(context.getResources(),
                                    item.matched || item.faceUp ? item.imageResId : R.drawable.ic_card_bg,
                                    smallThumbs || cardCount == 20 ? 128 : 256,
                                    smallThumbs || cardCount == 20 ? 128 : 256),
                            Color.parseColor("#FF99CCFF"), 45, 1, context)
            );
        h.thumbImage.setVisibility(View.VISIBLE);
        h.nameText.setText(item.name);
        // The division (gridRows + gridCols) is integer division and happens before the float
        // division. Example: 1080 / (2+2) = 270, then / sizeFactor 1 = 270f, and /3 gives 90 in
        // setTextSize's default sp units.
        float textSize = totalWidth / (gridRows + gridCols) / sizeFactor;
        h.nameText.setTextSize(textSize / 3);
        // Always hidden on bind. CardFlipListener shows the name only for text cards that are face
        // up.
        h.nameText.setVisibility(View.GONE);
        h.nameText.setBackgroundResource(
                textAndImage ?
                        0 :
                        R.drawable.bg_rounded_check_correct_normal);
        // Every bind plays a full flip: a 500ms shrink, then a 250ms grow chained through
        // ChainAnimatorListener.
        ObjectAnimator shrink = ObjectAnimator.ofFloat(h.cardLayout, "scaleX", 1f, 0f);
        ObjectAnimator grow = ObjectAnimator.ofFloat(h.cardLayout, "scaleX", 0f, 1f);
        shrink.setInterpolator(new DecelerateInterpolator());
        shrink.setDuration(500);
        grow.setDuration(250);
        shrink.addListener(new ChainAnimatorListener(
                this,
                grow));
        shrink.start();
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input. The input is clipped to a rounded
     * rectangle and then outlined. The radius is applied as given, in bitmap pixels. The border
     * width is converted from dp.
     */
    public final Bitmap roundedBorderBitmap(Bitmap input, int color, int radius, int borderWidthDp, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(input.getWidth(),
                input.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int borderWidthPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, borderWidthDp, context.getResources().getDisplayMetrics()
        );
        float roundPx = radius;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Starts fully transparent so the areas outside the rounded corners stay clear.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // With SRC_IN, the input is kept only where the white rounded mask was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, rect, rect, paint);
        paint.setColor(color);
        // The stroke is centred on the bitmap edge, so only the inner half of the border width is
        // visible.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidthPx);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        return bitmap;
    }

    @Override
    public int getItemViewType(int position) {
        if (cards == null || cards.size() == 0)
            return 4;
        return 1;
    }

    // total number of cells; a null or empty list shows the one placeholder cell
    @Override
    public int getItemCount() {
        return cards != null && cards.size() > 0 ? cards.size() : 1;
    }

    public interface FlipCallback {
        void onFlipComplete();
    }
}
