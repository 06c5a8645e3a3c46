/*
 * Shows each VideoItem's bitmap beside an options button and a BubbleSeekBar. Each holder wires
 * the button to ClipClickListener and the bar to SeekBarListener, both given the holder and this
 * adapter. Each holder also keeps a VolumeManager obtained from getInstance and two float volume
 * fields.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.smart.video.editor.vlogMakerPro.Models.VolumeManager;
import com.smart.video.editor.vlogMakerPro.Models.VideoItem;

import com.infinity.video.editor.vlogMakerPro.R;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;

public class SideBySideAdapter extends RecyclerView.Adapter<SideBySideAdapter.ViewHolder> {
    public Context context;
    public ArrayList<VideoItem> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView buttonOptions;
        VolumeManager manager = VolumeManager.getInstance();
        float firstVolume;
        float secondVolume;
        BubbleSeekBar seekBar;
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            // Binding has to come first, because the next lines dereference buttonOptions and
            // seekBar, which stay null until bind fills them.
            ButterKnife.bind(this, view);
            this.buttonOptions.setOnClickListener(new ClipClickListener(this,SideBySideAdapter.this));
            // The seek bar's config is adjusted through its builder before the progress listener
            // is attached.
            BubbleConfigBuilder builder = this.seekBar.getConfigBuilder();
            builder.b(0.0f);
            builder.a(1.0f);
            builder.c();
            builder.b();
            builder.a();
            this.seekBar.setOnProgressChangedListener(new SeekBarListener(this,SideBySideAdapter.this));
        }
    }

    public SideBySideAdapter(Context ctx, ArrayList<VideoItem> list) {
        this.items = list;
        this.context = ctx;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Only the bitmap changes per row; the seek bar and options button are set up once in the
        // holder's constructor.
        holder.iv_image.setImageBitmap(this.items.get(i).getBitmap());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row inflates side_by_side_item_new without attaching
        // it to the parent.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_by_side_item_new, viewGroup, false));
    }
}
