package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.os.Environment;

import com.google.android.gms.ads.AdListener;
import com.smart.video.editor.vlogMakerPro.Models.FfmpegRunner;
import com.smart.video.editor.vlogMakerPro.Models.StickerOverlay;

/**
 * Runs the sticker export after the interstitial ad closes, so the export waits until the ad is
 * dismissed.
 */
class ExportAdListener2 extends AdListener {
    final ExportDialogClickListener exportDialog;

    ExportAdListener2(ExportDialogClickListener exportDialog){
        this.exportDialog = exportDialog;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        String videoName = this.exportDialog.editText.getText().toString();
        // The output name is the user's text plus "_<suffix>.mp4" in the VEditor folder on
        // external storage, as without an ad. An empty name yields "_<suffix>.mp4".
        String filepath = Environment.getExternalStorageDirectory().getPath() + "/VEditor/" + videoName + "_" + exportDialog.suffix + ".mp4";
        new FfmpegRunner().run(exportDialog.holder.outer);


        // Stickers and savedPaths are matched by index, so savedPaths must hold at least as many
        // entries as stickers.
        for (int i = 0; i < exportDialog.holder.outer.stickers.size(); i++) {
            // Scale sticker geometry from the player view to the video's resolution.
            float Ratio_X = ((float) exportDialog.holder.outer.videoWidth / (float) exportDialog.holder.outer.simpleExoPlayerView.getWidth());
            // Example: a 1920-pixel-wide video shown in a 960-pixel view gives Ratio_X = 2. A view
            // of zero size gives an infinite ratio.
            float Ratio_Y = ((float) exportDialog.holder.outer.videoHeight / (float) exportDialog.holder.outer.simpleExoPlayerView.getHeight());

            float width = Ratio_X * exportDialog.holder.outer.stickers.get(i).d();
            float height = Ratio_Y * exportDialog.holder.outer.stickers.get(i).c();
            // Converts the sticker's centre to a top-left corner. Example: centre y = 100, Ratio_Y
            // = 2 and height = 80 give y = 200 - 40 = 160.
            int y = (int) (Ratio_Y * exportDialog.holder.outer.stickers.get(i).g().y - height / 2.0F);
            int x = (int) (Ratio_X * exportDialog.holder.outer.stickers.get(i).g().x - width / 2.0F);
            exportDialog.holder.outer.stickerItems.add(new StickerOverlay(exportDialog.holder.outer.savedPaths.get(i), x, y, exportDialog.holder.outer.filePath, filepath, width, height));
        }
        // Entries are appended to stickerItems, so repeated exports add onto the entries from
        // earlier runs.
        exportDialog.holder.outer.player.a();
        Intent intent = new Intent(exportDialog.holder.outer, ProgressBarActivity.class);
        intent.putExtra("type", "stickers");
        intent.putExtra("allStickers", exportDialog.holder.outer.stickerItems);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("stickersPathList", exportDialog.holder.outer.savedPaths);
        exportDialog.holder.outer.startActivity(intent);
    }
}
