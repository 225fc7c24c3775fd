/*
 * Drives the new add-on detail screen under Robolectric, against AppTest's loopback server, for an
 * add-on named Surf whose zip and behaviour pack are served. The tests check the shown title and
 * page, the download into appFolder, the install of both packs when SDK_INT is forced to 29, the
 * failed-install dialog without that override, and that 149 coins routes to the reward screen.
 * Each test that clicks a button sets AdConfig.coins before opening the screen.
 */
package com.torvato.bikiniswimsuitskinsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailAddonsActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.RewardActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import config.AdConfig;

/** The add-on detail downloads the add-on and installs its packs, behind the coin gate. */
public class AddonDetailTest extends AppTest {

    @Before
    public void addon() {
        serve("/addon.zip", "zip bytes");
        serve("/behavior.mcpack", "behaviour pack");
        AdConfig.appName = "Surf";
        // zipUrl and mcpackUrl point at served paths. The /addon.html page is never served, but
        // the page test only checks which URL was loaded last.
        AdConfig.zipUrl = url("/addon.zip");
        AdConfig.mcpackUrl = url("/behavior.mcpack");
        AdConfig.webUrl = url("/addon.html");
    }

    private DetailAddonsActivityNew open() {
        // setup() takes the activity through create, start, resume and visible, so its buttons are
        // laid out and clickable.
        return Robolectric.buildActivity(DetailAddonsActivityNew.class).setup().get();
    }

    private static String read(File file) throws IOException {
        // This decodes with the platform default charset; the served bodies are plain ASCII, so it
        // matches the UTF-8 bytes served.
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void showsTheAddonsNameAndPage() {
        DetailAddonsActivityNew detail = open();
        assertEquals("Surf", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        assertEquals(AdConfig.webUrl, shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void downloadWithEnoughCoinsSavesTheZipInTheAppFolder() throws IOException {
        // 150 clears the coin gate; the last test shows that 149 does not.
        AdConfig.coins = 150;
        DetailAddonsActivityNew detail = open();
        detail.findViewById(R.id.tb_download).performClick();
        File zip = new File(detail.appFolder, "Surf.zip");
        idleUntil(zip::exists);
        // Waiting for the progress dialog to close, not just for the file to appear, lets the
        // download finish before its content is compared.
        idleUntil(() -> !ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("zip bytes", read(zip));
    }

    @Test
    public void installOnApi29SavesBothPacksIntoTheirGameFolders() throws IOException {
        // Forcing SDK_INT to 29 by reflection makes the screen take its API 29 install path
        // instead of the failed-install dialog.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        AdConfig.coins = 150;
        DetailAddonsActivityNew detail = open();
        detail.findViewById(R.id.tb_install).performClick();
        File behaviour = new File(detail.behaviorPacksDir, "Surf.mcpack");
        // The expected name has two dots, Surf..mcpack, and the test pins that exact file.
        File resource = new File(detail.resourcePacksDir, "Surf..mcpack");
        // length() is 0 for a missing file, so this waits until both packs exist and hold data.
        idleUntil(() -> behaviour.length() > 0 && resource.length() > 0);
        assertTrue(behaviour.getPath().contains("games/com.mojang/behavior_packs"));
        assertEquals("behaviour pack", read(behaviour));
        assertTrue(resource.getPath().contains("games/com.mojang/resource_packs"));
        // The resource pack carries the zip's bytes, while the behaviour pack comes from
        // mcpackUrl.
        assertEquals("zip bytes", read(resource));
    }

    @Test
    public void installOnApi30AndUpShowsTheFailedInstallDialog() {
        AdConfig.coins = 150;
        open().findViewById(R.id.tb_install).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Failed Install", shadowOf(dialog).getTitle().toString());
        // press also idles the main looper, so the button's handler has run before isShowing is
        // checked.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void belowHundredFiftyCoinsTheDialogLeadsToTheRewardScreen() {
        AdConfig.coins = 149;
        DetailAddonsActivityNew detail = open();
        detail.findViewById(R.id.tb_install).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No coins", shadowOf(dialog).getTitle().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // follow asserts that the next started intent targets RewardActivityNew, then builds that
        // screen from it.
        follow(detail, RewardActivityNew.class);
    }
}
