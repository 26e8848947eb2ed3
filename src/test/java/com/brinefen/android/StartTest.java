/*
 * Checks the manifest wiring under Robolectric. The application class must be
 * HostelHubApplication, and exactly BuisnessUnitList and ContactUs must answer the launcher
 * intent. Up on a screen must finish it.
 */
package com.brinefen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsTheApplicationAndBothScreensAndUpClosesAScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HostelHubApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A TreeSet sorts the activity names, so the comparison does not depend on the order in
        // which the package manager returns them.
        TreeSet<String> entries = new TreeSet<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertEquals("[" + BuisnessUnitList.class.getName() + ", " + ContactUs.class.getName() + "]", entries.toString());

        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // AppCompat routes the home item to onSupportNavigateUp because WebviewActivity enables
        // home-as-up.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
