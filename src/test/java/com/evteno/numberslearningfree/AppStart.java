/*
 * Runs the app under Robolectric's native graphics on an 800×480 landscape screen, with no
 * assertions. It builds the splash, advances the main looper and opens whatever screen the splash
 * started. It then optionally taps a named menu card and opens that screen too. Each screen is
 * drawn into a bitmap and written as a PNG under target/screens, and the file name is printed.
 */
package com.evteno.numberslearningfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, its host here: the splash, then each screen that it opens,
 * saving a picture of every screen under target/screens. Run by the README's start command, not by
 * the tests. -Dcard=NAME taps that menu card once the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // Every sound source reports a 500 ms length and no preparing delay, so the players the
        // screens make can be prepared and played under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "1-splash");
        // The splash's next intent is read only after this wait, so anything it posts within 1200
        // ms has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity menu = open(next);
        save(menu, "2-menu");
        String card = System.getProperty("card");
        // An empty property is treated like an absent one, so only the splash and the menu are
        // saved.
        if (card != null && !card.isEmpty()) {
            save(open(tap((MainActivity) menu, card)), "3-" + card);
        }
    }

    /** Taps the first menu card whose class name contains name; returns the intent it started. */
    static Intent tap(MainActivity menu, String name) {
        for (int i = 0; i < menu.menuItems.size(); i++) {
            if (menu.menuItems.get(i).getClass().getSimpleName().contains(name)) {
                // The first card whose class name contains the text wins, so a short name may
                // match an earlier card than intended.
                return MainActivityTest.tap(menu, i);
            }
        }
        throw new IllegalArgumentException("No menu card named like " + name);
    }

    /**
     * Builds the class named in the intent's component with that same intent, so the screen sees
     * the extras it was started with. It then lets 500 ms of posted work run before the picture is
     * taken.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Both sides are at least 1 pixel, because a bitmap cannot be created with a zero side
        // when the decor view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored; an existing folder is fine, and a failed create surfaces as an
        // exception when the file is opened.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screens/" + name + ".png (" + activity.getClass().getSimpleName() + ")");
    }
}
