/*
 * Starts HomeActivity under Robolectric with native graphics and waits for the sources list to
 * fill. It then prints the toolbar title, selected tab and source titles, checks them and saves a
 * PNG of the home screen. waitFor and sourceTitles are shared with the other app tests. Callers
 * lay the window out before reading titles, since a RecyclerView only has child rows after layout.
 */
package com.pritatra.newslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritatra.newslibrary.ui.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: App, then HomeActivity. Run alone it is the README's start command: it prints
 * what the home screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Runs the main looper until the condition holds, letting background work finish. */
    public static void waitFor(BooleanSupplier condition) {
        // Allows fifteen seconds overall. Each round idles the main looper so posted tasks run,
        // then sleeps 20 ms so background threads can deliver results.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the source titles the Sources tab shows. */
    public static List<String> sourceTitles(HomeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        // Only rows the RecyclerView has created are counted, so the result is empty if the list
        // is missing or has not been laid out.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.source_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void startShowsTheSourcesTabWithTheDefaultSources() throws Exception {
        // setup() takes the activity through create, start and resume, so loading has begun before
        // the wait.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            // Measure and layout run in every round because rows loaded since the previous pass
            // only appear after a new layout. Four titles means the default sources have arrived.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return sourceTitles(activity).size() >= 4;
        });
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        List<String> titles = sourceTitles(activity);
        System.out.println("Toolbar: " + toolbar.getTitle());
        System.out.println("Selected tab: " + navigation.getMenu().findItem(navigation.getSelectedItemId()).getTitle());
        System.out.println("Sources: " + titles);

        assertEquals(R.id.menu_item_home, navigation.getSelectedItemId());
        // The first row must be the first default source; the other title is only required
        // somewhere in the list.
        assertEquals("Example News", titles.get(0));
        assertTrue(titles.contains("Example Web"));

        // Drawing relies on the native graphics mode set on the class to produce pixels. The file
        // write fails if target/ does not exist.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File screenshot = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }
}
