package com.evteno.numberslearningfree.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;

/**
 * The main menu. Holds the number cards and the screen metrics that the game screens read.
 */
public class MainActivity extends AppCompatActivity {
    public static ArrayList<QuizItem> gameList = new ArrayList<>();
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    public static float density;
    public static boolean lowMemory;
    public static boolean useSmallImages;
    public static int selectedLevel;
    public static int adShowCounter;

    public int pendingIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi(this);
        setContentView(R.layout.activity_main);
    }

    /**
     * Hides the status and navigation bars in immersive sticky mode.
     */
    public static void hideSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
