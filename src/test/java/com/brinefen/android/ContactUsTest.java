/*
 * Robolectric tests of the ContactUs screen fed by the stub database. The first test reads the
 * default sample file and checks the phone numbers and email shown, plus the dial and view intents
 * that taps start. The second test points the stub at a file whose contact_us node is empty.
 */
package com.brinefen.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void showsTheStoredDetailsAndTapsOpenTheDialerAndTheWebsite() {
        ContactUs activity = Robolectric.buildActivity(ContactUs.class).setup().get();
        // The main looper is drained so the stub's posted read reaches the screen before the
        // fields are checked.
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        assertEquals("+441234567890", BuisnessUnitListTest.text(screen, R.id.mobile1));
        assertEquals("+441234567891", BuisnessUnitListTest.text(screen, R.id.mobile2));
        assertEquals("info@example.com", BuisnessUnitListTest.text(screen, R.id.email));

        activity.findViewById(R.id.mobile1).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+441234567890", dial.getDataString());

        activity.findViewById(R.id.website).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com", view.getDataString());
    }

    @Test
    public void anEmptyNodeClosesTheDialogAndAWebsiteTapDoesNotCrash() throws Exception {
        BuisnessUnitListTest.useDatabase("{\"contact_us\": {}}");
        try {
            ContactUs activity = Robolectric.buildActivity(ContactUs.class).setup().get();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The empty node leaves no website value, and this click must still return without
            // throwing.
            activity.findViewById(R.id.website).performClick();
        } finally {
            // The property is cleared here because this class has no @After method to do it.
            System.clearProperty("firebase.database");
        }
    }
}
