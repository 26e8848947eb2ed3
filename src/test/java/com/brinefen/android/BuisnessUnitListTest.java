/*
 * Robolectric tests of the BuisnessUnitList screen against the stub database. Each test starts the
 * activity and drains the main looper so that the stub's posted read delivers its result. It then
 * checks the rows, the toasts, the dialog and the PDF screen that a tap opens. Temp database files
 * are set per test and reset afterwards.
 */
package com.brinefen.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BuisnessUnitListTest {

    /**
     * Clearing the property after each test makes the stub fall back to stubs/database.json.
     */
    @After
    public void useSampleData() {
        System.clearProperty("firebase.database");
    }

    /**
     * The stub reads the file only when a listener runs, so this must be called before start.
     */
    static void useDatabase(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.database", file.getPath());
    }

    static BuisnessUnitList start() {
        BuisnessUnitList activity = Robolectric.buildActivity(BuisnessUnitList.class).setup().get();
        // The stub answers through a main-looper post, so the adapter and the toasts exist only
        // after this idle.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOneRowPerUnitAndATapOpensItsPdf() {
        BuisnessUnitList activity = start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, activity.listView.getAdapter().getCount());
        // Row 1 is the second unit of the sample file, because the stub hands out children in key
        // order.
        View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        assertEquals("Fen Fisheries", text(row, R.id.hostelName));
        assertEquals("Fish farming in the fens", text(row, R.id.price));
        ImageView image = row.findViewById(R.id.hostelImage);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) image.getDrawable()).getColor());

        row.performClick();
        // Robolectric only records the started intent, so the test builds the WebviewActivity from
        // it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebviewActivity pdf = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("Fen Fisheries brochure", pdf.getSupportActionBar().getTitle());
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Fexample.com%2Fpdf%2Ffen-fisheries.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void anEmptyListGivesAToastAndNoAdapter() throws Exception {
        useDatabase("{\"buisness_unit\": {}}");
        BuisnessUnitList activity = start();
        // The expected text ends with a space, and the match is exact.
        assertEquals("No hostels ", ShadowToast.getTextOfLatestToast());
        assertNull(activity.listView.getAdapter());
    }

    @Test
    public void anUnreadableDatabaseOnlyClosesTheDialog() throws Exception {
        // Invalid JSON makes the stub call onCancelled, so the screen must close the dialog and
        // show no toast.
        useDatabase("not json");
        start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void updateDataListMakesTheRowsExactlyTheGivenUnits() throws Exception {
        BuisnessUnitList activity = start();
        HostelAdapter adapter = (HostelAdapter) activity.listView.getAdapter();
        BuisnessUnit unit = new BuisnessUnit();
        unit.name = "Only unit";
        unit.image = "file:///missing.png";
        adapter.updateDataList(new ArrayList<>(Collections.singletonList(unit)));
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, activity.listView);
        assertEquals("Only unit", text(row, R.id.hostelName));

        ImageView image = row.findViewById(R.id.hostelImage);
        // The test waits up to 100 rounds, each 50 ms of real sleep plus 50 ms of looper time, for
        // the missing image to replace the ColorDrawable.
        for (int i = 0; i < 100 && image.getDrawable() instanceof ColorDrawable; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A failed image load must end on the ic_add_image resource.
        assertEquals(R.drawable.ic_add_image, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
