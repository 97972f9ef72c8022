/*
 * Resolves the launcher activity the way the system would, from the package manager, builds it
 * with the launch intent, and checks that all five main-menu buttons carry their expected labels
 * and are visible.
 */
package com.tallatra.emfdetector.emfmeter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher activity, found from the manifest's MAIN/LAUNCHER intent, shows the main menu. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so another installed launcher cannot be
        // picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        // If no activity matches, info is null and this line throws; asSubclass fails if the named
        // class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);

        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        String[] words = {"Start", "Tips & Tricks", "Share", "More Apps", "Rate Us"};
        // ids and words are read in pairs by index.
        int[] ids = {R.id.start_btn, R.id.btn_instruction, R.id.share_btn, R.id.btn_more, R.id.btn_rateus};
        for (int i = 0; i < ids.length; i++) {
            Button button = menu.findViewById(ids[i]);
            assertEquals(words[i], button.getText().toString());
            assertEquals(View.VISIBLE, button.getVisibility());
        }
    }
}
