/*
 * Sorts QuizItems by ascending answerId by subtracting the ids; items 3 and 5 compare as -2, so 3
 * comes first, and any argument that is not a QuizItem throws ClassCastException.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.PatternGameActivity;

import java.util.Comparator;

import app.game.model.QuizItem;

public class ItemOrderComparator implements Comparator {
    public ItemOrderComparator(PatternGameActivity activity) {
    }

    @Override
    public int compare(Object o, Object o2) {
        QuizItem q1 = (QuizItem) o;
        QuizItem q2 = (QuizItem) o2;
        return q1.answerId - q2.answerId;
    }
}
