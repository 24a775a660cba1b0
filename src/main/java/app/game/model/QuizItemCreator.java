/*
 * Rebuilds QuizItem objects through the Parcel constructor and allocates typed arrays when Android
 * unparcels them.
 */
package app.game.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuizItemCreator implements Parcelable.Creator<QuizItem> {
    public QuizItem createFromParcel(Parcel parcel) {
        return new QuizItem(parcel);
    }

    public QuizItem[] newArray(int size) {
        return new QuizItem[size];
    }
}
