/*
 * Saves a TestItem under the shapes key and reads it back, checking that the counts return as
 * Integer values and that the colours key, never written, yields null.
 */
package com.solrivik.shapesandcolorsfortoddlers.utilty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solrivik.shapesandcolorsfortoddlers.MainActivity;
import com.solrivik.shapesandcolorsfortoddlers.bean.TestItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {

    @Test
    public void testItemComesBackWithItsCountsPerCategory() {
        SharedPreference preference = new SharedPreference(Robolectric.setupActivity(MainActivity.class));
        TestItem item = new TestItem();
        item.addrightAnswer("Circle", 2);
        item.addwrongAnswer("Circle", 1);
        item.setTotalTest(3);

        preference.setTestObject(item, TagName.SHAPES_ID);

        // The loaded object is built from storage, not the one that was saved, so these checks
        // test the round trip.
        TestItem loaded = preference.getTestObject(TagName.SHAPES_ID);
        assertEquals(Integer.valueOf(2), loaded.getRightAnswer().get("Circle"));
        assertEquals(Integer.valueOf(1), loaded.getWrongAnswer().get("Circle"));
        assertEquals(3, loaded.getTotalTest());
        // Each category has its own key, so writing shapes creates no colours record.
        assertNull(preference.getTestObject(TagName.COLORS_ID));
    }
}
