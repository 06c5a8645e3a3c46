/*
 * Handles Submit in the name dialog: stores the typed name, builds the command, stops the music,
 * and starts ProgressBarActivity with the duration, command, a nonsticker type and the destination
 * path.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class IncreaseAudioNameSubmitListener implements DialogInterface.OnClickListener {
    final IncreaseAudioNameDialogListener nameDialogListener;
    final EditText nameInput;

    IncreaseAudioNameSubmitListener(IncreaseAudioNameDialogListener nameDialogListener, EditText nameInput){
        this.nameDialogListener = nameDialogListener;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        nameDialogListener.activity.outputName = nameInput.getText().toString();
        // The command is built from the name before ffmpegCommand and outputFile are read into the
        // extras below, so this call must come first.
        nameDialogListener.activity.buildFfmpegCommand(nameDialogListener.activity.outputName);
        Intent intent = new Intent(nameDialogListener.activity, ProgressBarActivity.class);
        nameDialogListener.activity.musicPlayer.stop();
        intent.putExtra("duration", nameDialogListener.activity.videoDuration);
        intent.putExtra("command", nameDialogListener.activity.ffmpegCommand);
        intent.putExtra("type", "nonsticker");
        intent.putExtra("destination", nameDialogListener.activity.outputFile.getAbsolutePath());
        nameDialogListener.activity.startActivity(intent);
        // The activity is finished after launching, so leaving ProgressBarActivity does not return
        // here.
        nameDialogListener.activity.finish();
        dialogInterface.dismiss();
    }
}
