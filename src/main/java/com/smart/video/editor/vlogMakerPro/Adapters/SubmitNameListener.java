/*
 * Handles Submit in the rename dialog by reading the typed name and the path at the tapped row,
 * then asking ConversionActivity to convert that path under the new name.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.content.DialogInterface;
import android.widget.EditText;

import com.smart.video.editor.vlogMakerPro.Activities.ConversionActivity;

class SubmitNameListener implements DialogInterface.OnClickListener {
    final NameEditClickListener listener;
    final EditText text;

    SubmitNameListener(NameEditClickListener nameEditClickListener, EditText editText) {
        this.listener = nameEditClickListener;
        this.text = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The text is read when the button is pressed, so an empty field passes an empty name.
        String newName = text.getText().toString();
        // The position is looked up now, not when the dialog opened.
        String path = listener.adapter.items.get(listener.holder.getAdapterPosition());
        ((ConversionActivity) listener.adapter.context).convert(path, newName);
    }
}
