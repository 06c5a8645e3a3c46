package app.ui.density;

import android.content.Context;

// DP转像素
public class DensityUtils {

	/**
	 * The display's logical density: dpi bucket over 160, e.g. 320 gives 2.0.
	 */
	private static float getDensity(Context context) {
		return context.getResources()
				.getDisplayMetrics().density;
	}

	/**
	 * Rounds to nearest pixel: 3dp at scale 1.5 gives 5.
	 */
	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * getDensity(context));
	}

}
