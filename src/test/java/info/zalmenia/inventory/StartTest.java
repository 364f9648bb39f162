/*
 * Launches the home screen with one extra branch and prints the texts it shows. When the start.png
 * system property is set, it also draws the window into a bitmap and writes that as a PNG file.
 * The asserts then check the Sales text, the drawer's Settings entry and the pager's page count.
 */
package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program the way a launcher does: the activity the manifest names for MAIN/LAUNCHER.
 * The start command runs this test alone (see README): it prints what the home screen shows and,
 * with -Dstart.png=FILE, saves a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheHomePage() throws Exception {
        Enter.branch("North store");
        FragmentStatePagerSupport_Main home = (FragmentStatePagerSupport_Main) Nav.home();

        List<String> texts = Nav.texts(home.getWindow().getDecorView());
        System.out.println("The home screen shows: " + texts);
        // Without the property nothing is drawn or written. The native graphics mode is what makes
        // draw produce real pixels.
        String png = System.getProperty("start.png");
        if (png != null) {
            View root = home.getWindow().getDecorView();
            // The picture takes the decor view's laid-out size. PNG is lossless, so the quality of
            // 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream file = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("Saved " + png);
        }

        assertTrue(texts.contains("Sales"));
        ListView drawer = home.findViewById(R.id.slider_list);
        assertEquals("Settings", ((unnamed.ActionItem) drawer.getAdapter().getItem(4)).getTitle());
        // page "0" and one page per branch row
        assertEquals(3, home.pager.getAdapter().getCount());
    }
}
