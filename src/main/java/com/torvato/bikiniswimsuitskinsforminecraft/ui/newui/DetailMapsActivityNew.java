/*
 * Shows one Minecraft map's detail page: a title, a WebView loaded from AdConfig.webUrl, a banner
 * chosen by AdConfig.adType, and two buttons that download AdConfig.downloadUrl. The download
 * button runs ZipDownloadTask, which only saves the zip into saveDir. The install button runs
 * MapDownloadTask, which saves to zipPath and then chains into UnzipTask and MapInstaller to place
 * the world under worldPath. All three tasks share the one progressDialog field, each replacing it
 * when it starts and dismissing it when it ends. When coins are enabled, both buttons need at
 * least 200 coins, and each successful download or install subtracts 200 and stores the balance.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

import dialogs.MessageDialog;

import ads.AltBannerAds;
import ads.NetworkBannerAds;

import listeners.InstallSuccessCloseListener;
import listeners.InstallSuccessOpenListener;

import installer.MapInstaller;

public class DetailMapsActivityNew extends AppCompatActivity {
    public WebView web_item_map;

    public ProgressDialog progressDialog;
    /**
     * zipPath is where MapDownloadTask writes the download and UnzipTask reads it; worldPath is
     * the extraction target; mapUrl is copied from AdConfig.downloadUrl in onCreate.
     */
    public String zipPath, worldPath, mapUrl;
    /**
     * Chosen by API level in onCreate and created there if absent; saveDir is where
     * ZipDownloadTask writes the title-named zip.
     */
    public File worldsDir, saveDir;
    /**
     * The latest tasks. onCreate builds the first ones; each tap builds and runs a new one, since
     * an AsyncTask runs only once.
     */
    public ZipDownloadTask zipTask;
    public MapDownloadTask mapTask;

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onCreate from extras, then saved state, else DEFAULT_POSITION.
     */
    public int position = DEFAULT_POSITION;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves position so onCreate can restore it when the activity is recreated without intent
        // extras.
        outState.putInt("position", position);
    }

    /**
     * Replaces progressDialog with a non-cancelable spinner and starts UnzipTask on zipPath and
     * worldPath; UnzipTask.onPostExecute dismisses this dialog. Called from
     * MapDownloadTask.onPostExecute after that task has dismissed its own dialog.
     */
    public final void startUnzip() throws IOException {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new DetailMapsActivityNew.UnzipTask().execute(zipPath,worldPath);

    }

    /**
     * Has the View-parameter signature that a layout onClick attribute requires; it just finishes
     * the activity.
     */
    public void keluar(View view){
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map_new);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTitle(AdConfig.title);

        // Intent extras win over saved state: relaunched with extras holding position 3, the
        // result is 3 even if saved state held 5; with neither, position is DEFAULT_POSITION.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = DEFAULT_POSITION;
        }

        // From API 30 (R) on, both directories point at the public Downloads folder; below that,
        // worlds go to the Minecraft worlds folder and saves to a folder named by the app_name
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)   {
            //Android 11
            worldsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            saveDir = new File(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS)+"/");
        } else {
            worldsDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            saveDir = new File(Environment.getExternalStorageDirectory() + "/"+ getString(R.string.app_name));
        }

        // Check if the worlds dir exist, if not (re)create it
        if (!worldsDir.exists()) {
            worldsDir.mkdirs();
        }

        // Check if the saves dir exit, if not (re)create it
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }

        // Picks the banner from AdConfig.adType; for networks with both variants, useAltAds equal
        // to "1" selects NetworkBannerAds with bannerId and ctaId, and any other value selects
        // AltBannerAds with the alt ids. An adType matching no case shows no banner.
        RelativeLayout layAds = findViewById(R.id.layAds);
        switch (AdConfig.adType) {
            case "FACEBOOK":
                if(AdConfig.useAltAds.equals("1")) {
                    NetworkBannerAds.showFacebook(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.ctaId);
                } else {
                    AltBannerAds.showFacebook(this,layAds,AdConfig.appId,AdConfig.altBannerId,AdConfig.altCtaId);
                }
                break;
            case "ADMOB":
                if(AdConfig.useAltAds.equals("1")) {
                    NetworkBannerAds.showAdmob(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.ctaId,
                            AdConfig.nativeId,AdConfig.nativeAltId,AdConfig.extraId1,AdConfig.extraId2,AdConfig.extraId3);
                } else {
                    AltBannerAds.showAdmob(this,layAds,AdConfig.appId,AdConfig.altBannerId,AdConfig.altCtaId,
                            AdConfig.nativeId,AdConfig.nativeAltId,AdConfig.extraId1,AdConfig.extraId2,AdConfig.extraId3);
                }
                break;
            case "GOOGLE-ADS":
                NetworkBannerAds.showGoogle(this,layAds,AdConfig.appId, AdConfig.bannerId,AdConfig.ctaId);
                break;
            case "APPLOVIN-D":
                NetworkBannerAds.showAppLovinDirect(this,layAds,AdConfig.appId,AdConfig.bannerId,AdConfig.ctaId);
                break;
            case "APPLOVIN-M":
                if(AdConfig.useAltAds.equals("1")) {
                    NetworkBannerAds.showAppLovinMediated(this,layAds,AdConfig.appId,AdConfig.bannerId,AdConfig.ctaId);
                } else {
                    AltBannerAds.showAppLovinMediated(this, layAds, AdConfig.appId, AdConfig.altBannerId, AdConfig.altCtaId);
                }
                break;
            case "STARTAPP":
                if(AdConfig.useAltAds.equals("1")) {
                    NetworkBannerAds.showStartApp(this, layAds, AdConfig.appId, AdConfig.ctaId);
                } else {
                    AltBannerAds.showStartApp(this, layAds, AdConfig.appId, AdConfig.altCtaId);
                }
                break;
            case "ALIEN-V":
                NetworkBannerAds.showAlienVideo(this,layAds,AdConfig.appId,AdConfig.bannerId,AdConfig.ctaId);
                break;
            case "ALIEN-M":
                if(AdConfig.useAltAds.equals("1")) {
                    NetworkBannerAds.showAlienMediated(this, layAds, AdConfig.appId, AdConfig.ctaId);
                } else {
                    AltBannerAds.showAlienMediated(this, layAds, AdConfig.appId, AdConfig.altBannerId, AdConfig.altCtaId);
                }
                break;
            case "IRON":
                NetworkBannerAds.showIronSource(this,layAds, AdConfig.appId, AdConfig.bannerId,AdConfig.ctaId);
                break;
        }

        Button download = findViewById(R.id.tb_download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With coins enabled, 200 is the minimum balance: 250 coins runs the download and
                // leaves 50 once ZipDownloadTask succeeds, so the next tap opens the no-coins
                // dialog, whose button opens RewardActivityNew and finishes this screen.
                if(AdConfig.coinsEnabled.equals("1")) {
                    if(AdConfig.coins >= 200) {
                        (zipTask = new ZipDownloadTask()).execute(mapUrl);
                    } else {
                        MessageDialog dialog = new MessageDialog(DetailMapsActivityNew.this);
                        dialog.setTitle(getString(R.string.no_coins));
                        dialog.setMessage(getString(R.string.no_coins_description));
                        dialog.setPositiveButton(getString(R.string.watch_ads));
                        dialog.positiveListener = d -> {
                            d.dismiss();
                            Intent intent = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                            startActivity(intent);
                            finish();
                        };
                        dialog.show();
                    }
                } else {
                    // With coins disabled the download runs without any balance check.
                    (zipTask = new ZipDownloadTask()).execute(mapUrl);
                }
            }
        });

        // Keep URL address in a string 'mapUrl'
        mapUrl = AdConfig.downloadUrl;

        // Paths of the downloaded zip and of the target world folder.
        // Used by MapDownloadTask and UnzipTask on every API level; worldPath names a subfolder
        // after AdConfig.title inside the Minecraft worlds folder.
        zipPath = Environment.getExternalStorageDirectory() + "/DownloadedZip";
        worldPath = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/" +AdConfig.title+"/";
        mapTask = new MapDownloadTask();
        zipTask = new ZipDownloadTask();

        Button play_maps = findViewById(R.id.tb_install);
        play_maps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AdConfig.coinsEnabled.equals("1")) {
                    if(AdConfig.coins >= 200) {
                        // On API 30 and above no install is attempted; a failure dialog is shown
                        // whose button only dismisses it. Below that, MapDownloadTask downloads
                        // and then installs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)   {
                            //Android 11

                            MessageDialog dialog = new MessageDialog(DetailMapsActivityNew.this);
                            dialog.setTitle(getString(R.string.failed_install));
                            dialog.setMessage(getString(R.string.failed_install_description));
                            dialog.setPositiveButton(getString(R.string.close));
                            dialog.positiveListener = new InstallFailedDismissListener();
                            dialog.show();
                        } else {
                            (mapTask = new MapDownloadTask()).execute(mapUrl);
                        }
                    } else {
                        MessageDialog dialog = new MessageDialog(DetailMapsActivityNew.this);
                        dialog.setTitle(getString(R.string.no_coins));
                        dialog.setMessage(getString(R.string.no_coins_description));
                        dialog.setPositiveButton(getString(R.string.watch_ads));
                        dialog.positiveListener = d -> {
                            d.dismiss();
                            Intent intent = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                            startActivity(intent);
                            finish();
                        };
                        dialog.show();
                    }
                } else {
                    // Same API split as above but without a coin check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)   {
                        //Android 11

                        MessageDialog dialog = new MessageDialog(DetailMapsActivityNew.this);
                        dialog.setTitle(getString(R.string.failed_install));
                        dialog.setMessage(getString(R.string.failed_install_description));
                        dialog.setPositiveButton(getString(R.string.close));
                        dialog.positiveListener = new InstallFailedDismissListener();
                        dialog.show();
                    } else {
                        (mapTask = new MapDownloadTask()).execute(mapUrl);
                    }
                }
            }
        });

        TextView textJudul = findViewById(R.id.txt_judul);
        textJudul.setText(AdConfig.title);
        // Built-in zoom allows pinch gestures while the on-screen zoom buttons stay hidden.
        web_item_map = findViewById(R.id.webview);
        web_item_map.getSettings().setBuiltInZoomControls(true);
        web_item_map.getSettings().setDisplayZoomControls(false);
        web_item_map.loadUrl(AdConfig.webUrl);
    }

    /**
     * Extracts the zip at params[0] into the directory at params[1], then hands zipPath and
     * worldPath to MapInstaller. Any exception, including a rejected entry path or a failed
     * directory creation, makes doInBackground return false; onPostExecute dismisses the spinner
     * and then shows the install-success dialog and charges 200 coins, or says the install
     * failed.
     */
    public final class UnzipTask extends AsyncTask<String, Void, Boolean> {

        @Override
        public final Boolean doInBackground(String... params) {
            //instantiate File object with your path
            String zipPath = params[0];
            String outDirectoryPath = params[1];

            File fileZip = new File(zipPath);

            try (ZipFile zipFile = new ZipFile(fileZip)) {

                // Entries are handled in the zip's own order; a file entry creates its parent
                // folders itself, so it does not rely on its directory entry coming first.
                for (Enumeration e = zipFile.entries(); e.hasMoreElements();) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    unzipEntry(zipFile, entry, outDirectoryPath);
                }
                // Uses the activity's zipPath field, the same value startUnzip passes as
                // params[0].
                MapInstaller installer = new MapInstaller(DetailMapsActivityNew.this.zipPath, worldPath, 2);
                installer.install();

            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        public final void onPostExecute(Boolean result) {
            progressDialog.dismiss();
            if (result) {
                showInstallSuccess(DetailMapsActivityNew.this);
                AdConfig.coins -= 200;
                // The balance is stored in the Settings preferences under the key "id"; apply
                // writes it in the background.
                SharedPreferences sharedPref = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = sharedPref.edit();
                prefEditor.putInt("id",AdConfig.coins);
                prefEditor.apply();
            } else {
                Toast.makeText(DetailMapsActivityNew.this, getString(R.string.failed_install), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Leaves an existing directory alone and throws if mkdirs fails, which doInBackground's
         * catch turns into a false result.
         */
        public void ensureDir(File dir) {
            if (dir.exists()) {
                // already exists - nothing to do
            } else {
                if (dir.mkdirs()) {
                    // created dir
                } else {
                    throw new RuntimeException("Can not create dir " + dir);
                }
            }
        }

        /**
         * Directory entries only get their folder created; for file entries the resolved parent is
         * created if missing, the entry's content is copied into the output file, and both streams
         * are then closed.
         */
        public void unzipEntry(ZipFile zipFile, ZipEntry entry, String outputDir) throws IOException {
            if (entry.isDirectory()) {
                ensureDir(resolveEntry(outputDir, entry.getName()));
                return;
            }

            File outputFile = resolveEntry(outputDir, entry.getName());
            if (!outputFile.getParentFile().exists()) {
                ensureDir(outputFile.getParentFile());
            }

            BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            byte[] buffer = new byte[8192];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();
        }

        /**
         * Joins entryName onto outputDir and compares canonical paths: with outputDir /sdcard/w,
         * entry a/b.txt resolves to /sdcard/w/a/b.txt and passes, while ../x resolves to /sdcard/x
         * and throws. Appending File.separator stops a sibling such as /sdcard/w2 from matching
         * the /sdcard/w prefix.
         */
        private File resolveEntry(String outputDir, String entryName) throws IOException {
            File outputFile = new File(outputDir, entryName);
            String dirPath = new File(outputDir).getCanonicalPath();
            String filePath = outputFile.getCanonicalPath();
            // reject entries that would end up outside the output folder
            if (!filePath.equals(dirPath) && !filePath.startsWith(dirPath + File.separator)) {
                throw new IOException("Entry is outside of the target dir: " + entryName);
            }
            return outputFile;
        }

    }

    /**
     * Downloads the URL to zipPath behind a horizontal progress dialog, then on success starts the
     * unzip, whose end shows the install-success dialog and charges 200 coins.
     */
    public final class MapDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Set to "true" or "false" by doInBackground and read in onPostExecute instead of the
         * returned value, which is always null.
         */
        public String status = "";

        @Override
        public final String doInBackground(String... Url) {
            try {
                URL url = new URL(Url[0]);
                // This connection is only used to read the content length; the bytes come from a
                // second stream opened by url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();
                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(zipPath)) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // The running total is a long so total * 100 cannot overflow int on large
                        // files; 1024 of 2048 bytes gives 50.
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                }

                // Reached only after every chunk is written and both streams are closed; any
                // exception leaves status "false".
                status = "true";
            } catch (Exception e) {
                status = "false";
            }
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            // Dismissed before startUnzip because startUnzip overwrites progressDialog with its
            // spinner, and this dialog's reference would otherwise be lost.
            progressDialog.dismiss();
            if (status.equalsIgnoreCase("true")) {
                try {
                    // startUnzip only schedules UnzipTask, whose onPostExecute tells the outcome.
                    startUnzip();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(DetailMapsActivityNew.this, getString(R.string.download_failed), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable so it stays up for the whole download; percentages 0 to 100 fit the
            // dialog's default maximum.
            progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final void onProgressUpdate(Integer... progress) {
            Log.d("ANDRO_ASYNC", progress[0].toString());
            progressDialog.setProgress(progress[0]);
        }
    }

    /**
     * Same download loop as MapDownloadTask but writes to saveDir and, on success, only shows a
     * download-complete message and charges 200 coins; nothing is unzipped.
     */
    public final class ZipDownloadTask extends AsyncTask<String, Integer, String> {
        public String status = "";

        @Override
        public final String doInBackground(String... Url) {
            try {
                URL url = new URL(Url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();
                // download the file
                // With saveDir as Downloads and title Beach, the file is Downloads/Beach.zip; an
                // existing file of that name is overwritten.
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(saveDir+"/"+AdConfig.title+".zip")) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                }

                status = "true";
            } catch (Exception e) {
                status = "false";
            }
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            progressDialog.dismiss();
            if (status.equalsIgnoreCase("true")) {
                MessageDialog dialog = new MessageDialog(DetailMapsActivityNew.this);
                dialog.setTitle(getString(R.string.download_succes));
                // The app_name string is appended directly after the description text with no
                // separator.
                dialog.setMessage(getString(R.string.download_succes_description)+ getString(R.string.app_name));
                dialog.setPositiveButton(getString(R.string.close));
                dialog.positiveListener = d -> d.dismiss();
                dialog.show();

                // Same deduction and persistence as an install, under the same Settings key.
                AdConfig.coins -= 200;
                SharedPreferences sharedPref = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = sharedPref.edit();
                prefEditor.putInt("id",AdConfig.coins);
                prefEditor.apply();
            } else {
                Toast.makeText(DetailMapsActivityNew.this, getString(R.string.download_failed), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final void onProgressUpdate(Integer... progress) {
            Log.d("ANDRO_ASYNC", progress[0].toString());
            progressDialog.setProgress(progress[0]);
        }
    }

    /**
     * The close button gets InstallSuccessCloseListener and the second button
     * InstallSuccessOpenListener, both given this activity.
     */
    public static void showInstallSuccess(DetailMapsActivityNew context) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(context.getString(R.string.install_succes));
        dialog.setMessage(context.getString(R.string.install_succes_description));
        dialog.setPositiveButton(context.getString(R.string.close));
        dialog.setNegativeButton(context.getString(R.string.openapp));
        dialog.positiveListener = new InstallSuccessCloseListener(context);
        dialog.negativeListener = new InstallSuccessOpenListener(context);
        dialog.show();
    }
}
