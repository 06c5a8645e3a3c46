package app.ui.density;

import android.content.Context;

// DP转像素
public class DensityUtils {

	/**
	 * Scale is horizontal physical dpi over 160, e.g. xdpi 320 gives 2.0.
	 */
	private static float getDensity(Context context) {
		return context.getResources()
				.getDisplayMetrics().xdpi / 160.0f;
	}

	/**
	 * Rounds to nearest pixel: 3dp at scale 1.5 gives 5.
	 */
	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * getDensity(context));
	}

}
