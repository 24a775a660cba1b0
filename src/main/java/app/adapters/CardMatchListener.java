/*
 * Runs when the grow half of a flip ends: it lets the grid accept clicks again and, if the flipped
 * card is now face up, compares it with the first other card that is face up and not yet matched.
 * Equal pictures mark both cards matched and play a chime followed by the card's own sound.
 * Different pictures play an error sound, turn both cards face down and ask the adapter to rebind
 * both cells. It shares busy, cards and the two MediaPlayer slots with TextCardAdapter.
 */
package app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.media.MediaPlayer;

import com.evteno.numberslearningfree.R;

import app.game.model.CardItem;

public class CardMatchListener extends AnimatorListenerAdapter {
    public final CardFlipListener flip;

    public CardMatchListener(CardFlipListener cardFlipListener) {
        flip = cardFlipListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Cleared before any check, so the next tap is accepted even when this flip turned a card
        // back down.
        flip.holder.adapter.busy = false;
        if (!flip.card.faceUp)
            return;
        // Comparing ids keeps the flipped card from pairing with itself; both branches return, so
        // only the first unmatched face-up card is handled.
        for (CardItem other : flip.holder.adapter.cards)
            if (flip.card.id != other.id)
                if (!other.matched && other.faceUp) { // this other card is unmatched and turned face up
                    if (other.imageResId == flip.card.imageResId) { // both cards are matched
                        other.matched = true;
                        flip.card.matched = true;
                        Context c = flip.holder.adapter.context;
                        int soundResource = flip.card.soundResId;

                        // A sound still playing is stopped and released before a new player takes
                        // the slot; MediaPlayer.create returns null when it fails, hence the null
                        // checks.
                        if (flip.holder.adapter.flipPlayer != null) {
                            flip.holder.adapter.flipPlayer.stop();
                            flip.holder.adapter.flipPlayer.release();
                            flip.holder.adapter.flipPlayer = null;
                        }
                        flip.holder.adapter.flipPlayer = MediaPlayer.create(c, R.raw.effect_ting_ting);
                        if (flip.holder.adapter.flipPlayer != null)
                            flip.holder.adapter.flipPlayer.start();

                        if (flip.holder.adapter.matchPlayer != null) {
                            flip.holder.adapter.matchPlayer.stop();
                            flip.holder.adapter.matchPlayer.release();
                            flip.holder.adapter.matchPlayer = null;
                        }
                        flip.holder.adapter.matchPlayer = MediaPlayer.create(c, soundResource);
                        if (flip.holder.adapter.matchPlayer != null) {
                            flip.holder.adapter.matchPlayer.start();
                            // When the card's own sound finishes, a ListCompletionListener built
                            // on the adapter is called.
                            flip.holder.adapter.matchPlayer.setOnCompletionListener(
                                    new ListCompletionListener(flip.holder.adapter));
                        }
                    } else { // both cards are not matched, flip back
                        Context c = flip.holder.adapter.context;
                        if (flip.holder.adapter.flipPlayer != null) {
                            flip.holder.adapter.flipPlayer.stop();
                            flip.holder.adapter.flipPlayer.release();
                            flip.holder.adapter.flipPlayer = null;
                        }
                        flip.holder.adapter.flipPlayer = MediaPlayer.create(c, R.raw.effect_wrong6);
                        if (flip.holder.adapter.flipPlayer != null)
                            flip.holder.adapter.flipPlayer.start();
                        other.faceUp = false;
                        flip.card.faceUp = false;
                        // Rebinding redraws both cells with their backs, because onBindViewHolder
                        // shows the picture only for matched or face-up cards.
                        flip.holder.adapter.notifyItemChanged(flip.holder.getAdapterPosition());
                        int otherPosition = flip.holder.adapter.cards.indexOf(other);
                        flip.holder.adapter.notifyItemChanged(otherPosition);
                    }
                    return;
                }
    }
}
