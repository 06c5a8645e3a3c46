/*
 * Marks a failed command job by setting the service's progress to -1, a value outside the 0 to 100
 * range used otherwise.
 */
package com.smart.video.editor.vlogMakerPro.Services;

class CommandErrorRunnable implements Runnable {
    final CommandCallback callback;

    CommandErrorRunnable(CommandCallback commandCallback) {
        this.callback = commandCallback;
    }

    @Override
    public void run() {
        callback.service.progress.setValue(-1);
    }
}
