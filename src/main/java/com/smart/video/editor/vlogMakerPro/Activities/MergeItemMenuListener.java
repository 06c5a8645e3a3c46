/*
 * Handles a choice from the per-clip menu on the merge screen. "Play" opens the selected clip in
 * VideoViewActivity. "Delete" removes the clip at the stored position from the shared list,
 * notifies the activity's adapter, and drops the matching entry from activity.paths.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import com.smart.video.editor.vlogMakerPro.Models.VideoItem;

class MergeItemMenuListener implements DialogInterface.OnClickListener {
    final MergeActivity activity;
    /**
     * Raw list shared with MergeActivity's adapter, and position indexes into it. Entries here and
     * in activity.paths must stay index-aligned.
     */
    final ArrayList list;
    final int position;
    final VideoItem selectedMedia;
     final  CharSequence[] items;

    MergeItemMenuListener(MergeActivity activity, CharSequence[] items, VideoItem selectedMedia, ArrayList list, int position) {
        this.activity = activity;
        this.items = items;
        this.selectedMedia = selectedMedia;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Labels are matched by exact text, so only "Play" and "Delete" trigger work; any other
        // label does nothing.
        if (this.items[which].equals("Play")) {
            Intent intent = new Intent(this.activity, VideoViewActivity.class);
            intent.putExtra("uri", this.selectedMedia.getUri());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } else if (this.items[which].equals("Delete")) {
            // With position 2, the third clip leaves the list, the adapter is told row 2 went
            // away, and the third path is removed, keeping both lists aligned.
            VideoItem mediaItem = (VideoItem) this.list.get(this.position);
            this.list.remove(mediaItem);
            this.activity.adapter.notifyItemRemoved(this.position);
            this.activity.paths.remove(this.position);
        }
    }
}
