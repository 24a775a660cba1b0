/*
 * When a sound finishes, walks the TextCardAdapter's cards from the front while they are matched,
 * and calls onFlipComplete when that run is long enough.
 */
package app.adapters;

import android.media.MediaPlayer;

import app.game.model.CardItem;

public class ListCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TextCardAdapter adapter;

    public ListCompletionListener(TextCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // The count starts at 1 and is checked after each increment. With 4 cards the callback
        // runs as soon as the first 3 are matched.
        int matched = 1;
        for (CardItem card : this.adapter.cards) {
            if (card.matched) matched++;
            else break;
            if (matched == this.adapter.cards.size()) {
                if (this.adapter.callback != null) this.adapter.callback.onFlipComplete();
            }
        }
    }
}
