/*
 * Builds and shows the naming dialog for the side-by-side export. The dialog holds a one-line text
 * field prefilled with a time-based default name, a cancel button, and a submit button that hands
 * the field to SideBySideNameSubmitListener.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class SideBySideNameDialogListener implements View.OnClickListener {
   SideBySideNameDialogListener(SideBySideActivity activity){ this.activity = activity; }
   final SideBySideActivity activity;

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                 activity);

        LinearLayout layout = new LinearLayout( activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams linlaHeaderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels: 50 on the left and right, and 100 below the field.
        linlaHeaderParams.setMargins(50, 0, 50, 100);

        EditText nameField = new EditText( activity);
        nameField.setLayoutParams(linlaHeaderParams);
        nameField.setGravity(Gravity.TOP | Gravity.START);
        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        nameField.setLines(1);
        nameField.setMaxLines(1);

        // The value is in seconds since the epoch, so the default name changes once per second,
        // and two dialogs opened within the same second get the same text.
        long curtime = System.currentTimeMillis() / 1000;
        nameField.setText("side_" + Long.valueOf(curtime).toString());

        layout.addView(nameField, linlaHeaderParams);

        builder.setMessage("New Name ");
        builder.setTitle("Change video name");

        builder.setView(layout);

        // Passing this lets both buttons reach the activity through owner.activity.
        builder.setNegativeButton("cancel", new SideBySideNameCancelListener(this));

        builder.setPositiveButton("Submit", new SideBySideNameSubmitListener(this, nameField));
        builder.show();


    }
}
