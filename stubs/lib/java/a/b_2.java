// Stand-in for the video-editing library's picture overlay: one picture drawn over a video.
package a;

public class b_2 {
    final String path;
    final float x, y, width, height;

    /** A picture scaled to width x height with its top-left corner at x,y in video pixels. */
    public b_2(String path, float x, float y, float width, float height, boolean animated) {
        this.path = path;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
