/*
 * Makes a click on the attached view run the held MergeActivity's onBackPressed, so the view acts
 * like the system back key.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

	final MergeActivity activity;

	BackPressClickListener(MergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
