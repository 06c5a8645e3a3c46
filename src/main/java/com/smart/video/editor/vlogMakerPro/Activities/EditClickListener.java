package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class EditClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    EditClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // While encoding is unfinished, the user is asked whether to keep the result; after a
        // failure there is none, and Yes goes home as No does. Once it is complete, the app goes
        // straight back to the picker.
        if (!activity.completed) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title("VEditor");
            dialogBuilder.content("Do you want to continue editing this video?");
            dialogBuilder.callback(new EditDialogCallback(this));
            dialogBuilder.positiveText("Yes");
            dialogBuilder.negativeText("No");
            dialogBuilder.show();
        } else {
            Intent intent = new Intent(activity, VideoPickerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
