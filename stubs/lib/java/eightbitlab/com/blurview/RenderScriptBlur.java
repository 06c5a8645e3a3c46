// Stand-in for BlurView's RenderScriptBlur algorithm: a marker; no rendering here.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    public RenderScriptBlur(Context context) {
    }
}
