/*
 * Shows the detail screen for one skin: a WebView draws a 3D preview textured from
 * AdConfig.skinUrl, and two buttons download or install that skin. When AdConfig.coinsRequired is
 * "1", both buttons first check the coin count. The skin's name and URL come from static AdConfig
 * fields; the intent or saved state supplies only position. Download and install each show a
 * ProgressDialog on the UI thread, then pass it with the activity and URL to a task run on a new
 * thread. A banner ad is then placed according to AdConfig.adNetwork, and FullscreenChromeClient
 * lets web content fill the window and then puts the window back as it was.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import config.AdConfig;

import dialogs.InfoDialog;

import ads.AltBannerAds;
import ads.NetworkBannerAds;

import tasks.DownloadSkinTask;
import tasks.InstallSkinTask;

public class DetailSkinActivityNew extends AppCompatActivity {

    /**
     * Declared starting value of position; onCreate always overwrites it, and its own fallback is
     * 1, not this constant.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Both directories are set and created in onCreate, so they are null until then; on API 30 and
     * above they point to the same folder.
     */
    public File skinDir;
    public File appDir;
    /**
     * Saved in onSaveInstanceState and read back in onCreate; nothing else in this class reads it.
     */
    public int position = DEFAULT_POSITION;

    /**
     * Closes the screen; the View parameter matches the signature Android requires for XML onClick
     * handlers.
     */
    public void keluar(View view) {
        finish();
    }

    /**
     * Keeps every page load inside the preview WebView, and replaces a failed page with a blank
     * one plus a toast.
     */
    public final class LoadErrorWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This toast fires for any load error, so a missing stylesheet or skin image also
            // produces it, not only a lost connection.
            Toast.makeText(DetailSkinActivityNew.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            // Loading about:blank replaces the WebView's error page so the preview area shows
            // nothing instead.
            view.loadUrl("about:blank");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            // Returning true after loading the URL here keeps navigation inside this WebView
            // rather than handing it to another app.
            webview.loadUrl(url);
            return true;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "position", the same key onCreate reads, but onCreate only looks at the
        // saved value when the intent has no extras.
        outState.putInt("position", position);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_new);
        // Intent extras take priority over saved state. If extras exist but lack "position",
        // Bundle.getInt returns 0; with no extras and no saved state, position becomes 1.
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            position = bun.getInt("position");
        } else {
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt("position");
            } else {
                position = 1;
            }
        }

        // Coins are read from the "Settings" preferences under key "id"; the current
        // AdConfig.coins is the default, so a missing key leaves the static value unchanged.
        AdConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AdConfig.coins);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The back arrow and its click listener both just finish this activity.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Title and the heading text set below both come from AdConfig.skinName, so they are only
        // as current as that shared field.
        setTitle(AdConfig.skinName);

        // On API 30 and above, skins go to a folder named after the app under the public Documents
        // directory. Older versions write into the game's folder on external storage and keep a
        // separate app folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            skinDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            skinDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/");
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        // Folders are created only when missing; the result of mkdirs is not checked, so later
        // file work must cope with a folder that could not be made.
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // This WebView is the skin preview, drawn from inline HTML rather than a page address.
        WebView skinPreview = findViewById(R.id.imgSkin);
        skinPreview.setWebViewClient(new DetailSkinActivityNew.LoadErrorWebViewClient());
        skinPreview.setWebChromeClient(new FullscreenChromeClient());
        WebSettings webSettings = skinPreview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A transparent background lets the screen layout show through behind the preview.
        skinPreview.setBackgroundColor(Color.TRANSPARENT);
        skinPreview.getSettings().setBuiltInZoomControls(true);
        skinPreview.getSettings().setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // File access is turned on alongside JavaScript.
        webSettings.setAllowFileAccess(true);

        // 3D skin preview page, textured with the selected skin image
        String bawah3D = "<!doctype html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"utf-8\">" +
                "<title>Minecraft 3D and 2D Skin Viewer in pure CSS</title>" +
                "<meta name=\"author\" content=\"Jordan Example\">" +
                "<meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
                "<link rel=\"stylesheet\" href=\"https://assets.example/uploads/demo/skinmincraft/view.css\">" +
                "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\">" +
                "<script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script>" +
                "<script>hljs.initHighlightingOnLoad();</script>" +
                "<style>body { max-width: ;margin: 0 auto;}</style>" +
                "</head>" +
                "<body>" +
                "<br><br>" +
                "<style>" +
                "#skin-viewer *{ " +
                "background-image: url('" + AdConfig.skinUrl + "'); " +
                "}" +
                "</style>" +
                "<div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\">" +
                "<div class=\"player\">" +
                "<div class=\"head\" >" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "<div class=\"accessory\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "</div>" +
                "</div>" +
                "<div class=\"body\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "<div class=\"accessory\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "</div>" +
                "</div>" +
                "<div class=\"left-arm\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "<div class=\"accessory\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "</div>" +
                "</div>" +
                "<div class=\"right-arm\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "<div class=\"accessory\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "</div>" +
                "</div>" +
                "<div class=\"left-leg\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "<div class=\"accessory\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "</div>" +
                "</div>" +
                "<div class=\"right-leg\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "<div class=\"accessory\">" +
                "<div class=\"top\"></div>" +
                "<div class=\"left\"></div>" +
                "<div class=\"front\"></div>" +
                "<div class=\"right\"></div>" +
                "<div class=\"back\"></div>" +
                "<div class=\"bottom\"></div>" +
                "</div>" +
                "</div>" +
                "</div>" +
                "</div>" +
                "</body>" +
                "</html>";
        // loadData treats its text as percent-encoded, so the page is URL-encoded first;
        // URLEncoder writes spaces as "+", which would stay literal, so each "+" becomes "%20".
        // Example: "<!doctype html>" becomes "%3C%21doctype+html%3E" and then
        // "%3C%21doctype%20html%3E".
        try {
            skinPreview.loadData(URLEncoder.encode(bawah3D, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
        } catch (UnsupportedEncodingException e) {
            // When the charset is rejected, only a log entry is written and the preview stays
            // empty.
            Log.e("webview", "", e);
        }

        Button tbDownload = findViewById(R.id.tb_download);
        tbDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coins are checked only when coinsRequired is exactly "1"; any other value
                // downloads at once. With 100 or more coins the download starts, so 99 shows the
                // no-coins dialog.
                if (AdConfig.coinsRequired.equals("1")) {
                    if (AdConfig.coins >= 100) {
                        // The save name is the skin name with a leading slash and ".png"; for
                        // skinName "Beach" it is "/Beach.png".
                        startDownload(DetailSkinActivityNew.this, AdConfig.skinUrl, "/" + AdConfig.skinName + ".png");
                    } else {
                        InfoDialog dialog = new InfoDialog(DetailSkinActivityNew.this);
                        dialog.setTitleText(getString(R.string.no_coins));
                        dialog.setMessageText(getString(R.string.no_coins_description));
                        dialog.setButtonText(getString(R.string.watch_ads));
                        // Watching ads means opening RewardActivityNew and finishing this screen,
                        // so the user comes back through whatever screen opens it again.
                        dialog.buttonListener = new InfoDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(InfoDialog dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent(DetailSkinActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialog.show();
                    }
                } else {
                    startDownload(DetailSkinActivityNew.this, AdConfig.skinUrl, "/" + AdConfig.skinName + ".png");
                }
            }
        });
        Button tbInstall = findViewById(R.id.tb_install);
        tbInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Install follows the same coin rule as download, but on API 30 and above it never
                // installs and always shows the failed-install dialog instead.
                if (AdConfig.coinsRequired.equals("1")) {
                    if (AdConfig.coins >= 100) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            InfoDialog dialog = new InfoDialog(DetailSkinActivityNew.this);
                            dialog.setTitleText(getString(R.string.failed_install));
                            dialog.setMessageText(getString(R.string.failed_install_description));
                            dialog.setButtonText(getString(R.string.close));
                            // DismissDialogClickListener only closes the dialog.
                            dialog.buttonListener = new DismissDialogClickListener();
                            dialog.show();
                        } else {
                            startInstall(DetailSkinActivityNew.this, AdConfig.skinUrl);
                        }
                    } else {
                        InfoDialog dialog = new InfoDialog(DetailSkinActivityNew.this);
                        dialog.setTitleText(getString(R.string.no_coins));
                        dialog.setMessageText(getString(R.string.no_coins_description));
                        dialog.setButtonText(getString(R.string.watch_ads));
                        dialog.buttonListener = new InfoDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(InfoDialog dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent(DetailSkinActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialog.show();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        InfoDialog dialog = new InfoDialog(DetailSkinActivityNew.this);
                        dialog.setTitleText(getString(R.string.failed_install));
                        dialog.setMessageText(getString(R.string.failed_install_description));
                        dialog.setButtonText(getString(R.string.close));
                        dialog.buttonListener = new DismissDialogClickListener();
                        dialog.show();
                    } else {
                        startInstall(DetailSkinActivityNew.this, AdConfig.skinUrl);
                    }
                }
            }
        });
        TextView judul = findViewById(R.id.txt_judul);
        judul.setText(AdConfig.skinName);

        // Banner ad for the configured network
        RelativeLayout layBAd = findViewById(R.id.layAds);
        // Each network key picks one banner helper; a key that matches no case leaves the ads
        // layout empty. Where a case checks useNetworkAds, "1" selects the NetworkBannerAds helper
        // with the primary or secondary IDs, and any other value selects AltBannerAds with the
        // alternate IDs.
        switch (AdConfig.adNetwork) {
            case "GOOGLE-ADS":
                // The first argument is the activity, which the helpers get so they can show the
                // banner in this screen.
                NetworkBannerAds.showGoogleAdsBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.primaryAdId, AdConfig.secondaryAdId);
                break;
            case "ALIEN-M":
                if (AdConfig.useNetworkAds.equals("1")) {
                    NetworkBannerAds.showAlienMBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.secondaryAdId);
                } else {
                    AltBannerAds.showAlienMBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.altAdId1, AdConfig.altAdId2);
                }
                break;
            case "ALIEN-V":
                NetworkBannerAds.showAlienVBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.primaryAdId, AdConfig.secondaryAdId);
                break;
            case "IRON":
                NetworkBannerAds.showIronBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.primaryAdId, AdConfig.secondaryAdId);
                break;
            case "ADMOB":
                if (AdConfig.useNetworkAds.equals("1")) {
                    NetworkBannerAds.showAdmobBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.primaryAdId, AdConfig.secondaryAdId, AdConfig.nativeAdId1, AdConfig.nativeAdId2, AdConfig.nativeAdId3, AdConfig.nativeAdId4, AdConfig.nativeAdId5);
                } else {
                    AltBannerAds.showAdmobBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.altAdId1, AdConfig.altAdId2, AdConfig.nativeAdId1, AdConfig.nativeAdId2, AdConfig.nativeAdId3, AdConfig.nativeAdId4, AdConfig.nativeAdId5);
                }
                break;
            case "APPLOVIN-D":
                NetworkBannerAds.showApplovinDBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.primaryAdId, AdConfig.secondaryAdId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.useNetworkAds.equals("1")) {
                    NetworkBannerAds.showApplovinMBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.primaryAdId, AdConfig.secondaryAdId);
                } else {
                    AltBannerAds.showApplovinMBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.altAdId1, AdConfig.altAdId2);
                }
                break;
            case "FACEBOOK":
                if (AdConfig.useNetworkAds.equals("1")) {
                    NetworkBannerAds.showFacebookBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.primaryAdId, AdConfig.secondaryAdId);
                } else {
                    AltBannerAds.showFacebookBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.altAdId1, AdConfig.altAdId2);
                }
                break;
            case "STARTAPP":
                if (AdConfig.useNetworkAds.equals("1")) {
                    NetworkBannerAds.showStartAppBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.secondaryAdId);
                } else {
                    AltBannerAds.showStartAppBanner(this, layBAd, AdConfig.bannerAdUnitId, AdConfig.altAdId2);
                }
                break;
        }

    }

    /**
     * Static, but it needs a live activity for the dialog and the task. The dialog is shown before
     * the thread starts, so it is already on screen while the task runs.
     */
    public static void startDownload(DetailSkinActivityNew detailSkinActivityNew, String skinUrl, String skinSaveName) {
        ProgressDialog progressDialog = new ProgressDialog(detailSkinActivityNew);
        progressDialog.setMessage(detailSkinActivityNew.getString(R.string.loading_download));
        progressDialog.show();
        // The task receives the same ProgressDialog it runs under; nothing in this method closes
        // it.
        final Thread fileDownloadThread = new Thread(new DownloadSkinTask(detailSkinActivityNew, skinUrl, skinSaveName, progressDialog));
        fileDownloadThread.start();
    }

    /**
     * Same pattern as startDownload but with the install task and message, and no save name; the
     * task works from the URL alone.
     */
    public static void startInstall(DetailSkinActivityNew detailSkinActivityNew, String skinUrl) {
        ProgressDialog progressDialog = new ProgressDialog(detailSkinActivityNew);
        progressDialog.setMessage(detailSkinActivityNew.getString(R.string.loading_install));
        progressDialog.show();
        Thread installSkinThread = new Thread(new InstallSkinTask(detailSkinActivityNew, skinUrl, progressDialog));
        installSkinThread.start();
    }

    // Shows web content's custom (fullscreen) views over the whole window
    public final class FullscreenChromeClient extends WebChromeClient {
        /**
         * These four fields hold the state of a fullscreen view and are set together in
         * onShowCustomView and cleared or restored in onHideCustomView.
         */
        public WebChromeClient.CustomViewCallback customViewCallback;
        public View customView;
        public int originalOrientation;
        public int originalSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster is decoded only while a custom view is showing; otherwise null is returned.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            // The view is removed before the system UI flags and orientation are put back, then
            // the WebView is told through the callback that the view is gone.
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            // Clearing the callback and view leaves this client ready for the next
            // onShowCustomView.
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second request while one view is already showing closes the current one and does
            // not show the new view.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The window's system UI flags and orientation are saved before anything changes, so
            // onHideCustomView can restore them exactly.
            this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

}
