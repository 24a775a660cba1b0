/*
 * Decides a pair once a card's flip animation has fully ended. It first clears the adapter's
 * animating flag. If the tapped card is now face up, it looks for another open, unmatched card.
 * When there is one, equal image resources mark both cards matched and play a chime plus the
 * card's own sound. The end of that sound triggers the all-matched check. A mismatch plays an
 * error effect, sets both cards face down and rebinds them. A card turned face down by the tap
 * needs no check.
 */
package app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.media.MediaPlayer;

import app.game.model.CardItem;

import com.evteno.numberslearningfree.R;

public class MatchResultListener extends AnimatorListenerAdapter {

    public final FlipAnimationListener pendingFlip;

    public MatchResultListener(FlipAnimationListener flipAnimationListener) {
        this.pendingFlip = flipAnimationListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MemoryAdapter adapter = this.pendingFlip.holder.adapter;
        // Cleared before any pair logic, so taps are accepted again whether or not a pair is
        // decided here.
        adapter.animating = false;
        if (this.pendingFlip.card.faceUp) {
            // look for another face-up card that is not matched yet
            CardItem item = null;
            for (CardItem other : adapter.cards) {
                // Cards sharing the tapped card's id are skipped, which includes the tapped
                // card itself.
                if (this.pendingFlip.card.id == other.id) continue;
                if (!other.matched && other.faceUp) {
                    item = other;
                    break;
                }
            }
            // No other open card: this is the first card of a pair, and it stays face up until the
            // next tap.
            if (item == null) return;
            // A match is decided by equal imageResId.
            if (item.imageResId == this.pendingFlip.card.imageResId) {
                // Both cards are flagged matched, so onClick ignores later taps on them.
                this.pendingFlip.card.matched = item.matched = true;
                Context context = adapter.context;
                int resId = this.pendingFlip.card.soundResId;
                // Each player is stopped and released before it is replaced, so at most one effect
                // sound plays at a time. The null checks cover MediaPlayer.create returning null
                // when the sound cannot be created.
                if (adapter.effectPlayer != null) {
                    adapter.effectPlayer.stop();
                    adapter.effectPlayer.release();
                    adapter.effectPlayer = null;
                }
                adapter.effectPlayer = MediaPlayer.create(context, R.raw.effect_ting_ting);
                if (adapter.effectPlayer != null) adapter.effectPlayer.start();

                // play sound for matched card
                if (adapter.matchPlayer != null) {
                    adapter.matchPlayer.stop();
                    adapter.matchPlayer.release();
                    adapter.matchPlayer = null;
                }
                adapter.matchPlayer = MediaPlayer.create(context, resId);
                if (adapter.matchPlayer != null) {
                    adapter.matchPlayer.start();

                    // Set after start. MemoryCompletionListener runs when the card's sound ends
                    // and checks whether the board is finished.
                    adapter.matchPlayer.setOnCompletionListener(new MemoryCompletionListener(adapter));

                }
            } else {
                Context context = adapter.context;
                if (adapter.effectPlayer != null) {
                    adapter.effectPlayer.stop();
                    adapter.effectPlayer.release();
                    adapter.effectPlayer = null;
                }
                adapter.effectPlayer = MediaPlayer.create(context, R.raw.effect_wrong6);
                if (adapter.effectPlayer != null) adapter.effectPlayer.start();

                // Only the state is changed here. Rebinding through notifyItemChanged draws the
                // backs and replays the bind's turn-in animation for both cells.
                item.faceUp = false;
                this.pendingFlip.card.faceUp = false;
                this.pendingFlip.holder.adapter.notifyItemChanged(this.pendingFlip.holder.getAdapterPosition());
                int index = this.pendingFlip.holder.adapter.cards.indexOf(item);
                this.pendingFlip.holder.adapter.notifyItemChanged(index);
            }
        }
    }
}
