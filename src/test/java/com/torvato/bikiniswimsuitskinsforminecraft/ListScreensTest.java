/*
 * Runs every list screen, old and new, through the same checks, driven row by row from the LISTS
 * table. Each check starts a screen, counts the rows it shows, reads their texts, types into a
 * search box, taps a row and opens the detail screen that starts. Tests that call offline() expect
 * the three bundled entries. The others use the served /feed answer, which a test may replace or
 * remove before starting a screen. Feed loading and filtering finish on later looper turns, so
 * checks wait with idleUntil on a row count or a toast instead of asserting right after the
 * action.
 */
package com.torvato.bikiniswimsuitskinsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.ListMoreActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailAddonsActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailMapsActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailSkinActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListAddonsActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListMapActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListSkinsctivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.DetailMapsActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListAddonsActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListMapActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListSkinsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.AdConfig;

/** Each list loads offline and online, searches, and opens its items. */
public class ListScreensTest extends AppTest {

    /** list screen, array, name key, its first bundled entry, a search word, the entry it finds, that entry's file, its detail. */
    private static final Object[][] LISTS = {
            {ListSkinsActivity.class, "Skin", "name_skin", "Beach Girl", "SWIMSUIT", "Summer Swimsuit", "summer_swimsuit", DetailSkinActivityNew.class},
            {ListAddonsActivity.class, "Addons", "name_add", "Beach Furniture", "SURF", "Surf Boards", "surf_boards", DetailAddonsActivityNew.class},
            {ListMapActivity.class, "Maps", "name_map", "Island Resort", "WATER", "Water Park", "water_park", DetailMapsActivity.class},
            {ListSkinsctivityNew.class, "Skin", "name_skin", "Beach Girl", "SWIMSUIT", "Summer Swimsuit", "summer_swimsuit", DetailSkinActivityNew.class},
            {ListAddonsActivityNew.class, "Addons", "name_add", "Beach Furniture", "SURF", "Surf Boards", "surf_boards", DetailAddonsActivityNew.class},
            {ListMapActivityNew.class, "Maps", "name_map", "Island Resort", "WATER", "Water Park", "water_park", DetailMapsActivityNew.class},
    };

    /**
     * Column 0 of every LISTS row is an Activity class, which is what lets this cast hold;
     * failedFeedRequestClosesTheLoadingDialogAndSaysSo also passes one-element rows,
     * ListMoreActivity among them.
     */
    @SuppressWarnings("unchecked")
    private static Activity start(Object[] list) {
        return Robolectric.buildActivity((Class<? extends Activity>) list[0]).setup().get();
    }

    /**
     * Sets the search text, then waits until exactly expected rows are shown, so callers never
     * read a list that is still being filtered.
     */
    private static void search(Activity screen, String text, int expected) {
        ((EditText) screen.findViewById(R.id.edt_search_text)).setText(text);
        idleUntil(() -> shown(screen) == expected);
    }

    @Test
    public void offlineListsShowTheBundledEntries() {
        offline();
        for (Object[] list : LISTS) {
            Activity screen = start(list);
            // The message argument names the screen class, so a failure tells which of the six
            // rows broke; each bundled list has three entries.
            assertEquals(list[0].toString(), 3, shown(screen));
            assertTrue(list[0].toString(), texts(screen).contains(list[3]));
        }
    }

    @Test
    public void onlineListsShowTheFeedsEntries() {
        for (Object[] list : LISTS) {
            Activity screen = start(list);
            // One row instead of the three bundled ones marks the feed's answer as shown.
            idleUntil(() -> shown(screen) == 1);
            // The loading dialog must be closed once the rows are in.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // A trailing s is cut from the array name, so "Maps" expects "Feed Map" while "Skin"
            // stays "Feed Skin".
            assertTrue(list[0].toString(), texts(screen).contains("Feed " + list[1].toString().replaceAll("s$", "")));
        }
    }

    @Test
    public void searchBoxKeepsNamesContainingTheTextIgnoringCaseAndBlankShowsAll() {
        offline();
        for (Object[] list : LISTS) {
            Activity screen = start(list);
            // The search words are upper case and the names are not, so a hit shows that matching
            // ignores case: "SWIMSUIT" keeps only "Summer Swimsuit".
            search(screen, (String) list[4], 1);
            assertTrue(list[0].toString(), texts(screen).contains(list[5]));
            // Whitespace alone counts as blank and brings back all three rows; then a text that no
            // name contains must leave none.
            search(screen, "  ", 3);
            search(screen, "no such name", 0);
        }
    }

