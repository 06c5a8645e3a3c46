/*
 * Calls the held MergeActivity's pickVideo each time the attached view is clicked.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class MergeClickListener implements View.OnClickListener {

	final MergeActivity activity;

	MergeClickListener(MergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pickVideo();
	}

}
