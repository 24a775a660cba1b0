/*
 * Swaps the visible face of a memory card at the midpoint of its flip. The first half-turn ends
 * with the cell edge-on, and this listener then redraws it to match the card's current faceUp
 * flag. It then starts the stored second animator set, which turns the cell back to flat. It also
 * hangs a MatchResultListener on that set's rotation animator, so pair checking waits until the
 * flip is fully done. Image cards get a new bitmap. Text cards toggle between thumbnail and name
 * text.
 */
package app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import app.game.model.CardItem;
import shared.graphics.BitmapHelper;

import com.evteno.numberslearningfree.R;

public class FlipAnimationListener extends AnimatorListenerAdapter {

    public final MemoryAdapter.CardViewHolder holder;
    public final CardItem card;
    /**
     * The second half of the flip. flipAnimator is the rotation animator inside this set.
     */
    public final AnimatorSet animatorSet;
    public final ObjectAnimator flipAnimator;

    public FlipAnimationListener(MemoryAdapter.CardViewHolder holder,
                          CardItem card, AnimatorSet animatorSet, ObjectAnimator flipAnimator) {
        this.holder = holder;
        this.card = card;
        this.animatorSet = animatorSet;
        this.flipAnimator = flipAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // textCard cards switch between the thumbnail and the name text instead of changing the
        // bitmap.
        if (!this.card.textCard) {
            // In text-and-image mode the back is a transparent drawable, and the holder's
            // CENTER_INSIDE scale type is kept for both faces.
            if (this.holder.adapter.textAndImage) {
                // Decode size is 128 px when the board is compact or holds exactly 20 cards,
                // otherwise 256 px. This is the same rule onBindViewHolder uses, so a flip and a
                // later rebind show the same size.
                this.holder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(this.holder.adapter.context.getResources(),
                        this.card.faceUp ? this.card.imageResId : R.drawable.ic_card_bg_trans,
                        this.holder.adapter.compact || this.holder.adapter.itemCount == 20 ? 128 : 256,
                        this.holder.adapter.compact || this.holder.adapter.itemCount == 20 ? 128 : 256));
            } else {
                ImageView imageView = this.holder.thumbImage;
                if (this.card.faceUp) {
                    // The open face is centred without stretching. The back below is stretched
                    // with FIT_XY so its rounded border reaches the cell edges.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageBitmap(BitmapHelper.loadBitmap(this.holder.adapter.context.getResources(),
                            this.card.imageResId,
                            this.holder.adapter.compact || this.holder.adapter.itemCount == 20 ? 128 : 256,
                            this.holder.adapter.compact || this.holder.adapter.itemCount == 20 ? 128 : 256));
                } else {
                    // Same back as onBindViewHolder draws: border colour 0xFF99CCFF, 45 px corner
                    // radius and a 1 dp stroke.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(this.holder.adapter.createRoundedBitmap(
                            BitmapHelper.loadBitmap(this.holder.adapter.context.getResources(),
                                    R.drawable.ic_card_bg,
                                    this.holder.adapter.compact || this.holder.adapter.itemCount == 20 ? 128 : 256,
                                    this.holder.adapter.compact || this.holder.adapter.itemCount == 20 ? 128 : 256),
                            0xFF99CCFF,
                            45, 1,
                            this.holder.adapter.context));
                }
            }
        } else {
            // faceUp true shows only the name text, and false shows only the thumbnail.
            this.holder.thumbImage.setVisibility(this.card.faceUp ? View.GONE : View.VISIBLE);
            this.holder.nameView.setVisibility(this.card.faceUp ? View.VISIBLE : View.GONE);
        }
        // Turns from ±90 back to 0 degrees and grows from 0.65 to full size over 500 ms.
        this.animatorSet.start();
        // The listener fires when this rotation ends, and it clears the adapter's animating flag
        // there.
        this.flipAnimator.addListener(new MatchResultListener(this));
    }
}
