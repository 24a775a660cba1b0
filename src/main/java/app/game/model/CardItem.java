/*
 * Plain data for one memory card. All fields are public and mutable, so the game flips and matches
 * a card by setting faceUp and matched directly; the constructor only copies its arguments.
 */
package app.game.model;

/**
 * One memory card. The two cards of a pair share name, sound and picture and differ in id; a
 * card's flip state lives here, not in its view.
 */
public class CardItem {
    // unique in a round: i and i + pairCount for the two cards of pair i
    public int id;
    // the number's word, shown on text cards
    public String name;
    // the spoken number, played when the pair is matched
    public int soundResId;
    /**
     * True while the card shows its front.
     */
    public boolean faceUp;
    /**
     * Marks a card whose pair has been found.
     */
    public boolean matched;
    // the picture; two cards with the same picture are a pair
    public int imageResId;
    // shows the name instead of the picture when face up
    public boolean textCard;

    public CardItem(int id, String name, int soundResId, boolean faceUp, boolean matched,
                    int imageResId, boolean textCard) {
        this.id = id;
        this.name = name;
        this.soundResId = soundResId;
        this.faceUp = faceUp;
        this.matched = matched;
        this.imageResId = imageResId;
        this.textCard = textCard;
    }
}
