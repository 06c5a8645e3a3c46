// Stand-in for the sticker library's DrawableSticker: a sticker showing a drawable.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable e() {
        return drawable;
    }
}
