/*
 * Quiz entry holding ids, resource ids and text fields, and made Parcelable by hand. writeToParcel
 * packs all 21 fields into one string array, writing ints with Integer.toString and the boolean as
 * "true" or "false". The Parcel constructor reads that array back by the same indexes, so the two
 * index lists must stay in step. CREATOR hands unparceling to QuizItemCreator, which calls that
 * constructor. The copy constructor copies only seven fields and leaves the rest at their
 * defaults.
 */
package app.game.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuizItem implements Parcelable {
    /**
     * The learning adapter compares this with its correctAnswer to judge a tap.
     */
    public int answerId;
    public int shadowResId;
    public int altImageResId;
    public int difficulty;
    public int rank;
    public int points;
    public String word;
    public String translation;
    public int imageResId;
    public int soundResId;
    public String hintAudio;
    public String pronunciation;
    public String category;
    /**
     * The learning adapter checks for the exact value "Bitmap" here to play soundResId instead of
     * its default effect.
     */
    public String type;
    public String colorCode;
    public String extraInfo;
    public String numeral;
    public String caption;
    public boolean selected;
    public String subtitle;
    public int phonicResId;

    /**
     * Returns 0 because none of the parcelled data is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The index order here is the wire format; any field added or moved must change both this
        // list and the Parcel constructor.
        final String[] data = new String[21];
        data[0] = Integer.toString(this.answerId);
        data[1] = word;
        data[2] = translation;
        data[3] = Integer.toString(this.imageResId);
        data[4] = pronunciation;
        data[5] = numeral;
        data[6] = hintAudio;
        data[7] = caption;
        data[8] = Integer.toString(this.soundResId);
        data[9] = subtitle;
        data[10] = extraInfo;
        data[11] = Integer.toString(this.phonicResId);
        data[12] = Integer.toString(this.difficulty);
        data[13] = Integer.toString(this.points);
        data[14] = colorCode;
        data[15] = category;
        data[16] = type;
        data[17] = Integer.toString(this.shadowResId);
        data[18] = Integer.toString(this.altImageResId);
        data[19] = Integer.toString(this.rank);
        data[20] = Boolean.toString(this.selected);
        dest.writeStringArray(data);
    }

    public QuizItem() {
    }

    /**
     * readStringArray needs an array of the same length that was written, or it throws. A null or
     * non-numeric string in an int slot makes parseInt throw NumberFormatException.
     */
    public QuizItem(Parcel parcel) {
        final String[] data = new String[21];
        parcel.readStringArray(data);
        this.answerId = Integer.parseInt(data[0]);
        this.word = data[1];
        this.translation = data[2];
        this.imageResId = Integer.parseInt(data[3]);
        this.pronunciation = data[4];
        this.numeral = data[5];
        this.hintAudio = data[6];
        this.caption = data[7];
        this.soundResId = Integer.parseInt(data[8]);
        this.subtitle = data[9];
        this.extraInfo = data[10];
        this.phonicResId = Integer.parseInt(data[11]);
        this.difficulty = Integer.parseInt(data[12]);
        this.points = Integer.parseInt(data[13]);
        this.colorCode = data[14];
        this.category = data[15];
        this.type = data[16];
        this.shadowResId = Integer.parseInt(data[17]);
        this.altImageResId = Integer.parseInt(data[18]);
        this.rank = Integer.parseInt(data[19]);
        this.selected = Boolean.parseBoolean(data[20]);
    }

    /**
     * Only seven fields are copied, so for example a copy's type is null and its soundResId is 0
     * even if the original had them set.
     */
    public QuizItem(QuizItem original) {
        answerId = original.answerId;
        selected = original.selected;
        numeral = original.numeral;
        imageResId = original.imageResId;
        shadowResId = original.shadowResId;
        word = original.word;
        phonicResId = original.phonicResId;
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<QuizItem> CREATOR = new QuizItemCreator();
}
