/*
 * When a match sound ends, counts the leading run of matched cards in MemoryAdapter and notifies
 * its AllMatchedListener when the run is long enough.
 */
package app.adapters;

import android.media.MediaPlayer;

import app.game.model.CardItem;

public class MemoryCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MemoryAdapter adapter;

    public MemoryCompletionListener(MemoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // Starts at 1 and checks after each increment. With 6 cards the listener fires once the
        // first 5 are matched, and the loop stops at the first unmatched card.
        int matched = 1;
        for (CardItem card : this.adapter.cards) {
            if (card.matched) matched++;
            else break;
            if (matched == this.adapter.cards.size()) {
                if (this.adapter.listener != null) this.adapter.listener.onAllMatched();
            }
        }
    }
}
