/*
 * Tests the splash hand-off and the old home menu under Robolectric's main looper. The splash
 * schedules its hand-off with a delay, so tests idle until that task exists, move the clock on,
 * and then open the started activity. Offline, the splash shows a Bad Connection alert instead:
 * its positive button closes the app and its negative button, Reload, starts a fresh splash.
 * handOff puts runSplash and follow together, so every path that reaches the menu ends on
 * MainActivityOld.
 */
package com.torvato.bikiniswimsuitskinsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.ListMoreActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.SplashActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.MainActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.RewardActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListAddonsActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListMapActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListSkinsActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.MainActivityOld;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The splash hands off to the home menu, offline it offers Close and Reload. */
public class StartupTest extends AppTest {

    /** Runs the splash until it hands off, and opens the screen it hands off to. */
    private static MainActivityOld handOff(SplashActivity splash) {
        // runSplash moves the clock past the delay; follow then opens the splash's next started
        // activity, which must be MainActivityOld.
        runSplash(splash);
        return follow(splash, MainActivityOld.class);
    }

    @Test
    public void feedAnsweredSplashShowsTheMenuAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash has posted its delayed hand-off, so the clock below counts from
        // that task.
        idleUntil(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        // 1900 ms is just short of two seconds, so the splash must still be running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        MainActivityOld menu = handOff(splash);
        // The menu's texts, in layout order, are exactly the six button labels.
        assertEquals(Arrays.asList("Skins", "Add-ons", "Maps", "More Apps", "Coins", "New Home"), texts(menu));
    }

    @Test
    public void failingFeedSaysSoAndStillReachesTheMenu() {
        // With no /feed answer the splash reports the failure in a toast but must still hand off
        // to the menu.
        served.remove("/feed");
        handOff(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load"));
    }

    @Test
    public void offlineAlertCloseEndsTheApp() {
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bad Connection", shadowOf(alert).getTitle().toString());
        assertEquals("No internet access, please activate the internet to use the app!", shadowOf(alert).getMessage().toString());
        assertEquals("Reload", alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Positive is Close: it finishes the splash and starts nothing.
        press(alert, AlertDialog.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineAlertReloadReachesTheMenuOnceTheNetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before going offline so the test can restore it while the
        // alert is up.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Negative is Reload; with the network back it finishes this splash and starts a new one,
        // which then hands off as usual.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        handOff(follow(splash, SplashActivity.class));
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        MainActivityOld menu = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        // The arrays are parallel: each button index maps to the screen it must start.
        // getNextStartedActivity removes each intent it returns, so each check sees only its own
        // click.
        int[] buttons = {R.id.btn_skins, R.id.btn_addons, R.id.btn_maps, R.id.btn_more, R.id.btn_coins, R.id.btn_new_home};
        Class<?>[] screens = {ListSkinsActivity.class, ListAddonsActivity.class, ListMapActivity.class,
                ListMoreActivity.class, RewardActivityNew.class, MainActivityNew.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
