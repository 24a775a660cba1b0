/*
 * Last step of the hunting game's sound chain. When the spoken-number clip ends, it marks one
 * random tile whose answerId equals the owner's item and redraws only that tile.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Random;

public class HuntingRandomPickCompletionListener implements MediaPlayer.OnCompletionListener {

    public final HuntingSoundChainCompletionListener owner;

    public HuntingRandomPickCompletionListener(HuntingSoundChainCompletionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The listener is detached first, so a later completion on the same player does not mark
        // another tile. If the game has finished, no tile is touched.
        owner.activity.numberSoundPlayer.setOnCompletionListener(null);
        if (owner.activity.finished) return;

        // mark one random tile that matches the spoken item
        ArrayList<Integer> pickable = new ArrayList<>();
        // Indices are collected, not tiles. With matches at positions 2 and 5, pickable is [2, 5]
        // and nextInt(2) chooses one of them. With no match, nothing is selected.
        for (int i = 0; i < owner.activity.tiles.size(); i++) {
            if (owner.item.answerId == owner.activity.tiles.get(i).answerId) {
                pickable.add(i);
            }
        }
        if (pickable.size() > 0) {
            int idx = new Random().nextInt(pickable.size());
            owner.activity.tiles.get(pickable.get(idx)).selected = true;
            if (owner.activity.adapter != null)
                owner.activity.adapter.notifyItemChanged(pickable.get(idx));
        }
    }
}
