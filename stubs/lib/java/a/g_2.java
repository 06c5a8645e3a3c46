// Stand-in for the video-editing library's job listener.
package a;

/** Job events, reported on the worker thread. */
public interface g_2 {
    /** The job failed. */
    void a();

    void onSuccess();

    /** Progress, a fraction from 0 to 1. */
    void a(float progress);
}
