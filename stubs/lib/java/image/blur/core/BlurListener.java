// Stand-in for the image-blur library's listener: receives the blurred picture.
package image.blur.core;

import android.graphics.drawable.BitmapDrawable;

public interface BlurListener {
    void onBlurred(BitmapDrawable blurred);
}
