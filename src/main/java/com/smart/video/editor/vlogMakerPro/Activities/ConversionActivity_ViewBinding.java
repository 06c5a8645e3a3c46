/*
 * Binds the two views that ConversionActivity needs from the given layout into its fields, and
 * clears them in unbind(). The constructor must run on the inflated layout before those fields are
 * read. The ids must exist with matching view types, since the lookups are the required kind.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infinity.video.editor.vlogMakerPro.R;

public class ConversionActivity_ViewBinding implements Unbinder {
  private ConversionActivity target;

  public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backConversion, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConversionActivity target = this.target;
    // A second unbind() finds target already null and returns, so the fields are cleared only
    // once.
    if (target == null) {
      return;
    }
    this.target = null;

    target.recyclerView = null;
    target.backImg = null;
  }
}
