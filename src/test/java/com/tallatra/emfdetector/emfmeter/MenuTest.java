/*
 * Drives the main menu and the sub-menu through performClick and the back key, then reads what
 * they did from Robolectric's record of started intents, the latest toast or the latest alert
 * dialog. Store links are checked twice: once with Robolectric's default, which records any
 * intent, and once after phoneWithoutMarket makes unresolvable intents fail, so the fallback path
 * runs. Each test builds fresh activities, and Robolectric resets the package manager between
 * tests, so phoneWithoutMarket affects only the test that calls it.
 */
package com.tallatra.emfdetector.emfmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu and the sub-menu, clicked through their views as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Package id expected at the end of every store link below.
     */
    private static final String PACKAGE = "com.tallatra.emfdetector.emfmeter";

    private emf_Main_menue menu() {
        return Robolectric.buildActivity(emf_Main_menue.class).setup().get();
    }

    private static String clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activity started by this click.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The phone has no market app; only a browser takes http links. */
    private static void phoneWithoutMarket() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Taps one of the exit dialog's buttons. */
    private static void tapDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // The dialog's click handling is posted to the main looper, so it is idled before the test
        // looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAndTipsOpenTheirScreens() {
        emf_Main_menue menu = menu();
        assertEquals(Emf_sub_Menue.class.getName(), clickAndGetStarted(menu, R.id.start_btn));
        assertEquals(Emf_Scrolling_class.class.getName(), clickAndGetStarted(menu, R.id.btn_instruction));
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        emf_Main_menue menu = menu();
        menu.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
    }

    @Test
    public void rateUsOpensTheMarketOrElseTheWebStore() {
        emf_Main_menue menu = menu();
        menu.findViewById(R.id.btn_rateus).performClick();
        // Before phoneWithoutMarket every intent is recorded, so the market link is the one
        // started.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(menu).getNextStartedActivity().getDataString());

        phoneWithoutMarket();
        menu.findViewById(R.id.btn_rateus).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE,
                shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsShowsAToast() {
        emf_Main_menue menu = menu();
        menu.findViewById(R.id.btn_more).performClick();
        assertEquals("Feature not available yet", ShadowToast.getTextOfLatestToast());
        // No activity was started by this button.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExit() {
        emf_Main_menue menu = menu();
        menu.onBackPressed();
        assertEquals("Do you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(menu.isFinishing());
        // Per these asserts the dialog leaves the activity running until a button is tapped; the
        // negative button finishes it.
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backRateItOpensTheMarketAndFinishes() {
        emf_Main_menue menu = menu();
        menu.onBackPressed();
        tapDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("market://details?id=" + PACKAGE, shadowOf(menu).getNextStartedActivity().getDataString());
        assertTrue(menu.isFinishing());

        phoneWithoutMarket();
        // A new menu is built since the first one is already finishing.
        menu = menu();
        menu.onBackPressed();
        tapDialogButton(DialogInterface.BUTTON_NEUTRAL);
        // The expected toast text starts with a space and is matched exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void subMenuOpensBothMetersAndGoesUp() {
        Emf_sub_Menue sub = Robolectric.buildActivity(Emf_sub_Menue.class).setup().get();
        assertEquals(Emf_Main_Activity.class.getName(), clickAndGetStarted(sub, R.id.radiation_btn));
        assertEquals(emf_Digital_Reading.class.getName(), clickAndGetStarted(sub, R.id.infrared_btn));
        // The home item is the action-bar up button; tapping it must finish the sub-menu.
        shadowOf(sub).clickMenuItem(android.R.id.home);
        assertTrue(sub.isFinishing());
    }
}
