/*
 * Opens a dialog that asks for the merged video's name. The one-line text field is prefilled with
 * a time-based default. Submit hands the field to MergeNameClickListener, which reads the name and
 * starts the merge, while cancel goes to CancelDialogListener.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class MergeNameButtonListener implements View.OnClickListener {
    final MergeActivity activity;

    MergeNameButtonListener(MergeActivity mergeActivity) {
        this.activity = mergeActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, so the field keeps 50 at each side and 100 below regardless of
        // screen density.
        layoutParams.setMargins(50, 0, 50, 100);
        EditText editText = new EditText(this.activity);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setLines(1);
        editText.setMaxLines(1);
        // The default uses whole seconds since the epoch. For example, 1234567890 ms gives
        // "merge_1234567", so two taps within the same second suggest the same name.
        editText.setText("merge_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, layoutParams);
        builder.setMessage("Set video name");
        builder.setTitle("Change Name");
        builder.setView(linearLayout);
        builder.setNegativeButton("cancel", new CancelDialogListener(this));
        // The EditText is passed along so the name is read only when Submit is pressed, picking up
        // any edits the user made.
        builder.setPositiveButton("Submit", new MergeNameClickListener(this, editText));
        builder.show();
    }
}
