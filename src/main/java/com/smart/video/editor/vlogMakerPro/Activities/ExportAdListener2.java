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
        new FfmpegRunner().run(exportDialog.holder.owner);


        // Stickers and savedPaths are matched by index, so savedPaths must hold at least as many
        // entries as stickers.
        for (int i = 0; i < exportDialog.holder.owner.stickers.size(); i++) {
            // Scale sticker geometry from the player view to the video's resolution.
            float ratioX = ((float) exportDialog.holder.owner.videoWidth / (float) exportDialog.holder.owner.simpleExoPlayerView.getWidth());
            // Example: a 1920-pixel-wide video shown in a 960-pixel view gives ratioX = 2. A view
            // of zero size gives an infinite ratio.
            float ratioY = ((float) exportDialog.holder.owner.videoHeight / (float) exportDialog.holder.owner.simpleExoPlayerView.getHeight());

            float width = ratioX * exportDialog.holder.owner.stickers.get(i).d();
            float height = ratioY * exportDialog.holder.owner.stickers.get(i).c();
            // Converts the sticker's centre to a top-left corner. Example: centre y = 100, ratioY
            // = 2 and height = 80 give y = 200 - 40 = 160.
            int y = (int) (ratioY * exportDialog.holder.owner.stickers.get(i).g().y - height / 2.0F);
            int x = (int) (ratioX * exportDialog.holder.owner.stickers.get(i).g().x - width / 2.0F);
            exportDialog.holder.owner.stickerItems.add(new StickerOverlay(exportDialog.holder.owner.savedPaths.get(i), x, y, exportDialog.holder.owner.filePath, filepath, width, height));
        }
        // Entries are appended to stickerItems, so repeated exports add onto the entries from
        // earlier runs.
        exportDialog.holder.owner.player.a();
        Intent intent = new Intent(exportDialog.holder.owner, ProgressBarActivity.class);
        intent.putExtra("type", "stickers");
        intent.putExtra("allStickers", exportDialog.holder.owner.stickerItems);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("stickersPathList", exportDialog.holder.owner.savedPaths);
        exportDialog.holder.owner.startActivity(intent);
    }
}
