/*
 * Connects ProgressBarActivity to a bound FfmpegService. When the binder arrives, it stores the
 * service on the activity and attaches the activity to it. It then observes the service's progress
 * data through a ProgressObserver, tied to the activity's lifecycle so updates stop when the
 * activity is destroyed.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.smart.video.editor.vlogMakerPro.Services.FfmpegService;

class FfmpegServiceConnection implements ServiceConnection {

    final ProgressBarActivity activity;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only for a binder made by FfmpegService.LocalBinder, which means the
        // service runs in this process.
        this.activity.ffmpegService = ((FfmpegService.LocalBinder) binder).getService();
        this.activity.ffmpegService.attachActivity(this.activity);
        ProgressObserver observer = new ProgressObserver(this);
        Log.d("vv", "checking " + this.activity.statusToCheck);
        this.activity.ffmpegService.getProgress().observe(this.activity, observer);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("servicedisconnected", "service_disconnected");
    }

    FfmpegServiceConnection(ProgressBarActivity activity) {
        this.activity = activity;
    }
}
