package app.game.model;

public class QuizItemCopy extends QuizItem {
    public int columnIndex;
    public int rowIndex;

    /**
     * Copies only seven fields; every other field keeps its default value.
     */
    public QuizItemCopy(QuizItem original) {
        answerId = original.answerId;
        selected = original.selected;
        hintText = original.hintText;
        imageResId = original.imageResId;
        minAge = original.minAge;
        word = original.word;
        sortOrder = original.sortOrder;
    }
}
