/*
 * On click, shows the interstitial if one is loaded and leaves the export to ExportAdListener2.
 * Otherwise it requests a new ad and exports at once. That path runs FfmpegRunner, converts each
 * sticker into a StickerOverlay in video pixel coordinates, calls the player's a(), and starts
 * ProgressBarActivity with type "stickers" and both lists.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.smart.video.editor.vlogMakerPro.Models.FfmpegRunner;
import com.smart.video.editor.vlogMakerPro.Models.StickerOverlay;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;

class ExportDialogClickListener implements DialogInterface.OnClickListener {
	final EditText editText;
	final String suffix;
	final StickersActivity.ApplyStickersTask holder;

	ExportDialogClickListener(StickersActivity.ApplyStickersTask holder, EditText editText, String suffix) {
		this.holder = holder;
		this.editText = editText;
		this.suffix = suffix;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (holder.owner.interstitialAd.isLoaded()) {
			holder.owner.interstitialAd.show();
			// The listener is attached right after show(), so the close event of this ad goes to
			// ExportAdListener2.
			holder.owner.interstitialAd.setAdListener(new ExportAdListener2(this));
		} else {
			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(holder.owner))
					.build();

			holder.owner.interstitialAd.loadAd(adRequest);

			String name = editText.getText().toString();
			// For example, name "clip" with suffix "x" gives VEditor/clip_x.mp4 under external
			// storage. Every overlay gets this same savePath.
			String savePath = Environment.getExternalStorageDirectory().getPath() + "/VEditor/" + name + "_" + suffix + ".mp4";
			new FfmpegRunner().run(holder.owner);

			// savedPaths must have an entry for each sticker index, because it is read with the
			// same i.
			for (int i = 0; i < holder.owner.stickers.size(); i++) {

				// map sticker bounds from the player view to video pixel coordinates
				float scale_W  = (float) holder.owner.videoWidth /  holder.owner.simpleExoPlayerView.getWidth();
				// For example, videoWidth 1920 on a view 960 wide gives scale_W 2.0. With d() at
				// 100 and g().x at 300, stickerWidth is 200 and x is 600 minus 100, which is 500.
				float scale_H  = (float) holder.owner.videoHeight /  holder.owner.simpleExoPlayerView.getHeight();

				float stickerWidth =  holder.owner.stickers.get(i).d() * scale_W;
				float stickerHeight =  holder.owner.stickers.get(i).c() * scale_H;
				// The scaled g() point minus half the scaled size is truncated toward zero by the
				// int cast.
				int y = (int) ( holder.owner.stickers.get(i).g().y * scale_H - stickerHeight / 2);
				int x = (int) ( holder.owner.stickers.get(i).g().x * scale_W - stickerWidth / 2);
				holder.owner.stickerItems.add(new StickerOverlay(holder.owner.savedPaths.get(i), x, y, holder.owner.filePath, savePath, stickerWidth, stickerHeight));
			}
			holder.owner.player.a();
			Intent intent = new Intent(holder.owner, ProgressBarActivity.class);
			intent.putExtra("type", "stickers");
			intent.putExtra("allStickers", holder.owner.stickerItems);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("stickersPathList", holder.owner.savedPaths);
			holder.owner.startActivity(intent);
		}
	}
}
