/*
 * Tests both map detail screens against a zip archive served from memory. The before-method builds
 * a two-entry world archive and points AdConfig and MapCatalog at it. It also fixes the world
 * folder where installs must land. Each test sets SDK_INT and AdConfig.coins first, then opens a
 * detail, taps install or download, and waits on dialogs, toasts or the coin balance, because that
 * work ends on later looper turns. Every accepted tap costs 200 coins, and the balance is checked
 * both in AdConfig.coins and in the Settings preferences under key id.
 */
package com.torvato.bikiniswimsuitskinsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailMapsActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.DetailMapsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import config.AdConfig;
import data.MapCatalog;
import model.old.MapItem;

/** Both map details download a map, install it into the worlds folder and charge coins. */
public class MapDetailTest extends AppTest {

    /**
     * The folder an install must create, named Resort like the title and the catalog item.
     */
    private File world;

    @Before
    public void map() throws IOException {
        // The archive holds level.dat and one file under db, each with known contents, so the
        // checks can compare them after unzipping.
        served.put("/map.zip", zip("level.dat", "LEVEL", "db/000001.ldb", "CHUNKS"));
        AdConfig.title = "Resort";
        AdConfig.downloadUrl = url("/map.zip");
        AdConfig.webUrl = url("/map.html");
        // The old detail takes its map from MapCatalog by position, so a single item at index 0
        // matches the position 0 that openOld sends.
        MapItem item = new MapItem();
        item.name = "Resort";
        item.url = url("/map.zip");
        item.description = url("/map.html");
        MapCatalog.maps = Collections.singletonList(item);
        world = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/Resort");
    }

    private static DetailMapsActivityNew openNew() {
        return Robolectric.buildActivity(DetailMapsActivityNew.class).setup().get();
    }

    private static DetailMapsActivity openOld() {
        // Position 0 stands for the tapped row and picks the only catalog item.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), DetailMapsActivity.class).putExtra("position", 0);
        return Robolectric.buildActivity(DetailMapsActivity.class, tapped).setup().get();
    }

    private static String read(File file) throws IOException {
        // Decodes with the platform default charset, which is enough for the ASCII contents
        // compared here.
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Taps install, and waits for the install to end: the success dialog up and the unzip spinner gone. */
    private static void install(Activity detail) {
        // Clearing the recorded dialogs first keeps a second install from matching the success
        // dialog left by the first one.
        ShadowDialog.reset();
        detail.findViewById(R.id.tb_install).performClick();
        idleUntil(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Done means the latest alert is not a ProgressDialog (which extends AlertDialog), is
            // showing, and the detail's own spinner has closed; each detail class keeps that
            // spinner in its own field, hence the cast by type.
            return latest != null && !(latest instanceof ProgressDialog) && latest.isShowing()
                    && !(detail instanceof DetailMapsActivity ? ((DetailMapsActivity) detail).progressDialog
                    : ((DetailMapsActivityNew) detail).progressDialog).isShowing();
        });
        // Only the first seven characters are compared, so any title that starts with Install
        // passes.
        assertEquals("Install", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().substring(0, 7));
    }

