/*
 * Drives the new home screen and the ad banner slots under Robolectric. Clicking a tab card swaps
 * the fragment in frameFragment and recolours the cards, and the fragment's open button starts the
 * matching list screen. Two tests check whether the home asks for storage permission or shows the
 * startup prompt. The last test checks which banner text each screen puts into its layAds slot for
 * a given network setting. Every test writes static AdConfig fields before building an activity,
 * so those fields are state shared across tests, and defaultAds puts them back after each test.
 */
package com.torvato.bikiniswimsuitskinsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailSkinActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListAddonsActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListMapActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListSkinsctivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.MainActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListSkinsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import config.AdConfig;
import fragments.AddonsFragment;
import fragments.MapsFragment;
import fragments.SkinsFragment;

/** The new home's tabs, permission and startup prompt, and a banner per configured network. */
public class HomeAndAdsTest extends AppTest {

    /**
     * Runs after every test because the tests overwrite these static fields, and JUnit never
     * resets statics between tests; without this, a network or prompt mode set by one test would
     * carry into the next.
     */
    @After
    public void defaultAds() {
        // A chained assignment gives both fields the same value, the way the tests below pick a
        // network.
        AdConfig.selectedAds = AdConfig.adNetwork = "ADMOB";
        AdConfig.bannerType = AdConfig.useNetworkBanners = AdConfig.useNetworkAds = "1";
        // Mode "0" is the baseline; the prompt tests set mode "2" themselves before building the
        // home.
        AdConfig.startupPromptMode = "0";
    }

    /**
     * Takes the home through its whole start-up, then drains the main looper so work posted during
     * those steps has run before the caller checks fragments, dialogs or permissions.
     */
    private static MainActivityNew home() {
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * This holds only while the card's background is a ColorDrawable; any other drawable throws
     * ClassCastException and fails the test.
     */
    private static int colour(Activity activity, int cardId) {
        return ((ColorDrawable) activity.findViewById(cardId).getBackground()).getColor();
    }

    @Test
    public void eachCardShowsItsTabHighlightedAloneAndTheTabOpensItsList() {
        // The skins tab is the one loaded at start, before any card is clicked.
        MainActivityNew home = home();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.frameFragment) instanceof SkinsFragment);
        // The three arrays are parallel: index i pairs a card with the fragment it shows and the
        // list its open button starts, e.g. i = 1 pairs cdMaps, MapsFragment and
        // ListMapActivityNew.
        int[] cards = {R.id.cdAddons, R.id.cdMaps, R.id.cdSkins};
        Class<?>[] tabs = {AddonsFragment.class, MapsFragment.class, SkinsFragment.class};
        Class<?>[] lists = {ListAddonsActivityNew.class, ListMapActivityNew.class, ListSkinsctivityNew.class};
        int highlight = home.getColor(R.color.cardview);
        int plain = home.getColor(R.color.white);
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            // The fragment swap is not done until the looper runs, so the looper is drained before
            // looking the fragment up.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tabs[i].isInstance(home.getFragmentManager().findFragmentById(R.id.frameFragment)));
            for (int card : cards) {
                // Exactly one card may carry the highlight colour and all others must be white, so
                // a card still highlighted from the previous step fails here.
                assertEquals(card == cards[i] ? highlight : plain, colour(home, card));
            }
            // btn_open is looked up inside the fragment container, so the click reaches the button
            // of the tab just shown.
            View tab = home.findViewById(R.id.frameFragment);
            tab.findViewById(R.id.btn_open).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop step sees only
            // the start caused by its own click.
            assertEquals(lists[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutStoragePermissionItIsRequestedAndNoPromptShows() {
        // Mode "2" would show the prompt, so its absence shows that the permission request is
        // taken instead of the prompt.
        AdConfig.startupPromptMode = "2";
        MainActivityNew home = home();
        assertEquals(112, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withStoragePermissionModeTwoShowsTheStartupPrompt() {
        // The permission is granted before the home is built, so the home skips the request and
        // mode 2's prompt appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdConfig.startupPromptMode = "2";
        home();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(AdConfig.startupPromptData, shadowOf(prompt).getMessage().toString());
        // The positive button must dismiss the prompt.
        press(prompt, AlertDialog.BUTTON_POSITIVE);
        assertFalse(prompt.isShowing());
    }

    /**
     * Returns the text of the first child in the screen's layAds slot, or null when the slot is
     * empty; the cast assumes that child is a TextView.
     */
    private static String banner(Class<? extends Activity> screen) {
        RelativeLayout slot = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.layAds);
        return slot.getChildCount() == 0 ? null : ((TextView) slot.getChildAt(0)).getText().toString();
    }

    @Test
    public void theConfiguredNetworkPlacesItsMainOrAlternateBannerOnEveryKindOfScreen() {
        offline();
        AdConfig.selectedAds = AdConfig.adNetwork = "FACEBOOK";
        for (Class<? extends Activity> screen : Arrays.asList(MainActivityNew.class, ListSkinsActivity.class, DetailSkinActivityNew.class)) {
            // All three flags flip together: "1" expects the network banner and "0" the alternate
            // one, each tagged with the selected network name.
            AdConfig.bannerType = AdConfig.useNetworkBanners = AdConfig.useNetworkAds = "1";
            assertEquals("NetworkBannerAds FACEBOOK", banner(screen));
            AdConfig.bannerType = AdConfig.useNetworkBanners = AdConfig.useNetworkAds = "0";
            assertEquals("AltBannerAds FACEBOOK", banner(screen));
        }
        // An unknown network name must leave the slot empty on the list and detail screens; the
        // home is not checked for this case.
        AdConfig.selectedAds = AdConfig.adNetwork = "NO-SUCH-NETWORK";
        assertNull(banner(ListSkinsActivity.class));
        assertNull(banner(DetailSkinActivityNew.class));
    }
}
