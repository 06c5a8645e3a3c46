/*
 * Tests the two join screens opened from the home screen's Add Video dialog, side by side at row 0
 * and merge at row 1. The helpers chain one flow: join opens a screen, add answers the file picker
 * and waits for the clip to load, and save submits the name dialog, then waits for the processing
 * screen to finish and returns its output file. Results are checked both on the screen's lists and
 * on the ffmpeg arguments it built, and the output is probed with real ffmpeg through Clips.
 * delete and drag work the clip grid by its options menu and by synthetic touches.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Clips;
import com.xw.repo.BubbleSeekBar;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

/** Join two videos side by side, and several end to end, from the home screen's "Add Video" card. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {

    /** The home screen's "Add Video" card, then the join option at the given row of its dialog. */
    private static <T extends Activity> T join(VideoPickerActivity home, int option, Class<T> screen) {
        home.addVideoCard.performClick();
        Device.pump();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The option row is clicked through its view holder so the dialog records the selection
        // before the positive button opens the screen.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(option).itemView.performClick();
        return Clips.open(dialog.getActionButton(DialogAction.POSITIVE), screen);
    }

    /** Taps the add button answered with the file, and waits until the screen holds count clips. */
    private static void add(View addButton, File video, IntSupplier clips, int count) {
        Device.willPick(video);
        addButton.performClick();
        // Clips load asynchronously, so the loop runs for up to 10 s until the screen holds count
        // clips.
        assertTrue(Device.runUntil(() -> clips.getAsInt() == count, 10000));
    }

    /** Save → name dialog → Submit. */
    private static void submit(View saveButton) {
        saveButton.performClick();
        Device.pump();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.pump();
    }

    /** Submit, then the output file once the processing screen has finished. */
    private static File save(View saveButton) {
        submit(saveButton);
        // The processing screen may take up to 10 s to appear; after that the finished card may
        // take up to 60 s.
        assertTrue(Device.runUntil(() -> Device.current() instanceof ProgressBarActivity, 10000));
        ProgressBarActivity progress = (ProgressBarActivity) Device.current();
        assertTrue(Device.runUntil(() -> progress.cardView.getVisibility() == View.VISIBLE, 60000));
        // A finished job shows progress 100.
        assertEquals(100, progress.circularProgressBar.getProgress());
        return new File(progress.outputPath);
    }

    /** Picks "Delete" in the options of the clip at position. */
    private static void delete(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.buttonOptions).performClick();
        Device.pump();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Device.pump();
    }

    /** Drags the clip at from sideways onto the clip at to: a quick finger on the grid, each move past the touch slop. */
    private static void drag(RecyclerView grid, int from, int to) {
        View a = grid.findViewHolderForAdapterPosition(from).itemView;
        View b = grid.findViewHolderForAdapterPosition(to).itemView;
        // Both points lie on the source row's vertical middle, so the move is purely sideways.
        float y = a.getTop() + a.getHeight() / 2f;
        float x0 = a.getLeft() + a.getWidth() / 2f;
        // Past the neighbour's middle, as far as a finger goes before the helper lets them swap.
        float x1 = b.getLeft() + b.getWidth() * (to > from ? 0.75f : 0.25f);
        // Events share one down time and advance 40 ms per move (40, 80, 120, 160), then lift at
        // 180 ms.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Each of the four moves covers a quarter of x1 - x0; for from 100 and target 300 they
            // land at 150, 200, 250, 300.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y, 0));
            // The grid's layout is allowed to settle between moves so each swap is placed before
            // the next move.
            Device.runUntil(() -> !grid.isLayoutRequested(), 1000);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP, x1, y, 0));
        // Waits for the swap animation to end before positions are read.
        Device.runUntil(() -> !grid.isAnimating(), 2000);
    }

    private static BubbleSeekBar volumeBar(SideBySideActivity screen, int position) {
        // The row's BubbleSeekBar sets that clip's volume.
        return screen.recyclerview.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.seekbar);
    }

    @Test
    public void sideBySidePutsBothPicturesInOneWideFrame() {
        File left = Clips.video("left", 320, 240, 3, true);
        File right = Clips.video("right", 160, 300, 2, true);
        SideBySideActivity screen = join(Clips.pick(left), 0, SideBySideActivity.class);
        add(screen.addvideo, right, () -> screen.clips.size(), 2);
        assertEquals(1f, volumeBar(screen, 0).getProgressFloat(), 0f);
        // The second clip is halved while the first stays at the default 1.
        volumeBar(screen, 1).setProgress(0.5f);

        File out = save(screen.save);
        List<String> cmd = Arrays.asList(screen.ffmpegArgs);
        // The first five arguments are the two inputs in pick order; argument 6 holds the filter
        // graph.
        assertEquals(Arrays.asList("ffmpeg", "-i", left.getPath(), "-i", right.getPath()), cmd.subList(0, 5));
        // [n:1] is each input's stream 1, so the volumes are applied to the sound of each clip.
        assertTrue(cmd.get(6).contains("[0:1]volume=1.0[a1]; [1:1]volume=0.5[a2]"));
        assertTrue(out.getName().startsWith("side_"));
        // Width of the first plus the second, the taller height, and the mixed sound.
        assertEquals("video\n480\n300\naudio", Clips.probe(out, "stream=codec_type,width,height"));
        // The output lasts as long as the longer input, 3 s, within 0.3 s.
        assertEquals(3, Clips.seconds(out), 0.3);

        // The next join's bars open at 1 again, and untouched they mix both clips at 1.
        SideBySideActivity again = join(Clips.pick(left), 0, SideBySideActivity.class);
        add(again.addvideo, right, () -> again.clips.size(), 2);
        assertEquals(1f, volumeBar(again, 1).getProgressFloat(), 0f);
        save(again.save);
        // Nothing is carried over from the previous join: both volumes are 1.0 again.
        assertTrue(again.ffmpegArgs[6].contains("[0:1]volume=1.0[a1]; [1:1]volume=1.0[a2]"));
    }

    @Test
    public void endToEndPlaysTheClipsOneAfterAnotherInTheDraggedOrder() {
        // Lengths 2, 3 and 2 s, so joined end to end the output lasts 7 s.
        File a = Clips.video("a", 320, 240, 2, true);
        File b = Clips.video("b", 160, 200, 3, true);
        File c = Clips.video("c", 320, 240, 2, true);
        MergeActivity screen = join(Clips.pick(a), 1, MergeActivity.class);
        add(screen.addvideo, b, () -> screen.items.size(), 2);
        add(screen.addvideo, c, () -> screen.items.size(), 3);
        // Drag the middle clip onto its right-hand neighbour: the two swap on the screen.
        RecyclerView grid = screen.recyclerView;
        // The views are kept so their positions can be compared after the drag.
        View middle = grid.findViewHolderForAdapterPosition(1).itemView;
        View last = grid.findViewHolderForAdapterPosition(2).itemView;
        drag(grid, 1, 2);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(last.getLeft() < middle.getLeft());
        // The moved view now sits at adapter position 2, left of it is the old last row, and no
        // row is lost.
        assertEquals(2, grid.getChildAdapterPosition(middle));

        File out = save(screen.save);
        // The inputs begin at argument 2 and follow the screen order a, c, b, not the pick order.
        assertEquals(Arrays.asList("-i", a.getPath(), "-i", c.getPath(), "-i", b.getPath()),
                Arrays.asList(screen.command).subList(2, 8));
        assertTrue(out.getName().startsWith("merge_"));
        assertEquals(7, Clips.seconds(out), 0.3);
    }

    @Test
    public void deleteDropsTheClipAndItsPathTogether() {
        File a = Clips.video("a", 320, 240, 2, true);
        File b = Clips.video("b", 320, 240, 2, true);
        VideoPickerActivity home = Clips.pick(a);
        SideBySideActivity side = join(home, 0, SideBySideActivity.class);
        add(side.addvideo, b, () -> side.clips.size(), 2);
        // Deleting row 0 removes the picked clip, so only b remains on screen and in inputPaths.
        delete(side.recyclerview, 0);
        assertEquals(1, side.clips.size());
        assertEquals(Arrays.asList(b.getPath()), side.inputPaths);

        side.onBackPressed();
        Device.pump();
        MergeActivity merge = join(home, 1, MergeActivity.class);
        // Merge lists become a, b, a; deleting row 1 leaves a twice, and paths stays in step with
        // items.
        add(merge.addvideo, b, () -> merge.items.size(), 2);
        add(merge.addvideo, a, () -> merge.items.size(), 3);
        delete(merge.recyclerView, 1);
        assertEquals(Arrays.asList(a.getPath(), a.getPath()), merge.paths);
        assertEquals(merge.paths, Arrays.asList(merge.items.get(0).getPath(), merge.items.get(1).getPath()));
    }

    @Test
    public void refusesAJoinOfOneAndClipsPastTheLimit() throws Exception {
        File a = Clips.video("a", 320, 240, 2, true);
        VideoPickerActivity home = Clips.pick(a);
        SideBySideActivity side = join(home, 0, SideBySideActivity.class);
        // With one clip, submit only toasts.
        submit(side.save);
        assertEquals("Please upload second video", ShadowToast.getTextOfLatestToast());
        // The same file may be added twice; a third add is refused.
        add(side.addvideo, a, () -> side.clips.size(), 2);
        side.addvideo.performClick();
        Device.pump();
        assertEquals("Only allowed to upload two videos", ShadowToast.getTextOfLatestToast());

        // The back button returns to the same home activity.
        side.back.performClick();
        Device.pump();
        assertTrue(Device.current() == home);
        MergeActivity merge = join(home, 1, MergeActivity.class);
        submit(merge.save);
        assertEquals("Please upload a second video", ShadowToast.getTextOfLatestToast());
        assertTrue(Device.current() == merge);
        // An mp4 with sound and no picture has no size to join at.
        File song = Clips.audio("song", 2);
        File noPicture = new File(song.getPath().replace(".mp3", ".mp4"));
        // ffmpeg converts the mp3 into an mp4 holding only sound.
        new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", song.getPath(), noPicture.getPath()).start().waitFor();
        Device.willPick(noPicture);
        merge.addvideo.performClick();
        Device.pump();
        assertEquals("File format is not supported", ShadowToast.getTextOfLatestToast());
        // The refused file adds neither an item nor a resolution.
        assertEquals(1, merge.items.size());
        assertEquals(Arrays.asList("320x240"), merge.resolutions);
        // Four more adds bring the list to 5, the limit; the sixth pick is refused.
        for (int n = 2; n <= 5; n++) {
            add(merge.addvideo, a, () -> merge.items.size(), n);
        }
        Device.willPick(a);
        merge.addvideo.performClick();
        Device.pump();
        assertEquals("You can only merge 5 videos in free version", ShadowToast.getTextOfLatestToast());
        assertEquals(5, merge.items.size());
    }
}
