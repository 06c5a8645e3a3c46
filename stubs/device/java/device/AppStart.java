// Stands in for a person starting the app on a device: tap the launcher icon, wait for the home
// screen, look at it. Run it with: mvn -q test -Dtest=AppStart
package device;

import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.video.editor.vlogMakerPro.Activities.VideoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Device.launch();
        System.out.println("launched: " + Device.current().getClass().getSimpleName());
        assertTrue("the home screen did not open",
                Device.runUntil(() -> Device.current() instanceof VideoPickerActivity, 10000));
        View content = Device.current().findViewById(android.R.id.content);
        System.out.println("home screen: " + Device.current().getClass().getSimpleName());
        print(content);
        File png = Device.snapshot(new File("target/home.png"));
        System.out.println("picture of the home screen: " + png.getAbsolutePath());
    }

    /** Each visible card with the texts inside it, and each other visible text. */
    private static void print(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof CardView) {
            StringBuilder texts = new StringBuilder();
            collect(v, texts);
            System.out.println("  card " + name(v) + ":" + texts);
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text " + name(v) + ": \"" + ((TextView) v).getText() + "\"");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static void collect(View v, StringBuilder texts) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.append(" \"").append(((TextView) v).getText()).append('"');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    private static String name(View v) {
        try {
            return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return v.getClass().getSimpleName();
        }
    }
}
