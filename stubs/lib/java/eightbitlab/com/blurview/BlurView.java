// Stand-in for BlurView: a frame that keeps its blur settings; it renders no blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private ViewGroup root;
    private Drawable frameClearDrawable;
    private RenderScriptBlur algorithm;
    private float radius;
    private boolean hasFixedTransformationMatrix;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the settings: the view whose content is blurred. */
    public BlurView a(ViewGroup root) {
        this.root = root;
        return this;
    }

    /** The drawable painted under the blurred content. */
    public BlurView a(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    public BlurView a(RenderScriptBlur algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    /** The blur radius. */
    public BlurView a(float radius) {
        this.radius = radius;
        return this;
    }

    /** Whether the blurred content's transformation stays fixed. */
    public BlurView b(boolean hasFixedTransformationMatrix) {
        this.hasFixedTransformationMatrix = hasFixedTransformationMatrix;
        return this;
    }
}
