package app.game.core.callback;

/**
 * Marks a screen that takes the touches of its own drawing surface (TracingGameActivity's
 * DrawView hands each press, move and release to the activity).
 */
public interface TouchCallback {
}
