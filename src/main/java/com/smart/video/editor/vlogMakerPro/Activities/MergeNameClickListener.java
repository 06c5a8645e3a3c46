/*
 * Runs when the merge-name dialog is submitted. It stores the typed name on MergeActivity and
 * finds the largest width and the largest height among the clip resolutions. It then asks the
 * activity to build the merge command for that frame. If a command was built, it opens
 * ProgressBarActivity with the command, total duration and output path.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;

class MergeNameClickListener implements DialogInterface.OnClickListener {
    final MergeNameButtonListener owner;
    final EditText input;

    MergeNameClickListener(MergeNameButtonListener owner, EditText editText) {
        this.owner = owner;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.outputName = this.input.getText().toString();
        ArrayList<Integer> widths = new ArrayList<>();
        ArrayList<Integer> heights = new ArrayList<>();
        // Each resolution is stored as "WIDTHxHEIGHT"
        for (int i = 0; i < this.owner.activity.resolutions.size(); i++) {
            String[] size = this.owner.activity.resolutions.get(i).split("x");
            widths.add(Integer.parseInt(size[0]));
            heights.add(Integer.parseInt(size[1]));
        }
        // Width and height are maximised separately. For example, 1280x720 and 720x1280 give a
        // 1280x1280 frame. An empty resolutions list makes Collections.max throw.
        int maxWidth = Collections.max(widths);
        int maxHeight = Collections.max(heights);
        this.owner.activity.buildMergeCommand(maxWidth, maxHeight);
        // buildMergeCommand decides whether command is set. When it stays null, nothing is
        // launched and the dialog is not dismissed here.
        if (this.owner.activity.command != null) {
            Intent intent = new Intent(this.owner.activity, ProgressBarActivity.class);
            intent.putExtra("duration", this.owner.activity.totalDuration);
            intent.putExtra("command", this.owner.activity.command);
            intent.putExtra("type", "nonsticker");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("destination", this.owner.activity.outputFile.getAbsolutePath());
            this.owner.activity.startActivity(intent);
            dialog.dismiss();
        }
    }
}
