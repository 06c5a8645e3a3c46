/*
 * Opens a dialog asking for the trimmed video's name. The one-line field is prefilled with a
 * time-based default. Submit passes the field to TrimNameClickListener, which reads the name and
 * starts the trim, while cancel goes to CancelDialogClickListener.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class TrimNameButtonListener implements View.OnClickListener {
    final TrimActivity activity;

    TrimNameButtonListener(TrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 50 on each side and 100 below, whatever the screen density.
        layoutParams.setMargins(50, 0, 50, 100);
        EditText editText = new EditText(this.activity);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setLines(1);
        editText.setMaxLines(1);
        // The default uses whole seconds since the epoch. For example, 1234567890 ms gives
        // "trim_1234567", so repeated taps in one second suggest the same name.
        editText.setText("trim_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, layoutParams);
        builder.setMessage("Set video name");
        builder.setTitle("Enter Video name");
        builder.setView(linearLayout);
        builder.setNegativeButton("cancel", new CancelDialogClickListener(this));
        // The EditText itself is handed over, so the name is read when Submit is pressed rather
        // than when the dialog opens.
        builder.setPositiveButton("Submit", new TrimNameClickListener(this, editText));
        builder.show();
    }
}
