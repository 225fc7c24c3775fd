/*
 * Detail screen for one add-on. It shows AdConfig.appName, loads AdConfig.webUrl in a WebView,
 * places a banner ad, and offers Download and Install buttons. Both buttons are gated by static
 * AdConfig state: when introShown is "1" they need at least 150 coins and otherwise send the user
 * to RewardActivityNew; with any other value they act immediately. Each download creates a
 * non-cancelable progress dialog and hands it to a task running on its own thread. position
 * survives recreation through onSaveInstanceState.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.io.File;

import config.AdConfig;

import dialogs.ActionDialog;

import ads.AltBannerAds;
import ads.NetworkBannerAds;

import download.McpackAltDownloadTask;
import download.McpackDownloadTask;
import download.ZipDownloadTask;

public class DetailAddonsActivityNew extends AppCompatActivity  {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onCreate from the intent extras, the saved state or the fallback 1, and written back
     * in onSaveInstanceState.
     */
    public int position = DEFAULT_POSITION;

    public WebView webView;

    /**
     * Prepared in onCreate. On API 30 and later, this field and the two folders below all point at
     * the same public Downloads directory.
     */
    public File behaviorPacksDir;
    public File resourcePacksDir;

    public File appFolder;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_skin_add_map_new);

        Toolbar mToolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's back arrow finishes the activity, just like keluar.
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setTitle(AdConfig.appName);

        // Extras take priority even on recreation, because the original intent is delivered again.
        // If extras exist but lack "position", Bundle.getInt yields 0. Example: a launch with no
        // extras and no saved state ends with position 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            position = extras.getInt("position");
        else if(bundle != null)
            position = bundle.getInt("position");
        else
            position = 1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            behaviorPacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            // Below API 30, behaviour packs go under games/com.mojang/behavior_packs at the
            // external storage root.
            behaviorPacksDir = new File(Environment.getExternalStorageDirectory()+"/games/com.mojang/behavior_packs/");
        }
        // mkdirs runs only when the folder is missing, and it also creates any absent parent
        // folders.
        if (!behaviorPacksDir.exists())
            behaviorPacksDir.mkdirs();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resourcePacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            // Below API 30, resource packs go under games/com.mojang/resource_packs at the
            // external storage root.
            resourcePacksDir = new File(Environment.getExternalStorageDirectory()+"/games/com.mojang/resource_packs/");
        }
        if (!resourcePacksDir.exists())
            resourcePacksDir.mkdirs();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            // Below API 30, the app folder is named after the app_name string resource.
            appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        if (!appFolder.exists())
            appFolder.mkdirs();

        // Uses the same provider selection as ListMoreActivity, plus an explicit default that
        // shows no banner for unknown network names.
        RelativeLayout mainLayoutAds = findViewById(R.id.layAds);
        {
            switch (AdConfig.adNetwork) {
                case "ALIEN-M":

                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showAlienM(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.nativeId);
                    } else {
                        AltBannerAds.showAltAlienM(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.altAppId,
                                AdConfig.altBannerId);
                    }

                    break;
                case "ALIEN-V":
                    NetworkBannerAds.showAlienV(DetailAddonsActivityNew.this, mainLayoutAds,
                            AdConfig.appId,
                            AdConfig.bannerId,
                            AdConfig.nativeId);
                    break;
                case "APPLOVIN-M":

                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showAppLovinM(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.bannerId,
                                AdConfig.nativeId);
                    } else {
                        AltBannerAds.showAltAppLovinM(DetailAddonsActivityNew.this, mainLayoutAds, AdConfig.appId,
                                AdConfig.altAppId,
                                AdConfig.altBannerId);
                    }

                    break;
                case "APPLOVIN-D":
                    NetworkBannerAds.showAppLovinD(DetailAddonsActivityNew.this, mainLayoutAds,
                            AdConfig.appId,
                            AdConfig.bannerId,
                            AdConfig.nativeId);
                    break;
                case "ADMOB":

                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showAdmob(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.bannerId,
                                AdConfig.nativeId,
                                AdConfig.admobExtra1,
                                AdConfig.admobExtra2,
                                AdConfig.admobExtra3,
                                AdConfig.admobExtra4,
                                AdConfig.admobExtra5);
                    } else {
                        AltBannerAds.showAltAdmob(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.altAppId,
                                AdConfig.altBannerId,
                                AdConfig.admobExtra1,
                                AdConfig.admobExtra2,
                                AdConfig.admobExtra3,
                                AdConfig.admobExtra4,
                                AdConfig.admobExtra5);
                    }

                    break;
                case "IRON":
                    NetworkBannerAds.showIron(DetailAddonsActivityNew.this, mainLayoutAds,
                            AdConfig.appId,
                            AdConfig.bannerId,
                            AdConfig.nativeId);
                    break;
                case "FACEBOOK":

                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showFacebook(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.bannerId,
                                AdConfig.nativeId);
                    } else {
                        AltBannerAds.showAltFacebook(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.altAppId,
                                AdConfig.altBannerId);
                    }

                    break;
                case "GOOGLE-ADS":
                    NetworkBannerAds.showGoogle(DetailAddonsActivityNew.this, mainLayoutAds,
                            AdConfig.appId,
                            AdConfig.bannerId,
                            AdConfig.nativeId);
                    break;
                case "STARTAPP":

                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showStartApp(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.nativeId);
                    } else {
                        AltBannerAds.showAltStartApp(DetailAddonsActivityNew.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.altBannerId);
                    }

                    break;
                default:
                    break;
            }
        }

        Button buttonDownload = findViewById(R.id.tb_download);
        buttonDownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With introShown "1", coins are only compared, never deducted, in this class.
                // Example: 149 coins opens the no-coins dialog; 150 or more starts the download.
                if (AdConfig.introShown.equals("1")) {
                    if (AdConfig.coins >= 150) {
                        // The target name is built by a StringBuilder from "/", the app name and
                        // ".zip".
                        downloadZip(DetailAddonsActivityNew.this, AdConfig.zipUrl, new StringBuilder("/").append(AdConfig.appName).append(".zip").toString());
                    } else {
                        ActionDialog alertDialog = new ActionDialog(DetailAddonsActivityNew.this);
                        alertDialog.setTitle(getString(R.string.no_coins));
                        alertDialog.setMessage(getString(R.string.no_coins_description));
                        alertDialog.setPositiveText(getString(R.string.watch_ads));
                        // The positive action dismisses the dialog, opens RewardActivityNew and
                        // finishes this screen, so returning from the reward screen does not come
                        // back here.
                        alertDialog.positiveListener = new ActionDialog.Listener() {
                            @Override
                            public void onClick(ActionDialog dialog) {
                                dialog.dismiss();
                                Intent rewardIntent = new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class);
                                startActivity(rewardIntent);
                                finish();
                            }
                        };
                        alertDialog.show();
                    }
                } else {
                    // When introShown is not "1", the download starts with no coin check at all.
                    downloadZip(DetailAddonsActivityNew.this, AdConfig.zipUrl, new StringBuilder("/").append(AdConfig.appName).append(".zip").toString());
                }
            }
        });

        Button buttonInstall = findViewById(R.id.tb_install);
        buttonInstall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AdConfig.introShown.equals("1")) {
                    if (AdConfig.coins >= 150) {
                        // On API 30 and later, Install never downloads anything; it only shows the
                        // failed-install dialog, which DismissListener closes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ActionDialog alertDialog = new ActionDialog(DetailAddonsActivityNew.this);
                            alertDialog.setTitle(getString(R.string.failed_install));
                            alertDialog.setMessage(getString(R.string.failed_install_description));
                            alertDialog.setPositiveText(getString(R.string.close));
                            alertDialog.positiveListener = new DismissListener();
                            alertDialog.show();
                        } else {
                            // Below API 30, two downloads start one after the other: mcpackUrl
                            // through McpackDownloadTask and zipUrl through McpackAltDownloadTask.
                            // Each gets its own progress dialog and thread, so both run
                            // concurrently.
                            downloadMcpack(DetailAddonsActivityNew.this, AdConfig.mcpackUrl, new StringBuilder("/").append(AdConfig.appName).append(".mcpack").toString());
                            downloadMcpackAlt(DetailAddonsActivityNew.this, AdConfig.zipUrl, new StringBuilder("/").append(AdConfig.appName).append("..mcpack").toString());
                        }
                    } else {
                        ActionDialog alertDialog = new ActionDialog(DetailAddonsActivityNew.this);
                        alertDialog.setTitle(getString(R.string.no_coins));
                        alertDialog.setMessage(getString(R.string.no_coins_description));
                        alertDialog.setPositiveText(getString(R.string.watch_ads));
                        alertDialog.positiveListener = new ActionDialog.Listener() {
                            @Override
                            public void onClick(ActionDialog dialog) {
                                dialog.dismiss();
                                Intent rewardIntent = new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class);
                                startActivity(rewardIntent);
                                finish();
                            }
                        };
                        alertDialog.show();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ActionDialog alertDialog = new ActionDialog(DetailAddonsActivityNew.this);
                        alertDialog.setTitle(getString(R.string.failed_install));
                        alertDialog.setMessage(getString(R.string.failed_install_description));
                        alertDialog.setPositiveText(getString(R.string.close));
                        // Same API 30 outcome as the coin-gated branch, closed by DismissListener.
                        alertDialog.positiveListener = new DismissListener();
                        alertDialog.show();
                    } else {
                        downloadMcpack(DetailAddonsActivityNew.this, AdConfig.mcpackUrl, new StringBuilder("/").append(AdConfig.appName).append(".mcpack").toString());
                        downloadMcpackAlt(DetailAddonsActivityNew.this, AdConfig.zipUrl, new StringBuilder("/").append(AdConfig.appName).append("..mcpack").toString());
                    }
                }
            }
        });

        TextView textJudul = findViewById(R.id.txt_judul);
        textJudul.setText(AdConfig.appName);

        webView = findViewById(R.id.webview);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(AdConfig.webUrl);
    }

    /**
     * Static, so the activity is passed in explicitly. The dialog is shown and made non-cancelable
     * on the calling thread, then the task runs on a new thread; this method never dismisses the
     * dialog, it only hands it to ZipDownloadTask.
     */
    public static void downloadZip(DetailAddonsActivityNew activity, String url, String targetFile) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading_download));
        dialog.show();
        dialog.setCancelable(false);

        new Thread(new ZipDownloadTask(activity, url, targetFile, dialog)).start();
    }

    /**
     * Same dialog-then-thread pattern as downloadZip, using McpackDownloadTask.
     */
    public static void downloadMcpack(DetailAddonsActivityNew activity, String url, String targetFile) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading_download));
        dialog.show();
        dialog.setCancelable(false);

        new Thread(new McpackDownloadTask(activity, url, targetFile, dialog)).start();
    }

    /**
     * Same pattern again with McpackAltDownloadTask; the install path calls it right after
     * downloadMcpack.
     */
    public static void downloadMcpackAlt(DetailAddonsActivityNew activity, String url, String targetFile) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading_download));
        dialog.show();
        dialog.setCancelable(false);

        new Thread(new McpackAltDownloadTask(activity, url, targetFile, dialog)).start();
    }

    /**
     * Closes this screen; the View argument is not used.
     */
    public void keluar(View v) {
        finish();
    }

    /**
     * Saves position so that a recreation without intent extras can read it back from the bundle
     * in onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }
}
