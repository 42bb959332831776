package com.solrivik.shapesandcolorsfortoddlers.utilty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solrivik.shapesandcolorsfortoddlers.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtiltyTest {

    @Test
    public void openBrowserStartsAViewIntentOnlyForAUrl() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Utilty.openBrowser(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());

        Utilty.openBrowser(activity, "https://example.org/");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/", intent.getDataString());
    }
}
