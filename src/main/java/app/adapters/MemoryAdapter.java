/*
 * Adapter for a memory card board. Each card cell is boardSize / rowCount tall, with the card
 * image when open and a rounded, bordered back when closed. Every bind replays a turn-in
 * animation. A tap flips a card in two halves: the view holder starts a shrink-and-turn set,
 * FlipAnimationListener swaps the face when the cell is edge-on, and MatchResultListener compares
 * open cards once the flip ends. The cards list, the animating flag and both MediaPlayer fields
 * are shared with those listeners. animating blocks new taps from the start of one flip until its
 * pair check runs.
 */
package app.adapters;

import android.animation.AnimatorSet;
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

import app.game.model.CardItem;
import shared.graphics.BitmapHelper;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;

public class MemoryAdapter extends RecyclerView.Adapter {

    public MemoryAdapter(ArrayList<CardItem> cards, Context context,
                         boolean textAndImage, boolean alphabet, int boardWidth, int boardSize, boolean compact) {
        super();
        this.cards = cards;
        // Captured once. getItemCount keeps returning this value even if the list later grows or
        // shrinks.
        this.itemCount = this.cards != null ? this.cards.size() : 0;
        this.context = context;
        this.textAndImage = textAndImage;
        this.boardSize = boardSize;
        this.compact = compact;
    }

    public ArrayList<CardItem> cards;
    public Context context;
    /**
     * effectPlayer plays tap and result effects, and matchPlayer plays a matched card's own sound.
     * Whoever replaces one stops and releases the old player first.
     */
    public MediaPlayer effectPlayer, matchPlayer;
    /**
     * True from an accepted tap until MatchResultListener runs at the end of that flip.
     */
    public boolean animating = false;
    public boolean textAndImage = false;
    public boolean compact = false;
    /**
     * Divides boardSize into cell height. With the default 2 and a board of 1000 px, each cell is
     * 500 px tall.
     */
    public int rowCount = 2;

    public int itemCount = 1;
    public int boardSize;

