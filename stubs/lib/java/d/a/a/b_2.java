// Stand-in for the image-blur library's entry point: box-blurs a bitmap into an ImageView.
package d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import image.blur.core.BlurListener;

public class b_2 {
    /** Side of the copy that is blurred; the radius shrinks with the picture. */
    private static final int WORK_SIZE = 96;

    public static b_3 a(Context context) {
        return new b_3(context);
    }

    public static class b_3 {
        private final Context context;
        private int radius = 25;
        private BlurListener listener;

        b_3(Context context) {
            this.context = context;
        }

        /** Blur radius in the source bitmap's pixels. */
        public b_3 a(int radius) {
            this.radius = radius;
            return this;
        }

        public b_3 a(BlurListener listener) {
            this.listener = listener;
            return this;
        }

        /** Blurs bitmap now (on this thread). */
        public Result a(Bitmap bitmap) {
            float factor = Math.min(1f, (float) WORK_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            int w = Math.max(1, Math.round(bitmap.getWidth() * factor));
            int h = Math.max(1, Math.round(bitmap.getHeight() * factor));
            Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            int r = Math.max(1, Math.round(radius * factor / 3));
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, w, h, r, true);
                boxBlur(pixels, w, h, r, false);
            }
            small.setPixels(pixels, 0, w, 0, 0, w, h);
            return new Result(new BitmapDrawable(context.getResources(), small), listener);
        }
    }

    /** The blurred picture, waiting for its view. */
    public static class Result {
        private final BitmapDrawable blurred;
        private final BlurListener listener;

        Result(BitmapDrawable blurred, BlurListener listener) {
            this.blurred = blurred;
            this.listener = listener;
        }

        /** Shows the picture in view, then tells the listener. */
        public void a(ImageView view) {
            view.setImageDrawable(blurred);
            if (listener != null) {
                listener.onBlurred(blurred);
            }
        }
    }

    /** One box-blur pass along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                line[i] = px[horizontal ? l * w + i : i * w + l];
            }
            int a = 0, rd = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = line[Math.max(0, Math.min(len - 1, i))];
                a += c >>> 24;
                rd += (c >> 16) & 255;
                g += (c >> 8) & 255;
                b += c & 255;
            }
            int n = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                px[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (rd / n) << 16 | (g / n) << 8 | (b / n);
                int out = line[Math.max(0, i - r)];
                int in = line[Math.min(len - 1, i + r + 1)];
                a += (in >>> 24) - (out >>> 24);
                rd += ((in >> 16) & 255) - ((out >> 16) & 255);
                g += ((in >> 8) & 255) - ((out >> 8) & 255);
                b += (in & 255) - (out & 255);
            }
        }
    }
}
