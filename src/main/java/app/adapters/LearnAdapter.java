/*
 * Shows a grid of quiz picture cards in a RecyclerView and reacts to taps on them. Binding decodes
 * each card's image at a size chosen from the grid size and orientation, sets the row height from
 * itemHeight, and slides the image in from alternating sides. A per-holder answered flag blocks
 * taps until that slide ends. A tap compares the item's answerId with correctAnswer, shows a
 * correct or wrong mark, shrinks the image and plays a sound. All holders share one MediaPlayer,
 * which is released before each new sound. The constructor fixes the row count once.
 */
package app.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteno.numberslearningfree.R;

import shared.graphics.BitmapHelper;
import com.evteno.numberslearningfree.views.CheckableRelativeLayout;

import app.game.model.QuizItem;

import java.util.ArrayList;
import java.util.Random;

public class LearnAdapter extends RecyclerView.Adapter {

    public int itemCount = 0;
    public int spanCount = 2;
    /**
     * The product columnCount * spanCount picks the decoded thumbnail size, and itemHeight is
     * divided by columnCount to get each row's height.
     */
    public int columnCount = 1;

    public Context context;
    public ArrayList<QuizItem> items = null;
    /**
     * One player is shared by every holder, and each tap stops and releases it before creating the
     * next, so two tap sounds never overlap.
     */
    public MediaPlayer player;
    public CompleteListener listener;
    /**
     * Compared with each tapped item's answerId; it stays -1 until the constructor sets it.
     */
    public int correctAnswer = -1;
    public int itemHeight = 1;
    public boolean portrait = false;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Nothing is bound when items is null or has no entry at position, so the placeholder row that
        // itemCount reports for an empty list stays blank.
        if (items != null && items.size() > position && viewHolder.getItemViewType() == 0) {
            final QuizItem item = items.get(position);
            if (item != null) {
                // the decoded thumbnail size depends on the grid size and the orientation
                int thumbWidth = 192;
                int thumbHeight = 128;
                int cols = columnCount * spanCount;
                final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                // Example: spanCount 2 and columnCount 3 give cols 6, so portrait decodes 128x128
                // and landscape 192x192. With 4 or fewer columns, landscape gets 256x256 and
                // portrait gets 192x192.
                if (cols > 4) {
                    if (portrait) {
                        thumbWidth = 128;
                    } else {
                        thumbHeight = 192;
                    }
                } else if (!portrait) {
                    thumbWidth = 256;
                    thumbHeight = 256;
                } else {
                    thumbHeight = 192;
                }

                itemViewHolder.thumbView.setImageBitmap(BitmapHelper.loadBitmap(
                        context.getResources(),
                        item.imageResId,
                        thumbWidth,
                        thumbHeight));

                // Locks the card against taps from binding onward; ClearFlagListener unlocks it
                // only when the slide-in ends.
                itemViewHolder.answered = true;
                itemViewHolder.resultView.setVisibility(View.GONE);

                // This is integer division: itemHeight 600 with columnCount 2 gives 300 px per
                // row. A columnCount of 0 would throw ArithmeticException here.
                int rowHeight = itemHeight / columnCount;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
                itemViewHolder.container.setLayoutParams(params);

                Random rand = new Random();
                // Each card gets a random slide of 800 to 1299 ms, so the cards finish at
                // different times.
                int duration = 800 + rand.nextInt(500);
                boolean isOdd = position % 2 != 0;
                // A view that is not yet laid out reports width 0, so the row height stands in as
                // the slide distance. Odd positions start one width to the left and even positions
                // one width to the right.
                int width = itemViewHolder.thumbView.getWidth();
                if (width <= 0) width = rowHeight;
                int x = (isOdd ? -width : width);

                TranslateAnimation animation = new TranslateAnimation(x, 0, 0, 0);
                animation.setDuration(duration);
                animation.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
                animation.setAnimationListener(new ClearFlagListener(this, itemViewHolder));
                itemViewHolder.thumbView.startAnimation(animation);
            }
        }
    }

    /**
     * Keeps the answered flag set while the slide runs and clears it when the slide ends; this
     * listener is the only place that re-enables taps.
     */
    private class ClearFlagListener implements Animation.AnimationListener {
        private ItemViewHolder mHolder;

        private ClearFlagListener(LearnAdapter adapter, ItemViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void onAnimationStart(Animation animation) {

            mHolder.answered = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mHolder.answered = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Animates a float from from to to over duration ms; notifyOnEnd and from go to the end listener.
     */
    public final void animateValue(View view, int duration, float from, float to, boolean notifyOnEnd) {
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
        animator.setDuration(duration);
        animator.addUpdateListener(new ScaleUpdateListener(this, view));
        animator.addListener(new HideAnimationListener(this, notifyOnEnd, view, from));
        animator.start();
    }

    public interface CompleteListener {
        void onComplete();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView resultView;
        public ImageView thumbView;
        public RelativeLayout container;
        public boolean answered = false;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumb);
            CheckableRelativeLayout layout = itemView.findViewById(R.id.rl_checkable);
            resultView = itemView.findViewById(R.id.imgResult);
            container = itemView.findViewById(R.id.mainLayout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (!answered) {
                int position = getAdapterPosition();
                if (items != null && items.size() > position) {
                    QuizItem item = items.get(position);
                    // Scale is reset to 1 first, so the shrink to 0.75 always starts from full
                    // size even if an earlier animation stopped part way.
                    thumbView.setScaleX(1.0f);
                    thumbView.setScaleY(1.0f);
                    animateScale(thumbView, 0.75f, 0.75f, 400, true);

                    // A null item is treated as a wrong answer.
                    if (item != null && item.answerId == correctAnswer) {
                        resultView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_correct));
                        resultView.setVisibility(View.VISIBLE);
                        animateValue(resultView, 800, 1, 0, true);
                        int resource = R.raw.effect_ting_ting;
                        // Only items whose type is exactly "Bitmap" play their own soundResId
                        // instead of the default correct-answer effect.
                        if (item.type != null && item.type.equals("Bitmap"))
                            resource = item.soundResId;
                        // The old player is stopped and released to free its native resources
                        // before MediaPlayer.create. That call returns null on failure, which is
                        // why start is guarded.
                        if (player != null) {
                            player.stop();
                            player.release();
                            player = null;
                        }
                        player = MediaPlayer.create(context, resource);
                        if (player != null)
                            player.start();
                        answered = true;
                    } else {
                        resultView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_wrong));
                        resultView.setVisibility(View.VISIBLE);
                        animateValue(resultView, 800, 1, 0, false);

                        if (player != null) {
                            player.stop();
                            player.release();
                            player = null;
                        }
                        player = MediaPlayer.create(context, R.raw.effect_wrong6);
                        if (player != null)
                            player.start();
                    }
                }
            }
            // Any tap, right or wrong, leaves the card locked; it opens again only after a later
            // bind's slide-in ends.
            answered = true;
        }
    }

    /**
     * Animates through the view's shared ViewPropertyAnimator, where setListener replaces any
     * listener that an earlier call left on it.
     */
    public final void animateScale(View view, float x, float y, long duration, boolean restoreScale) {
        view.animate().scaleX(x).scaleY(y).setDuration(duration)
                .setListener(new FadeInEndListener(this, restoreScale, view))
                .start();
    }

    public LearnAdapter(ArrayList<QuizItem> dataSet, Context context, int spanCount, int columnCount, int itemHeight, int correctAnswer, boolean portrait) {
        super();
        this.itemHeight = itemHeight;
        this.correctAnswer = correctAnswer;
        this.spanCount = spanCount;
        this.columnCount = columnCount;
        items = dataSet;
        // A null or empty list still reports one row, while 5 items report 5. The count is not
        // recomputed if the list changes later.
        itemCount = (items != null && items.size() > 0) ? items.size() : 1;
        this.context = context;
        this.portrait = portrait;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View createdView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quiz_learn, viewGroup, false);
        return new ItemViewHolder(createdView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is type 0, which is the only type onBindViewHolder binds.
        return 0;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
