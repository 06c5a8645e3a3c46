/*
 * Runs video jobs in a service and reports their progress through a LiveData that clients read
 * after binding. Each start intent names a job type: sticker jobs build a set of overlays and
 * render it, command and reverse jobs pass a prepared argument array to FFmpegCmd, and speed jobs
 * call a.e_2. Job callbacks post runnables to the handler, and these set progress to whole
 * percentages, to 100 on success or to -1 on failure. The fields path, command, destination,
 * duration and speed hold the latest job's inputs, and each start overwrites them.
 */
package com.smart.video.editor.vlogMakerPro.Services;

import Jni.FFmpegCmd;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.smart.video.editor.vlogMakerPro.Models.StickerOverlay;

import java.util.ArrayList;
import java.util.List;

public class FfmpegService extends Service {

    Context context;
    String path;
    String[] command;
    /**
     * Every bind returns this same binder, and getService on it gives clients this instance.
     */
    IBinder binder=new LocalBinder();
    String destination;
    int duration;
    float speed;
    private ServiceCallback callback;
    /**
     * Built together with the service object, which Android creates on the main thread, so posted
     * runnables run there, as MutableLiveData.setValue requires.
     */
    Handler handler=new Handler();

    /**
     * Stays null until onCreate runs.
     */
    public MutableLiveData<Integer> progress;


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        progress=new MutableLiveData<Integer>();
    }

    @Override
    public void onDestroy() {
        // Stopping the service also stops a job that is still running.
        FFmpegCmd.cancel();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The application context outlives any activity that started the job.
        context = getApplicationContext();
        // A sticky restart can deliver a null intent, and in that case no job starts.
        if (intent != null) {
            // The type extra must be present, and each branch reads only the extras its own job
            // needs.
            String type = intent.getStringExtra("type");
            if (type.equals("stickers")) {
                ArrayList<String> stickersPathList = intent.getStringArrayListExtra("stickersPathList");
                ArrayList<StickerOverlay> stickersList = (ArrayList<StickerOverlay>) intent.getSerializableExtra("allStickers");
                processStickers(stickersList, stickersPathList);

            } else if (type.equals("nonsticker")) {
                // The duration arrives as a string extra, and a missing or non-numeric value
                // throws NumberFormatException.
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                command = intent.getStringArrayExtra("command");
                destination = intent.getStringExtra("destination");
                runCommand();
            } else if (type.equals("speed")) {
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                // Defaults to 1 when the extra is absent.
                speed = intent.getFloatExtra("speed", 1f);
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                speedVideo();
            } else if (type.equals("reverse")) {
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                command = intent.getStringArrayExtra("command");
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                runCommand();
            }
        }
        // The return value comes from Service, so restart behaviour follows the platform default.
        return super.onStartCommand(intent, flags, startId);
    }

    public class LocalBinder extends Binder {
        public FfmpegService getService() {
            return FfmpegService.this;
        }
    }

    private void runCommand() {
        // Converts seconds to microseconds in long math: 10 s gives 10000000.
        long duration = this.duration * 1000000L;

        FFmpegCmd.exec(command, duration, new CommandCallback(this));
    }

    public interface ServiceCallback {
    }

    /**
     * The activity must implement ServiceCallback, or the cast throws ClassCastException.
     */
    public void attachActivity(Activity activity) {
        callback = (ServiceCallback) activity;


    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    private void processStickers(List<StickerOverlay> stickers, ArrayList<String> stickersPathList) {
        // An empty list starts no job and leaves progress unchanged.
        if (stickers.size() > 0) {
            // The first sticker's video path is the source for the whole render.
            final a.f_2 builder = new a.f_2(stickers.get(0).getVideoPath());
            // Both runnables go to the same handler, which runs them in the order they were
            // posted, so every overlay is added to the builder before the render starts.
            handler.post(new StickerRunnable(this, stickers, stickersPathList, builder));

            handler.post(new StickersBatchRunnable(this, builder, stickers));
        }
    }



    private void speedVideo() {
        // Speed jobs report through SpeedCallback, and its success runnable reads destination for
        // the media scan.
        a.e_2.a(path, destination, speed, a.e_2.c_2.ALL, new SpeedCallback(this));
    }


}
