package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.smart.video.editor.vlogMakerPro.Services.FfmpegService;

/**
 * When the service binds, it is given the progress activity, and its progress data is observed for
 * the lifetime of that activity.
 */
class FfmpegServiceConnection implements ServiceConnection {

    final ProgressBarActivity activity;

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        this.activity.ffmpegService = ((FfmpegService.LocalBinder) ibinder).getService();
        this.activity.ffmpegService.attachActivity(this.activity);
        ProgressObserver progressobserver = new ProgressObserver(this);
        Log.d("vv", "checking " + this.activity.statusToCheck);
        // Passing the activity as the lifecycle owner means updates stop when the activity is
        // destroyed.
        this.activity.ffmpegService.getProgress().observe(this.activity, progressobserver);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        Log.d("servicedisconnected", "service_disconnected");
    }

    FfmpegServiceConnection(ProgressBarActivity progressbaractivity) {
        this.activity = progressbaractivity;
    }
}
