/*
 * Handles a choice from a clip's options dialog on the side-by-side screen. "Play" opens the clip
 * in VideoViewActivity, "Delete" removes it from the list, the adapter and inputPaths, and any
 * other label does nothing.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import com.smart.video.editor.vlogMakerPro.Models.VideoItem;

class VideoOptionsDialogListener implements DialogInterface.OnClickListener {
   VideoOptionsDialogListener(SideBySideActivity activity, CharSequence[] items, VideoItem item, ArrayList list, int position){ this.activity = activity; this.items=items;
                this.item=item;
                this.list=list;
                this.position=position;}
   final SideBySideActivity activity; final CharSequence[] items; final VideoItem item; final ArrayList list; final int position;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The match needs the element to equal the label exactly, so a label with different
        // spelling or case falls through both branches.
        if (items[which].equals("Play")) {
            Intent intent = new Intent(activity, VideoViewActivity.class);
            intent.putExtra("uri", this.item.getUri().toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (items[which].equals("Delete")) {
            // list and inputPaths must stay index-aligned, since both are cut at position.
            VideoItem videoModel = (VideoItem) list.get(position);
            list.remove(videoModel);
            activity.videoAdapter.notifyItemRemoved(position);
            activity.inputPaths.remove(position);
        }
    }
}
