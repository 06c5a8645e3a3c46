/*
 * Shows the splash layout, keeps its logo view and starts a SplashRedirectThread with this
 * activity. autoStart (true) and splashDelayMs (1000) already hold their values when onCreate
 * runs.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.infinity.video.editor.vlogMakerPro.R;

public class SplashActivity extends AppCompatActivity {
    protected boolean autoStart = true;
    protected int splashDelayMs = 1000;
    ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        logoView = this.findViewById(R.id.logo);
        new SplashRedirectThread(this).start();
    }
}
