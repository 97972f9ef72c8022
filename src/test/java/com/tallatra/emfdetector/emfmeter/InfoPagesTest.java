/*
 * Checks the info pages: each of three buttons on the Emf_Scrolling_class screen starts
 * Emf_Scrolling_Actvity, and the page built from that same intent shows the header and text chosen
 * by the button, while a page built with no intent shows empty views.
 */
package com.tallatra.emfdetector.emfmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Test
    public void eachButtonOpensItsPageWithHeaderAndText() {
        Emf_Scrolling_class menu = Robolectric.buildActivity(Emf_Scrolling_class.class).setup().get();
        // The three arrays are matched by index, so button i must pair with header i and text
        // opening i.
        int[] buttons = {R.id.ins_btn1, R.id.ins_btn2, R.id.ins_btn3};
        String[] headers = {"Radiation Detector: ", "PROTECTION: ", "radiation bad for us?"};
        String[] textStarts = {"The Radiation measuring app", "Multiple-layer, aluminized suits", "Radiation damages the cells"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(Emf_Scrolling_Actvity.class.getName(), intent.getComponent().getClassName());

            // Building the page from the captured intent carries over whatever extras the button
            // put in it; the header must match exactly, the detail only by its opening words.
            Emf_Scrolling_Actvity page = Robolectric.buildActivity(Emf_Scrolling_Actvity.class, intent).setup().get();
            assertEquals(headers[i], ((TextView) page.findViewById(R.id.txt_header)).getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.txt_detail)).getText().toString().startsWith(textStarts[i]));
        }
    }

    @Test
    public void pageWithoutExtrasShowsNothing() {
        Emf_Scrolling_Actvity page = Robolectric.buildActivity(Emf_Scrolling_Actvity.class).setup().get();
        assertEquals("", ((TextView) page.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("", ((TextView) page.findViewById(R.id.txt_detail)).getText().toString());
    }
}
