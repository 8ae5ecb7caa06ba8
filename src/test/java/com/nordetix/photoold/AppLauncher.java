package com.nordetix.photoold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nordetix.photooldc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.HostsServer;

/**
 * The README's start: serves the app's outside hosts, launches the app as the launcher does and
 * saves a PNG of each page under target/screens. Not part of the test run (its name matches no
 * test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The pages' arrows blink for ever: frames wait for the clock instead of moving it.
        ShadowChoreographer.setPaused(true);
        // The app's outside hosts, reached through the http proxy setting in surefire's argLine.
        HostsServer hosts = HostsServer.start(Integer.getInteger("stub.port"), new File("stubs/data"));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().visible().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_main);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File file = new File(screens, "page_" + page + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("page " + page + ": " + file.getAbsolutePath());
        }
        hosts.stop();
    }
}
