/*
 * Covers the new skin detail and the reward screen. The before-method serves a fixed PNG body and
 * points AdConfig's skin name and address at it. Each detail test then sets AdConfig.coins, opens
 * the detail and taps download or install. Downloads and installs finish after the click, so those
 * tests wait for a toast, while dialogs shown straight from the click are read at once. 100 coins
 * is the threshold: at 100 the file is written, and at 99 the No coins dialog leads to the reward
 * screen instead.
 */
package com.torvato.bikiniswimsuitskinsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailSkinActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.MainActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.RewardActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;

import ads.RewardedAds;
import config.AdConfig;

/** The skin detail's preview, download, install and coin gate, and earning coins. */
public class SkinDetailAndCoinsTest extends AppTest {

    @Before
    public void skin() {
        serve("/skins/beach.png", "PNG bytes");
        AdConfig.skinName = "Beach";
        AdConfig.skinUrl = url("/skins/beach.png");
    }

    private DetailSkinActivityNew open() {
        return Robolectric.buildActivity(DetailSkinActivityNew.class).setup().get();
    }

    /**
     * A recorded toast is the sign that the download or install has ended, whether it succeeded or
     * failed.
     */
    private static void awaitToast() {
        idleUntil(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void previewShowsTheSkinsNameAndTexturesTheViewerWithItsUrl() throws Exception {
        DetailSkinActivityNew detail = open();
        assertEquals("Beach", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        WebView preview = detail.findViewById(R.id.imgSkin);
        // The viewer's page is loaded as data; it is URL-decoded before searching for the CSS rule
        // that holds the skin's address.
        String page = URLDecoder.decode(shadowOf(preview).getLastLoadData().data, "utf-8");
        assertTrue(page.contains("background-image: url('" + AdConfig.skinUrl + "')"));
    }

    @Test
    public void downloadWithEnoughCoinsSavesThePngInTheAppFolder() throws Exception {
        AdConfig.coins = 100;
        DetailSkinActivityNew detail = open();
        detail.findViewById(R.id.tb_download).performClick();
        awaitToast();
        // The file is named after the skin name plus .png inside appDir.
        assertEquals("PNG bytes", new String(Files.readAllBytes(new File(detail.appDir, "Beach.png").toPath())));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download Success"));
    }

    @Test
    public void installOnApi29SavesIntoTheGamesFolder() throws Exception {
        // At API 29 the install writes the file itself, under the games folder as beach.png.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        AdConfig.coins = 100;
        DetailSkinActivityNew detail = open();
        detail.findViewById(R.id.tb_install).performClick();
        awaitToast();
        File installed = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe/beach.png");
        assertEquals("PNG bytes", new String(Files.readAllBytes(installed.toPath())));
    }

    @Test
    public void installOnApi30AndUpShowsTheFailedInstallDialog() {
        // With the default SDK level, install fails even with enough coins, and the dialog's
        // positive button only closes it.
        AdConfig.coins = 100;
        open().findViewById(R.id.tb_install).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Failed Install", shadowOf(dialog).getTitle().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void belowHundredCoinsTheDialogLeadsToTheRewardScreen() {
        // 99 is one below the 100 that download and install need.
        AdConfig.coins = 99;
        DetailSkinActivityNew detail = open();
        detail.findViewById(R.id.tb_download).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No coins", shadowOf(dialog).getTitle().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Accepting the dialog finishes the detail and starts the reward screen, and no skin file
        // must have been written.
        assertTrue(detail.isFinishing());
        follow(detail, RewardActivityNew.class);
        assertFalse(new File(detail.appDir, "Beach.png").exists());
    }

    @Test
    public void failedDownloadSaysSoAndLeavesNoFile() {
        AdConfig.coins = 100;
        // This path is never served, so the download fails.
        AdConfig.skinUrl = url("/missing.png");
        DetailSkinActivityNew detail = open();
        detail.findViewById(R.id.tb_download).performClick();
        awaitToast();
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(detail.appDir, "Beach.png").exists());
    }

    @Test
    public void rewardedAdAddsAndSavesCoinsOnlyWhenItGrantsThem() {
        // Reached through the new home's coin button, the reward screen starts here with 0 coins.
        RewardActivityNew reward = follow(clickCoins(), RewardActivityNew.class);
        TextView balance = reward.findViewById(R.id.txt_coins);
        assertEquals("Coins: 0", balance.getText().toString());
        // Clearing the static listener first proves that the watch button is what registers a new
        // one.
        RewardedAds.shownListener = null;
        reward.findViewById(R.id.btn_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing the ad alone grants nothing; the balance stays at 0 until onRewarded runs.
        assertEquals("Coins: 0", balance.getText().toString());

        // Only a test grants the reward, as a paid ad would.
        assertNotNull(RewardedAds.shownListener);
        RewardedAds.shownListener.onRewarded();
        // One reward adds REWARD_COINS to 0 and writes the same number to the Settings key id.
        assertEquals("Coins: " + RewardActivityNew.REWARD_COINS, balance.getText().toString());
        assertEquals(RewardActivityNew.REWARD_COINS,
                reward.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", -1));
    }

    /** Taps the new home's coin button, which its layout binds to OPENCOIN. */
    private static MainActivityNew clickCoins() {
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        ArrayList<View> coins = new ArrayList<>();
        // Matches views whose text contains Coins, ignoring case, in tree order; get(0) takes the
        // first match, so any earlier view with such text would be clicked instead.
        home.getWindow().getDecorView().findViewsWithText(coins, "Coins", View.FIND_VIEWS_WITH_TEXT);
        coins.get(0).performClick();
        return home;
    }
}
