/*
 * Shows a short toast with a fixed language label each time the attached view is clicked.
 */
package app.game.listeners;

import android.view.View;
import android.widget.Toast;

import com.evteno.numberslearningfree.activities.MainActivity;

public class EnglishToastClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public EnglishToastClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The main activity serves as the Context that the toast needs.
        Toast.makeText(this.activity, "English language", Toast.LENGTH_SHORT).show();
    }
}
