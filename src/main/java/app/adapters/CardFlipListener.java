/*
 * Handles the midpoint of a card flip in the memory grid. TextCardAdapter's click handler attaches
 * it to the animator that squeezes the card's scaleX to 0. When that squeeze ends, it swaps the
 * visible face, starts the grow animator back to full width and hooks CardMatchListener onto it.
 * The card's faceUp flag was already toggled before the squeeze began, so here it tells which face
 * to show.
 */
package app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;

import com.evteno.numberslearningfree.R;

import shared.graphics.BitmapHelper;

import app.game.model.CardItem;

public class CardFlipListener extends AnimatorListenerAdapter {
    public final CardItem card;
    public final TextCardAdapter.CardViewHolder holder;
    public final ObjectAnimator flipAnimator;

    public CardFlipListener(TextCardAdapter.CardViewHolder cardViewHolder,
                            CardItem cardItem, ObjectAnimator flip) {
        holder = cardViewHolder;
        card = cardItem;
        flipAnimator = flip;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Picture cards decode at 128 px when smallThumbs is set or there are exactly 20 cards,
        // otherwise at 256 px; for example, 12 cards without smallThumbs give 256x256. A face-down
        // card shows the plain back when text and image are both shown, and the rounded, bordered
        // back otherwise.
        if (!card.textCard) {
            if (holder.adapter.textAndImage)
                holder.thumbImage.setImageBitmap(BitmapHelper.loadBitmap(holder.adapter.context.getResources(),
                        card.faceUp ? card.imageResId : R.drawable.ic_card_bg_trans,
                        holder.adapter.smallThumbs || holder.adapter.cardCount == 20 ? 128 : 256,
                        holder.adapter.smallThumbs || holder.adapter.cardCount == 20 ? 128 : 256)
                );
            else
                holder.thumbImage.setImageBitmap(
                        holder.adapter.roundedBorderBitmap(
                                BitmapHelper.loadBitmap(holder.adapter.context.getResources(),
                                        card.faceUp ? card.imageResId : R.drawable.ic_card_bg,
                                        holder.adapter.smallThumbs || holder.adapter.cardCount == 20 ? 128 : 256,
                                        holder.adapter.smallThumbs || holder.adapter.cardCount == 20 ? 128 : 256),
                                Color.parseColor("#FF99CCFF"),
                                45, 1,
                                holder.adapter.context
                        )
                );
        } else {
            // Text cards load no new bitmap: they show the thumbnail while face down and the name
            // while face up.
            holder.thumbImage.setVisibility(card.faceUp ? View.GONE : View.VISIBLE);
            holder.nameText.setVisibility(card.faceUp ? View.VISIBLE : View.GONE);
        }
        flipAnimator.start();
        // Match checking is tied to the grow half, so it runs only after the card has returned to
        // full width.
        flipAnimator.addListener(new CardMatchListener(this));
    }
}
