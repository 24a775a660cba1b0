/*
 * Adds a centre point to a QuizItem and copies the same seven fields as QuizItem's copy
 * constructor; all other fields start at defaults.
 */
package app.game.model;

public class QuizItemCopy extends QuizItem {
    public int centerY;
    public int centerX;

    public QuizItemCopy(QuizItem original) {
        answerId = original.answerId;
        selected = original.selected;
        numeral = original.numeral;
        imageResId = original.imageResId;
        shadowResId = original.shadowResId;
        word = original.word;
        phonicResId = original.phonicResId;
    }
}