    /**
     * Notified by MemoryCompletionListener when a match sound ends and the matched count reaches
     * the list size.
     */
    public AllMatchedListener listener;

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of src, clipped to a rounded rect with corner radius
     * radius px and outlined in borderColor. strokeDp is in dp. The stroke is centred on the bitmap
     * edge, so only its inner half shows: 1 dp at density 3 is 3 px, about 1.5 px visible.
     */
    public final Bitmap createRoundedBitmap(Bitmap src, int borderColor, int radius, int strokeDp, Context context) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        // applyDimension returns a float and the cast truncates it. For example, 1 dp at density
        // 2.625 becomes 2 px.
        int borderSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                strokeDp, context.getResources()
                        .getDisplayMetrics());

        // prepare canvas for transfer
        Paint paint;
        Rect rect;
        RectF rectF;
        paint = new Paint();
        rect = new Rect(0, 0, width, height);
        rectF = new RectF(rect);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Starts from full transparency, so the corners outside the rounded rect stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps source pixels only where the white rounded rect was drawn, which clips the
        // image to that shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, rect, paint);
        // The paint still has SRC_IN, so the border only lands on pixels the clipped image already
        // covers.
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderSizePx);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return canvasBitmap;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 4 selects the no-item layout. Every real card uses type 1.
        if (this.cards == null || this.cards.size() == 0) return 4; /* placeholder */
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 4 gets a card cell.
        if (viewType != 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_memory, parent, false);
            return new CardViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_item, parent, false);
            return new NoItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CardViewHolder viewHolder = (CardViewHolder) holder;

        // Integer division, so a board of 1001 px with 2 rows gives 500 px cells.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                this.boardSize / this.rowCount
        );

        viewHolder.itemLayout.setLayoutParams(params);

        final CardItem card = cards.get(position);
        // In text-and-image mode a matched or open card shows its image and any other card shows
        // the transparent back. Otherwise faceUp alone decides.
        if (this.textAndImage) {
            viewHolder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(),
                    card.matched || card.faceUp ? card.imageResId : R.drawable.ic_card_bg_trans,
                    this.compact || this.itemCount == 20 ? 128 : 256,
                    this.compact || this.itemCount == 20 ? 128 : 256));
        } else {
            if (card.faceUp) {
                int imageRes = card.imageResId;
                viewHolder.thumbImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                viewHolder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(),
                        imageRes,
                        this.compact || this.itemCount == 20 ? 128 : 256,
                        this.compact || this.itemCount == 20 ? 128 : 256));
            } else {
                viewHolder.thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.thumbImage.setImageBitmap(createRoundedBitmap(
                        BitmapHelper.loadBitmap(context.getResources(),
                                R.drawable.ic_card_bg,
                                this.compact || this.itemCount == 20 ? 128 : 256,
                                this.compact || this.itemCount == 20 ? 128 : 256),
                        0xFF99CCFF,
                        45, 1,
                        context));
            }
        }
        // Reset on every bind because FlipAnimationListener hides the thumbnail of an open text
        // card, and a reused holder would keep that state.
        viewHolder.thumbImage.setVisibility(View.VISIBLE);
        viewHolder.nameView.setText(card.name);
        // Hidden on every bind. Only FlipAnimationListener shows the name, and only for textCard
        // cards.
        viewHolder.nameView.setVisibility(View.GONE);
        // Resource 0 removes the background, so in text-and-image mode the name has no rounded
        // frame.
        viewHolder.nameView.setBackgroundResource(this.textAndImage ? 0 : R.drawable.bg_rounded_check_correct_normal);

        // Each bind turns the cell from -90 to 0 degrees and grows it from 0.65 to full size over
        // 700 ms. That is why a rebind after a mismatch looks like the card turning back in.
        ObjectAnimator animation = ObjectAnimator.ofFloat(viewHolder.itemLayout, "rotationY", -90f, 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemLayout, "scaleX", 0.65f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemLayout, "scaleY", 0.65f, 1.0f);
        animation.setDuration(700);
        scaleX.setDuration(700);
        scaleY.setDuration(700);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY,  animation);
        animatorSet.start();
    }

    /**
     * A card cell that also handles taps and builds the two-stage flip.
     */
    class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // the owning adapter, used by the flip listeners
        final MemoryAdapter adapter = MemoryAdapter.this;

        public TextView nameView;
        public ImageView thumbImage;
        public RelativeLayout itemLayout;

        public CardViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_name);
            thumbImage = view.findViewById(R.id.thumb_image);
            itemLayout = view.findViewById(R.id.rl_memoryItem);
            // This initial scale type matches the mode. Later binds and flips change it only when
            // not in text-and-image mode.
            thumbImage.setScaleType(textAndImage ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            final CardItem card = cards.get(position);
            if (card == null) return;
            if (card.matched) return;
            // Matched cards and taps during a running flip are rejected before any sound plays or
            // any state changes.
            if (animating) return;

            if (effectPlayer != null) {
                effectPlayer.stop();
                effectPlayer.release();
                effectPlayer = null;
            }
            effectPlayer = MediaPlayer.create(context, R.raw.main_sound_slide_short);
            if (effectPlayer != null) effectPlayer.start();

            // Set before the animation starts, so a second tap during the flip is ignored until
            // MatchResultListener clears the flag.
            animating = true;
            // Toggled first, so FlipAnimationListener already sees the new state when it swaps the
            // face at mid-turn.
            card.faceUp = !card.faceUp;
            // Opening turns to -90 and closing to +90. The second half then starts from the
            // opposite edge (90 or -90) back to 0, so the cell seems to keep turning one way.
            ObjectAnimator animation = ObjectAnimator.ofFloat(itemLayout,
                    "rotationY", 0f, card.faceUp ? -90 : 90);
            ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(itemLayout, "scaleX", 1.0f, 0.65f);
            ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(itemLayout, "scaleY", 1.0f, 0.65f);
            ObjectAnimator animation2 = ObjectAnimator.ofFloat(itemLayout,
                    "rotationY", card.faceUp ? 90 : -90, 0f);
            ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(itemLayout, "scaleX", 0.65f, 1.0f);
            ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(itemLayout, "scaleY", 0.65f, 1.0f);
            // In the first set, rotation takes 500 ms and shrinking 250 ms, all decelerated. In
            // the second set every part takes 500 ms.
            animation.setDuration(500);
            animation2.setDuration(500);

            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.setInterpolator(new DecelerateInterpolator());
            animatorSet1.playTogether(scaleX1, scaleY1, animation);
            scaleX1.setDuration(250);
            scaleY1.setDuration(250);

            scaleX2.setDuration(500);
            scaleY2.setDuration(500);

            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(scaleX2, scaleY2, animation2);
            // The listener is on the rotation, the longest animator of the first set, so the face
            // is swapped only when the cell is edge-on, and only then does the second set start.
            animation.addListener(new FlipAnimationListener(this, card, animatorSet2, animation2));
            animatorSet1.start();
        }
    }

    /**
     * Holds the empty-list layout and binds no data.
     */
    class NoItemViewHolder extends RecyclerView.ViewHolder {

        public NoItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Fired from MemoryCompletionListener after a match sound ends, once the leading matched count
     * reaches the list size.
     */
    public interface AllMatchedListener {
        void onAllMatched();
    }

}
