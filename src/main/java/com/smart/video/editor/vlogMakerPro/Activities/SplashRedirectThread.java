/*
 * Waits on a background thread for up to splashDelayMs while autoStart is true. It then opens
 * VideoPickerActivity and finishes the splash screen.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;

class SplashRedirectThread extends Thread {
    final SplashActivity activity;

    SplashRedirectThread(SplashActivity activity){
        this.activity = activity;
    }

    public void run() {
        try {
            // Wait in steps of 100 ms; time only counts while auto start is on
            int waited = 0;
            while (activity.autoStart && waited < activity.splashDelayMs) {
                Thread.sleep(100);
                if (activity.autoStart) {
                    waited += 100;
                }
            }
        } catch (Exception e) {
        } finally {
            // Running in finally, the redirect happens even if the sleep is interrupted; with a
            // 2000 ms delay it comes after 20 sleeps.
            activity.startActivity(new Intent(activity, VideoPickerActivity.class));
            activity.finish();
        }
    }
}
