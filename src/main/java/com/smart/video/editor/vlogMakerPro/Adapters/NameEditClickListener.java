/*
 * Builds and shows a dialog that asks for a new name for the tapped format row. Cancel only closes
 * it, while Submit passes the typed text and the row's entry to ConversionActivity.convert through
 * SubmitNameListener.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class NameEditClickListener implements View.OnClickListener {
    final FormatAdapter.FormatViewHolder holder;
    final FormatAdapter adapter;

    NameEditClickListener(FormatAdapter.FormatViewHolder formatViewHolder, FormatAdapter formatAdapter) {
        this.holder = formatViewHolder;
        this.adapter = formatAdapter;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
        LinearLayout dialogLayout = new LinearLayout(adapter.context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp: 50 on the left and right and 100 below the field.
        editParams.setMargins(50, 0, 50, 100);

        EditText nameEdit = new EditText(adapter.context);
        nameEdit.setLayoutParams(editParams);
        nameEdit.setGravity(Gravity.TOP | Gravity.START);
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The two line settings together keep the field to a single line.
        nameEdit.setLines(1);
        nameEdit.setMaxLines(1);
        dialogLayout.addView(nameEdit, editParams);

        dialog.setMessage("New Name ");
        dialog.setTitle("Change video name");
        dialog.setView(dialogLayout);
        dialog.setNegativeButton("Cancel", new DismissDialogListener(this));
        // The EditText is handed over so that its text is read only when Submit is pressed.
        dialog.setPositiveButton("Submit", new SubmitNameListener(this, nameEdit));
        dialog.show();
    }
}
