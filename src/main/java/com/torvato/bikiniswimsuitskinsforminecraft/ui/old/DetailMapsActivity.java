/*
 * Shows one map from MapCatalog.maps, picked by position, with a page in a WebView, a banner ad,
 * and download and install buttons. AdConfig.featureEnabled and a 200-coin balance can gate both
 * buttons. Download hands the work to startDownload, which runs a DownloadRunnable thread. Install
 * on older platforms runs DownloadTask, which streams the URL into zipPath and then calls
 * extractZip; its UnzipTask expands the archive under installPath and runs MapInstaller. These
 * tasks share the fields zipPath, installPath and progressDialog, so onCreate must set them before
 * any button starts a task.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.old;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import config.AdConfig;

import ads.AltBannerAds;
import ads.NetworkBannerAds;

import data.MapCatalog;

import actions.DownloadRunnable;
import actions.InstallOpenListener;
import actions.CloseDialogListener;

import installer.MapInstaller;

public class DetailMapsActivity extends AppCompatActivity {

    public static final int INITIAL_POSITION = 0;

    public WebView webView;
    /**
     * Index into MapCatalog.maps. Every catalog lookup in this class reads it, and
     * onSaveInstanceState stores it under "position".
     */
    public int position = INITIAL_POSITION;

    /**
     * The latest install task. onCreate creates one, and both install branches below the SDK 30
     * check start a new one each tap, since an AsyncTask runs only once.
     */
    public DownloadTask downloadTask;

    public String installPath;
    /**
     * Path of the downloaded archive file. DownloadTask writes it and UnzipTask reads it.
     */
    public String zipPath;
    public String downloadUrl;
    public File mapsFolder;
    public File appFolder;

    /**
     * DownloadTask fills this with a horizontal bar and extractZip with a spinner.
     * UnzipTask.onPostExecute dismisses whichever dialog the field holds at that moment.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map);

        // Extras take priority over saved state, so a recreated activity that was started with
        // extras keeps the intent's index.
        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            position = extra.getInt("position");
        } else {
            if(savedInstanceState != null){
                position = savedInstanceState.getInt("position");
            } else {
                // With neither extras nor saved state, the index is INITIAL_POSITION, the first map.
                position = INITIAL_POSITION;
            }
        }

        // From API 30, both folders point at the same Documents/<app_name> directory. Below it,
        // mapsFolder is the worlds folder and appFolder sits at the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            mapsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/"+getString(R.string.app_name));
            appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/"+getString(R.string.app_name));
        }else{
            mapsFolder = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }


        // mkdirs also creates missing parent directories; its boolean result is ignored here.
        if (!mapsFolder.exists()) {
            mapsFolder.mkdirs();
        }

        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }

        RelativeLayout layAds = findViewById(R.id.layAds);


        // The string in AdConfig.STARTAPP_TYPE_BANNER picks the banner helper, and an unmatched
        // value shows no banner. For the last four cases, MAIN_AD_NETWORK "1" uses
        // NetworkBannerAds with the main IDs; any other value uses AltBannerAds with the
        // ALT_BANNER IDs.
        switch (AdConfig.STARTAPP_TYPE_BANNER) {
                    case "GOOGLE-ADS":
                        NetworkBannerAds.showGoogleAdsBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.STARTAPP_ID, AdConfig.GOOGLE_FAN_ID);
                        break;

                    case "IRON":
                        NetworkBannerAds.showIronSourceBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.STARTAPP_ID, AdConfig.GOOGLE_FAN_ID);
                        break;

                    case "ALIEN-V":
                        NetworkBannerAds.showAlienVBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.STARTAPP_ID, AdConfig.GOOGLE_FAN_ID);
                        break;

                    case "APPLOVIN-D":
                        NetworkBannerAds.showApplovinDBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.STARTAPP_ID, AdConfig.GOOGLE_FAN_ID);
                        break;

                    case "APPLOVIN-M":
                        if (AdConfig.MAIN_AD_NETWORK.equals("1")) {
                            NetworkBannerAds.showApplovinMBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.STARTAPP_ID, AdConfig.GOOGLE_FAN_ID);
                        }  else {
                            AltBannerAds.showApplovinMBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.ALT_BANNER_STARTAPP_ID, AdConfig.ALT_BANNER_GOOGLE_FAN_ID);
                        }
                        break;

                    case "ALIEN-M":
                        if (AdConfig.MAIN_AD_NETWORK.equals("1")) {
                            NetworkBannerAds.showAlienMBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.GOOGLE_FAN_ID);
                        } else {
                            AltBannerAds.showAlienMBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.ALT_BANNER_STARTAPP_ID, AdConfig.ALT_BANNER_GOOGLE_FAN_ID);
                        }
                        break;

                    case "FACEBOOK":
                        if (AdConfig.MAIN_AD_NETWORK.equals("1")) {
                            NetworkBannerAds.showFacebookBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.STARTAPP_ID, AdConfig.GOOGLE_FAN_ID);
                        } else {
                            AltBannerAds.showFacebookBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.ALT_BANNER_STARTAPP_ID, AdConfig.ALT_BANNER_GOOGLE_FAN_ID);
                        }
                        break;

                    case "ADMOB":
                        if (AdConfig.MAIN_AD_NETWORK.equals("1")) {
                            NetworkBannerAds.showAdmobBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.STARTAPP_ID, AdConfig.GOOGLE_FAN_ID, AdConfig.ADMOB_ID_A, AdConfig.ADMOB_ID_B, AdConfig.ADMOB_ID_C, AdConfig.ADMOB_ID_D, AdConfig.ADMOB_ID_E);
                        } else {
                            AltBannerAds.showAdmobBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.ALT_BANNER_STARTAPP_ID, AdConfig.ALT_BANNER_GOOGLE_FAN_ID, AdConfig.ADMOB_ID_A, AdConfig.ADMOB_ID_B, AdConfig.ADMOB_ID_C, AdConfig.ADMOB_ID_D, AdConfig.ADMOB_ID_E);
                        }
                        break;

                    case "STARTAPP":
                        if (AdConfig.MAIN_AD_NETWORK.equals("1")) {
                            NetworkBannerAds.showStartAppBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.GOOGLE_FAN_ID);
                        } else {
                            AltBannerAds.showStartAppBanner(this, layAds, AdConfig.NETWORK_BANNER, AdConfig.ALT_BANNER_GOOGLE_FAN_ID);
                        }
                        break;
        }

        Button tb_download = findViewById(R.id.tb_download);
        tb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With featureEnabled "1", the download needs at least 200 coins; 150 coins, for
                // example, opens the dialog instead. Any other value downloads without a check.
                // The name argument is "/" plus the map name, so "City" becomes "/City.zip".
                if (AdConfig.featureEnabled.equals("1")) {
                    if (AdConfig.coins >= 200) {
                        startDownload(DetailMapsActivity.this, MapCatalog.maps.get(position).url, "/" + MapCatalog.maps.get(position).name + ".zip");
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(DetailMapsActivity.this)
                                .setCancelable(true)
                                .setIcon(R.drawable.ic_baseline_local_activity_24)
                                .setTitle("No coins")
                                .setMessage(getString(R.string.enough_coins))
                                .setInverseBackgroundForced(true)
                                .setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Finishes the list screen held in
                                        // ListMapActivity.instance as well as this one.
                                        ListMapActivity.instance.finish();
                                        finish();
                                    }
                                })
                                .setNegativeButton("No", new DismissDialogListener());
                        AlertDialog coinsDialog = dialog.create();
                        coinsDialog.show();
                    }
                } else {
                    startDownload(DetailMapsActivity.this, MapCatalog.maps.get(position).url, "/" + MapCatalog.maps.get(position).name + ".zip");
                }
            }
        });

        // These paths depend on position, so they must be built after the index is resolved above.
        downloadUrl = MapCatalog.maps.get(position).url;

        // zipPath is a single fixed file, so each download overwrites the previous archive.
        zipPath = Environment.getExternalStorageDirectory()
                + "/" + "DownloadedZip";
        // Target directory for extraction: the worlds folder plus the map name and a trailing
        // slash.
        installPath = Environment.getExternalStorageDirectory()
                + "/" + "games/com.mojang/minecraftWorlds/"
                + MapCatalog.maps.get(position).name + "/";

        downloadTask = new DetailMapsActivity.DownloadTask();
        Button tb_install = findViewById(R.id.tb_install);
        tb_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AdConfig.featureEnabled.equals("1")) {
                    if (AdConfig.coins >= 200) {

                        // From API 30, direct install is replaced by a dialog whose positive
                        // button falls back to startDownload. Below API 30, DownloadTask downloads
                        // and installs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){

                            AlertDialog.Builder dialog = new AlertDialog.Builder(DetailMapsActivity.this)
                                    .setCancelable(true)
                                    .setIcon(R.drawable.ic_baseline_add_alert_24)
                                    .setTitle("Failed Install")
                                    .setMessage("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download")
                                    .setInverseBackgroundForced(true)
                                    .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startDownload(DetailMapsActivity.this, MapCatalog.maps.get(position).url, "/" + MapCatalog.maps.get(position).name + ".zip");
                                        }
                                    })
                                    .setNegativeButton("Close", new DismissDialogListener());
                            AlertDialog alertDialog = dialog.create();
                            alertDialog.show();

                        } else {
                            // Coins are taken only in UnzipTask.onPostExecute, after a
                            // successful install.
                            (downloadTask = new DownloadTask()).execute(downloadUrl);
                        }

                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(DetailMapsActivity.this)
                                .setCancelable(true)
                                .setIcon(R.drawable.ic_baseline_local_activity_24)
                                .setTitle("No coins")
                                .setMessage(getString(R.string.enough_coins))
                                .setInverseBackgroundForced(true)
                                .setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ListMapActivity.instance.finish();
                                        finish();
                                    }
                                })
                                .setNegativeButton("No", new DismissDialogListener());
                        AlertDialog coinsDialog = dialog.create();
                        coinsDialog.show();
                    }
                } else {
                    // Same split as above without the coin check. UnzipTask.onPostExecute still
                    // subtracts 200 coins on success in this branch too.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){

                        AlertDialog.Builder dialog = new AlertDialog.Builder(DetailMapsActivity.this)
                                .setCancelable(true)
                                .setIcon(R.drawable.ic_baseline_add_alert_24)
                                .setTitle("Failed Install")
                                .setMessage("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download")
                                .setInverseBackgroundForced(true)
                                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startDownload(DetailMapsActivity.this, MapCatalog.maps.get(position).url, "/" + MapCatalog.maps.get(position).name + ".zip");
                                    }
                                })
                                .setNegativeButton("Close", new DismissDialogListener());
                        AlertDialog alertDialog = dialog.create();
                        alertDialog.show();

                    } else {
                        (downloadTask = new DownloadTask()).execute(downloadUrl);
                    }
                }
            }
        });

        TextView txtJudul = findViewById(R.id.txt_judul);
        txtJudul.setText(MapCatalog.maps.get(position).name);

        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // Built-in zoom stays on for pinch gestures while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webView.loadUrl(MapCatalog.maps.get(position).description);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("position", position);

    }

    /**
     * The View parameter matches the signature the platform requires for methods bound from a
     * layout onClick attribute.
     */
    public void keluar(View view){
        finish();
    }

    /**
     * doInBackground runs on a background thread between the UI-thread callbacks. Its String
     * result is unused; status carries the outcome to onPostExecute.
     */
    public final class DownloadTask extends AsyncTask<String, String, String> {
        /**
         * Set to "true" once the whole body is copied and both streams are closed, and to "false"
         * on any exception.
         */
        public String status = "";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(DetailMapsActivity.this);
            progressDialog.setMessage("Downloading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final String doInBackground(String... url) {

            int count;
            try {
                URL u = new URL(url[0]);
                // This connection is used only to read the content length; the body is read
                // through a second stream from u.openStream().
                URLConnection conn = u.openConnection();
                conn.connect();
                int lenghtOfFile = conn.getContentLength();
                try (InputStream is = new BufferedInputStream(u.openStream());
                     OutputStream os = new FileOutputStream(zipPath)) {
                    // Copies in 1 KB chunks and publishes progress after each chunk.
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = is.read(data)) != -1) {
                        total += count;
                        // Progress is the percentage of bytes read: 512 of 2048 gives
                        // (512*100)/2048 = 25. total is a long, so total*100 stays out of int
                        // overflow for large files.
                        publishProgress(""+(int)((total*100)/lenghtOfFile));
                        os.write(data, 0, count);
                    }
                }
                status = "true";
            } catch (Exception e) {
                status = "false";
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // The value arrives as text from publishProgress and is parsed back to an int for the
            // bar.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public final void onPostExecute(String unused) {
            // Dismissed here, before extractZip replaces the progressDialog field with its own
            // spinner.
            progressDialog.dismiss();
            if (status.equalsIgnoreCase("true")) {
                try {
                    // extractZip only starts UnzipTask, whose onPostExecute tells the outcome.
                    extractZip();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(DetailMapsActivity.this, getString(R.string.download_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must run on the UI thread, since it shows a dialog and starts an AsyncTask.
     * UnzipTask.onPostExecute closes the spinner.
     */
    public final void extractZip() throws IOException {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        UnzipTask unzipTask = new UnzipTask();
        unzipTask.execute(zipPath, installPath);
    }

    /**
     * Static, so callers only need the activity instance. The Loading dialog is handed to
     * DownloadRunnable, which runs on a new plain Thread rather than an AsyncTask.
     */
    public static void startDownload(DetailMapsActivity installer, String zipUrl, String name) {
        final ProgressDialog progressDialog = new ProgressDialog(installer);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        final Thread downloadZipMapThread = new Thread(
                new DownloadRunnable(installer, zipUrl, name, progressDialog)
        );
        downloadZipMapThread.start();
    }

    /**
     * Open goes to InstallOpenListener with the activity and Close goes to CloseDialogListener.
     * The dialog is cancelable, so back also closes it.
     */
    public static void showInstallSuccess(final DetailMapsActivity installer) {
        AlertDialog.Builder alert = new AlertDialog.Builder(installer)
                .setCancelable(true)
                .setIcon(R.drawable.ic_baseline_add_to_home_screen_24)
                .setTitle("Install Success!!")
                .setMessage("Please open or restart your MCPE")
                .setInverseBackgroundForced(true)
                .setPositiveButton("Open", new InstallOpenListener(installer))
                .setNegativeButton("Close", new CloseDialogListener());
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Its arguments are {archive path, target directory}, and its result is a Boolean:
     * onPostExecute shows the install success and charges coins on true, and says the install
     * failed on false.
     */
    public final class UnzipTask extends AsyncTask<String, Void, Boolean> {

        public UnzipTask() {

        }

        @Override
        public final Boolean doInBackground(String... args) {
            File zip = new File(args[0]);
            String targetLocation = args[1];
            // Each entry goes to unzipEntry with the same target. Any failure, including a
            // rejected entry path or a failed mkdirs, stops the loop and returns false.
            try (ZipFile zipfile = new ZipFile(zip)) {
                Enumeration<? extends ZipEntry> zipFileEntries = zipfile.entries();
                while (zipFileEntries.hasMoreElements()) {
                    ZipEntry entry = zipFileEntries.nextElement();
                    unzipEntry(zipfile, entry, targetLocation);
                }

                // MapInstaller runs only after every entry has been processed. It uses the shared
                // zipPath and installPath fields rather than args.
                MapInstaller installer = new MapInstaller(zipPath, installPath, 2);
                installer.install();

            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        public final void onPostExecute(Boolean unzipStatus) {
            progressDialog.dismiss();
            if (unzipStatus) {
                showInstallSuccess(DetailMapsActivity.this);

                // The balance drops by 200 and is stored under key "id" in the "Settings"
                // preferences; apply writes it asynchronously.
                AdConfig.coins = AdConfig.coins - 200;
                SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("id", AdConfig.coins);

                editor.apply();

                Toast.makeText(DetailMapsActivity.this, "Save Success to Folder" + getString(R.string.app_name),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(DetailMapsActivity.this, getString(R.string.failed_install), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Directory entries become directories. For file entries, the parent directory is created
         * when missing before the file is opened.
         */
        public void unzipEntry(ZipFile zipfile, ZipEntry entry, String unziplocation) throws IOException {


            if (entry.isDirectory()) {

                File file = entryFile(unziplocation, entry);
                ensureDirectory(file);

            } else {

                File file = entryFile(unziplocation, entry);
                if (!file.getParentFile().exists()) {
                    ensureDirectory(file.getParentFile());
                }

                // Copies the entry's content into the file.
                BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[8192];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
        }

        /**
         * Resolves the entry under the target and rejects any entry whose canonical path lies
         * outside it. With target /s/w, entry a/b gives /s/w/a/b and passes, while ../x gives /s/x
         * and throws IOException. Comparing against basePath plus the separator keeps a sibling
         * such as /s/w2 from passing the prefix test.
         */
        private File entryFile(String unziplocation, ZipEntry entry) throws IOException {
            File file = new File(unziplocation, entry.getName());
            String basePath = new File(unziplocation).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
                throw new IOException("Zip entry is outside of the target dir: " + entry.getName());
            }
            return file;
        }

        /**
         * Throws an unchecked exception when mkdirs fails; the catch in doInBackground turns it
         * into a false result.
         */
        public void ensureDirectory(File file) {
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    throw new RuntimeException("Can not create dir " + file);
                }
            }
        }
    }

}
