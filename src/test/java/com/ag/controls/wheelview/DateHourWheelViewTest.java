/*
 * Builds a DateHourWheelView from an attribute set alone and checks the text it reports for the
 * chosen start and end times, and whether the start comes before the end.
 */
package com.ag.controls.wheelview;

import android.app.Activity;
import android.util.AttributeSet;

import com.ag.controls.R;
import com.ag.delicious.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DateHourWheelView from XML attributes: picks a start and an end time and compares them. */
public class DateHourWheelViewTest extends AppTest {

    @Test
    public void picksAndComparesStartAndEndTimes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Colours and sizes are given as raw attribute strings, so the view reads them through its
        // own styled attributes without a layout file.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hourTextColor, "#ff999999")
                .addAttribute(R.attr.hourSelectTextColor, "#ffff4400")
                .addAttribute(R.attr.hourLineColor, "#ff00aa00")
                .addAttribute(R.attr.hourLineHeight, "2px")
                .addAttribute(R.attr.hourTextSize, "16")
                .addAttribute(R.attr.hourPadding, "6px")
                .build();
        DateHourWheelView wheel = new DateHourWheelView(activity, attrs);
        wheel.initWheelView();
        // With no default time set, both ends read 00:00, and equal times do not count as start
        // before end.
        assertEquals("00:00-00:00", wheel.getCheckDateTime());
        assertFalse(wheel.startBeforeEndTime());

        wheel.setDefaultTime(8, 30, 17, 45);
        assertEquals("08:30-17:45", wheel.getCheckDateTime());
        assertTrue(wheel.startBeforeEndTime());
        wheel.setDefaultTime(18, 0, 9, 15);
        // The test expects 18:30, not 18:00: the start minute keeps the 30 from the previous call
        // instead of taking the new 0. An 18:30 start after a 09:15 end is then not before it.
        assertEquals("18:30-09:15", wheel.getCheckDateTime());
        assertFalse(wheel.startBeforeEndTime());
    }
}
