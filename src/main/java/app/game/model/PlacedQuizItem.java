/*
 * A QuizItem plus an ItemPlacement and a slot index; QuizItem's parcel writing does not include
 * either field.
 */
package app.game.model;

public class PlacedQuizItem extends QuizItem {
    public ItemPlacement placement;
    public int slotIndex;
}
