/*
 * Publishes the progress of a command job as a whole percentage and logs both that percentage and
 * the raw value.
 */
package com.smart.video.editor.vlogMakerPro.Services;

import android.util.Log;

class CommandProgressRunnable implements Runnable {
    final CommandCallback callback;
    final float percent;

    CommandProgressRunnable(CommandCallback commandCallback, float f) {
        this.callback = commandCallback;
        this.percent = f;
    }

    @Override
    public void run() {
        // The cast truncates, so 0.429 becomes 42.
        callback.service.progress.setValue((int) (percent * 100));
        Log.d("mypercentage", "" + (int) (percent * 100));
        Log.d("onlyprogress", "" + percent);
    }
}
