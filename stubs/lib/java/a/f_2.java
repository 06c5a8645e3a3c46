// Stand-in for the video-editing library's video description: a video and the pictures over it.
package a;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    final String videoPath;
    final List<b_2> overlays = new ArrayList<>();

    public f_2(String videoPath) {
        this.videoPath = videoPath;
    }

    public void a(b_2 overlay) {
        overlays.add(overlay);
    }
}