    /**
     * Both world files must hold the zip's contents and the temporary DownloadedZip must be gone.
     * The balance must match both in memory and in the Settings key id, which reads -1 if it was
     * never saved.
     */
    private void assertWorldInstalledAndCharged(Activity detail, int coins) throws IOException {
        assertEquals("LEVEL", read(new File(world, "level.dat")));
        assertEquals("CHUNKS", read(new File(world, "db/000001.ldb")));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DownloadedZip").exists());
        assertEquals(coins, AdConfig.coins);
        assertEquals(coins, detail.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", -1));
    }

    @Test
    public void newDetailShowsTheMapAndInstallsItOnApi29ChargingCoinsOnEveryTap() throws IOException {
        // Forcing SDK_INT to 29 takes the install path; at the default level, as the last test
        // shows, install is refused.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        AdConfig.coins = 450;
        DetailMapsActivityNew detail = openNew();
        assertEquals("Resort", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        assertEquals(AdConfig.webUrl, shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        install(detail);
        // Two installs from 450 coins cost 200 each and leave 50, and the world still holds the
        // archive's files after the second one.
        install(detail);
        assertWorldInstalledAndCharged(detail, 50);
    }

    @Test
    public void oldDetailShowsTheMapAndInstallsItOnApi29ChargingCoinsOnEveryTap() throws IOException {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        AdConfig.coins = 450;
        DetailMapsActivity detail = openOld();
        assertEquals("Resort", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        assertEquals(AdConfig.webUrl, shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        install(detail);
        install(detail);
        assertWorldInstalledAndCharged(detail, 50);
    }

    @Test
    public void worldWrappedInAFolderIsMovedUp() throws IOException {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // Here every entry sits under one top folder; the install must move its contents up so
        // level.dat lands directly in the world folder and the wrapper is gone.
        served.put("/map.zip", zip("Resort World/level.dat", "LEVEL", "Resort World/db/000001.ldb", "CHUNKS"));
        // 200 coins pay for exactly one install, leaving 0.
        AdConfig.coins = 200;
        DetailMapsActivityNew detail = openNew();
        install(detail);
        assertWorldInstalledAndCharged(detail, 0);
        assertFalse(new File(world, "Resort World").exists());
    }

    @Test
    public void entryThatEscapesTheWorldsFolderIsRefusedByBothDetails() throws IOException {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // From the world folder, ../../ climbs out of minecraftWorlds into its parent, which is
        // exactly where escaped points; both details must refuse it.
        served.put("/map.zip", zip("../../escaped.txt", "X", "level.dat", "LEVEL"));
        File escaped = new File(world.getParentFile().getParentFile(), "escaped.txt");
        AdConfig.coins = 400;
        // 400 coins cover one tap on each detail, so the gate never stops the attempt.
        for (Activity detail : new Activity[] {openNew(), openOld()}) {
            detail.findViewById(R.id.tb_install).performClick();
            idleUntil(() -> "Failed Install".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        assertFalse(escaped.exists());
        // level.dat comes after the bad entry in the archive and must not be written either, so
        // the refusal ends the whole install.
        assertFalse(new File(world, "level.dat").exists());
    }

    @Test
    public void newDetailDownloadSavesTheZipAndChargesCoinsOnEveryTap() throws IOException {
        AdConfig.coins = 400;
        DetailMapsActivityNew detail = openNew();
        // The download goes into the new detail's saveDir under the map title plus .zip.
        File zip = new File(detail.saveDir, "Resort.zip");
        for (int tap = 1; tap <= 2; tap++) {
            // Expected balance after each tap: 200 after the first, 0 after the second; the test
            // waits on the balance because the download ends later.
            int left = 400 - 200 * tap;
            detail.findViewById(R.id.tb_download).performClick();
            idleUntil(() -> AdConfig.coins == left);
        }
        assertEquals(served.get("/map.zip").length, read(zip).length());
        assertEquals("Download Success", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void belowTwoHundredCoinsBothDetailsShowTheGate() {
        // 199 is one short of the 200 a tap costs; the new detail's install and the old detail's
        // download must both stop at the gate.
        AdConfig.coins = 199;
        openNew().findViewById(R.id.tb_install).performClick();
        assertEquals("No coins", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        openOld().findViewById(R.id.tb_download).performClick();
        assertEquals("No coins", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void onApi30AndUpInstallFailsAndTheOldDetailOffersToDownload() throws IOException {
        // No SDK override here, so the default level applies and install is refused even with
        // enough coins.
        AdConfig.coins = 200;
        openNew().findViewById(R.id.tb_install).performClick();
        assertEquals("Failed Install", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        DetailMapsActivity old = openOld();
        old.findViewById(R.id.tb_install).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Failed Install", shadowOf(dialog).getTitle().toString());
        // On the old detail, the positive button starts a plain download into appFolder; the file
        // reaching the served archive's size marks it done, and no world is installed.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        File zip = new File(old.appFolder, "Resort.zip");
        idleUntil(() -> zip.length() == served.get("/map.zip").length);
        assertFalse(new File(world, "level.dat").exists());
        assertTrue(zip.getPath().contains(RuntimeEnvironment.getApplication().getString(R.string.app_name)));
    }
}
