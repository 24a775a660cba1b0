/*
 * Wraps one mutable int that callers read and write directly.
 */
package app.game.model;

public class ScoreHolder {
    public int value;
}
