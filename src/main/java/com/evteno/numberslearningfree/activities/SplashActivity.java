/*
 * Shows the splash layout full-screen and, 1.2 seconds later, runs SplashLaunchTask on the main
 * thread.
 */
package com.evteno.numberslearningfree.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.game.listeners.SplashLaunchTask;

import com.evteno.numberslearningfree.R;

public class SplashActivity extends Activity
{
    public SplashActivity()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // System UI is hidden before the content view is set.
        MainActivity.hideSystemUi(this);
        this.setContentView(R.layout.activity_splash);
        (new Handler()).postDelayed(new SplashLaunchTask(this), 1200L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
