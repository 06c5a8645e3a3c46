package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;
import android.widget.Toast;

/**
 * Reads the current stickers from the sticker view into the activity. It starts ApplyStickersTask
 * with them only if there is at least one; otherwise it shows a toast.
 */
class StickersExportClickListener implements View.OnClickListener {
    final StickersActivity activity;

    StickersExportClickListener(StickersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickers = activity.stickerView.getStickers();
        if (activity.stickers.size() > 0) {
            activity.new ApplyStickersTask(activity.stickers).execute();
        } else {
            Toast.makeText(activity.getApplicationContext(),"You must add atleast one sticker",Toast.LENGTH_LONG).show();
        }
    }
}
