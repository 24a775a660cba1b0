package app.game.listeners;

import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

import java.util.TimerTask;

public class ShadowPuzzleTimerTask extends TimerTask {
    public final ShadowPuzzleGameActivity shadowPuzzleActivity;

    public ShadowPuzzleTimerTask(ShadowPuzzleGameActivity shadowPuzzleGameActivity) {
        this.shadowPuzzleActivity = shadowPuzzleGameActivity;
    }

    @Override
    public void run() {
        // TimerTask runs on the Timer's own thread, not the UI thread, so tickIdle is called
        // off the main thread.
        ShadowPuzzleGameActivity.tickIdle(this.shadowPuzzleActivity);
    }
}