    @Test
    public void tappedItemOpensItsDetail() {
        offline();
        for (Object[] list : LISTS) {
            Activity screen = start(list);
            // Narrowing the list to one row first makes position 0 the searched entry, e.g. Surf
            // Boards on both addon lists.
            search(screen, (String) list[4], 1);
            tap(screen, 0);
            @SuppressWarnings("unchecked")
            Activity detail = follow(screen, (Class<? extends Activity>) list[7]);
            assertEquals(list[5], ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
            WebView page = detail.findViewById(R.id.webview);
            // The skin detail has no view with id webview, so for it the file comes from
            // AdConfig.skinUrl instead of the page's last loaded address.
            String file = page == null ? AdConfig.skinUrl : shadowOf(page).getLastLoadedUrl();
            // Either way the address must contain the entry's file name, such as water_park for
            // both map lists.
            assertTrue(list[0] + " " + file, file.contains((String) list[6]));
        }
    }

    @Test
    public void feedEntryMissingAKeyShowsTheErrorAndNoGrid() {
        for (Object[] list : LISTS) {
            // The array's only entry carries just an id, so the name key in column 2 is missing
            // from it.
            serve("/feed", "{\"" + list[1] + "\":[{\"id\":1}]}");
            Activity screen = start(list);
            idleUntil(() -> ShadowToast.getLatestToast() != null);
            // The toast must name the missing key, e.g. name_map for both map lists.
            assertTrue(ShadowToast.getTextOfLatestToast().contains((String) list[2]));
            // A screen with no grid gives -1 here, as distinct from the 0 of an empty search
            // result.
            assertEquals(-1, shown(screen));
            // Clearing the recorded toast keeps the next screen's wait from passing on this one.
            ShadowToast.reset();
        }
    }

    @Test
    public void failedFeedRequestClosesTheLoadingDialogAndSaysSo() {
        // With /feed gone, the request fails for every screen started below.
        served.remove("/feed");
        // Each screen is wrapped in a one-element row because start reads only column 0;
        // ListMoreActivity joins the six list screens here.
        for (Object screen : new Object[] {LISTS[0][0], LISTS[1][0], LISTS[2][0], LISTS[3][0], LISTS[4][0], LISTS[5][0], ListMoreActivity.class}) {
            start(new Object[] {screen});
            idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load the list"));
            assertFalse(screen.toString(), ShadowDialog.getLatestDialog().isShowing());
            ShadowToast.reset();
        }
    }

    @Test
    public void toolbarSearchNarrowsSkinsAndAddons() {
        offline();
        for (Object[] list : new Object[][] {LISTS[3], LISTS[4]}) {
            Activity screen = start(list);
            // A throwaway PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill, giving
            // the test the search item and its action view.
            android.view.Menu menu = new PopupMenu(screen, new View(screen)).getMenu();
            screen.onCreateOptionsMenu(menu);
            SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
            // The word is lower-cased here, so this checks that the toolbar filter also ignores
            // case; a single space then brings all three rows back.
            searchView.setQuery(((String) list[4]).toLowerCase(), false);
            idleUntil(() -> shown(screen) == 1);
            searchView.setQuery(" ", false);
            idleUntil(() -> shown(screen) == 3);
        }
    }

    @Test
    public void moreAppsListsAppsAndOpensTheirLinksInABrowser() {
        // Built before offline() is called, so this screen loads the feed and shows its single
        // app.
        ListMoreActivity online = Robolectric.buildActivity(ListMoreActivity.class).setup().get();
        idleUntil(() -> shown(online) == 1);
        assertTrue(texts(online).contains("Feed App"));
        offline();
        ListMoreActivity screen = Robolectric.buildActivity(ListMoreActivity.class).setup().get();
        // Offline, the bundled list has two apps; tapping row 1 must start an ACTION_VIEW intent
        // for that app's page.
        assertEquals(2, shown(screen));
        tap(screen, 1);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:8080/apps/ocean_maps.html", browser.getDataString());
    }
}
