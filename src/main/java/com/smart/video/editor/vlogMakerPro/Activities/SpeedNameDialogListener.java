/*
 * Shows the name dialog for the speed export. It has a single-line field prefilled with a
 * time-based default, and its Submit listener gets that field so the typed name can reach the ad
 * or export path.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

class SpeedNameDialogListener implements View.OnClickListener {
    final SpeedActivity activity;

    SpeedNameDialogListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pixel margins: 50 on each side and 100 below the field.
        layoutParams.setMargins(50, 0, 50, 100);
        final EditText editText = new EditText(activity);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setLines(1);
        editText.setMaxLines(1);
        // Seconds since the epoch by integer division; 12,345,678 ms gives video_12345.
        editText.setText("video_"+Long.valueOf(System.currentTimeMillis() / 1000).toString());
        layout.addView(editText, layoutParams);

        alertDialog.setMessage("Set video name");
        alertDialog.setTitle("Enter Name");
        alertDialog.setView(layout);
        alertDialog.setNegativeButton("cancel", new SpeedNameCancelListener(this));
        // The submit listener gets both this listener and the field, so it can reach SpeedActivity
        // and read the name later.
        alertDialog.setPositiveButton("Submit", new SpeedNameSubmitListener(this,editText));
        alertDialog.show();
    }
}
