/*
 * Shows a dialog asking for the output name before the audio export. Its single-line field is
 * prefilled with a name from the current time, and Submit hands the field to
 * IncreaseAudioNameSubmitListener, which stores the name and starts the export.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

class IncreaseAudioNameDialogListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    IncreaseAudioNameDialogListener(IncreaseAudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 50 left and right, 100 below the field.
        layoutParams.setMargins(50, 0, 50, 100);
        final EditText editText = new EditText(activity);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setLines(1);
        editText.setMaxLines(1);
        // The suffix is whole seconds since the epoch; for 12,345,678 ms the division gives 12345,
        // so the default is vaudio_12345.
        editText.setText("vaudio_"+Long.valueOf(System.currentTimeMillis() / 1000).toString());
        layout.addView(editText, layoutParams);

        alertDialog.setMessage("Set video name");
        alertDialog.setTitle("Change Name");
        alertDialog.setView(layout);
        alertDialog.setNegativeButton("cancel", new IncreaseAudioNameCancelListener(this));
        // The submit listener keeps the EditText so it reads the text at the moment Submit is
        // pressed.
        alertDialog.setPositiveButton("Submit", new IncreaseAudioNameSubmitListener(this,editText));
        alertDialog.show();
    }
}
