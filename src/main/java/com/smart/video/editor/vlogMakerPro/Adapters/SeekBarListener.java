/*
 * Stores the float value passed to a in the row holder and forwards it to the holder's manager,
 * while b and c do nothing.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import com.xw.repo.BubbleSeekBar;

/**
 * Position decides the clip: row 0 sets the first clip's volume and row 1 the second's; other
 * rows do nothing.
 */
class SeekBarListener implements BubbleSeekBar.OnProgressChangedListener {
    final SideBySideAdapter.ViewHolder holder;
    final SideBySideAdapter adapter;

    SeekBarListener(SideBySideAdapter.ViewHolder viewHolder, SideBySideAdapter sideBySideAdapter) {
        this.holder = viewHolder;
        this.adapter = sideBySideAdapter;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float f) {
        // Both checks run on every call, and any other position, including -1 for a row that is
        // being removed, matches neither.
        if (holder.getAdapterPosition() == 0) {
            holder.firstVolume = f;
            holder.manager.setFirstVolume(holder.firstVolume);
        }
        if (holder.getAdapterPosition() == 1) {
            holder.secondVolume = f;
            holder.manager.setSecondVolume(holder.secondVolume);
        }
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float f) {
    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int i, float f) {
    }

}
