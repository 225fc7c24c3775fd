/*
 * Shows a three-column grid of MoreItem entries with a banner ad underneath. When the device
 * reports a connected and available network, it shows a progress dialog and queues a SkinsRequest.
 * The request's success and error listeners receive this activity and the dialog, so filling the
 * list in that case happens outside this class. Offline, it
 * parses the bundled skin_craft.json asset and binds the items through MoreAdapter itself. In both
 * cases the banner provider is then picked from static AdConfig values.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import config.AdConfig;

import ads.AltBannerAds;
import ads.NetworkBannerAds;

import adapters.MoreAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MoreItem;

import listeners.MoreErrorListener;
import listeners.MoreSuccessListener;

import network.SkinsRequest;
import network.VolleyQueue;

public class ListMoreActivity extends AppCompatActivity {


    public RecyclerView recyclerView;
    public MoreAdapter adapter;
    /**
     * Created empty in onCreate before either branch runs; only the offline branch fills it within
     * this class.
     */
    public ArrayList<MoreItem> moreItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        recyclerView = findViewById(R.id.recyclerView);
        // Lets RecyclerView skip re-measuring itself when adapter contents change, since the
        // grid's own size is fixed by the layout.
        recyclerView.setHasFixedSize(true);

        // Three items per row; the span count is the only layout setting applied here.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        ImageView img_back = findViewById(R.id.imgback);
        // The back image simply finishes the activity, returning to whatever screen started it.
        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        moreItems = new ArrayList<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // All three conditions must hold: a null NetworkInfo (no active network) counts as
        // offline, and so does one that exists but is not connected or not available.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
        if (isConnected){
            // The dialog is not dismissed anywhere in this class; it is handed to
            // MoreSuccessListener and MoreErrorListener below.
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.show();

            MoreSuccessListener responseListener = new MoreSuccessListener(this, dialog);
            MoreErrorListener responseErrorListener = new MoreErrorListener(this, dialog);

            SkinsRequest skinsRequest = new SkinsRequest(responseListener,responseErrorListener);
            // onCreate does not wait for a response here, so the ad setup further down runs before
            // any result arrives.
            VolleyQueue.getInstance(ListMoreActivity.this).add(skinsRequest);
        } else {
            // Stays null if the asset cannot be opened or read, because the IOException is only
            // printed and execution continues to the parse step.
            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");
                // The buffer is sized from available() and filled by a single read call; the bytes
                // are then decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();

            }

            try {

                // Expected shape: a top-level object whose "More" array holds objects with an int
                // "id" and string "title", "image" and "link". A missing key or wrong type throws
                // JSONException and ends the loop early, leaving already-parsed items in moreItems
                // but no adapter attached.
                JSONObject jsonObject = new JSONObject(json);
                JSONArray m_jArry = jsonObject.getJSONArray("More");

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    MoreItem item = new MoreItem();

                    // JSON keys map to differently named fields: title goes to nama, image to
                    // thumb, link to url.
                    item.id = jo_inside.getInt("id");
                    item.nama = jo_inside.getString("title");
                    item.thumb = jo_inside.getString("image");
                    item.url = jo_inside.getString("link");

                    moreItems.add(item);
                }

                // The adapter is created only after every entry parsed, so an empty "More" array
                // still attaches an adapter with zero items.
                adapter = new MoreAdapter(this, moreItems);
                recyclerView.setAdapter(adapter);
            } catch (JSONException err) {
                // The parse error text is shown to the user as a long toast instead of the grid.
                Toast.makeText(this, err.toString(), Toast.LENGTH_LONG).show();
            }

        }

        // This banner setup runs on both the online and offline paths.
        RelativeLayout mainLayoutAds = findViewById(R.id.layAds);
        {
            // Five networks (ALIEN-M, APPLOVIN-M, ADMOB, FACEBOOK, STARTAPP) check useNetwork. The
            // value "1" selects NetworkBannerAds with the main ids, and any other value selects
            // AltBannerAds with altAppId/altBannerId. ALIEN-V, APPLOVIN-D, IRON and GOOGLE-ADS
            // always use NetworkBannerAds. An unmatched name shows no banner. Example: adNetwork
            // "ADMOB" with useNetwork "0" calls showAltAdmob with appId, altAppId, altBannerId and
            // the five extras.
            switch (AdConfig.adNetwork) {
                case "ALIEN-M":

                    // The ALIEN-M main path passes only appId and nativeId, with no bannerId.
                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showAlienM(ListMoreActivity.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.nativeId);
                    } else {
                        AltBannerAds.showAltAlienM(ListMoreActivity.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.altAppId,
                                AdConfig.altBannerId);
                    }

                    break;
                case "ALIEN-V":
                    NetworkBannerAds.showAlienV(ListMoreActivity.this, mainLayoutAds,
                            AdConfig.appId,
                            AdConfig.bannerId,
                            AdConfig.nativeId);
                    break;
                case "APPLOVIN-M":

                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showAppLovinM(ListMoreActivity.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.bannerId,
                                AdConfig.nativeId);
                    } else {
                        AltBannerAds.showAltAppLovinM(ListMoreActivity.this, mainLayoutAds, AdConfig.appId,
                                AdConfig.altAppId,
                                AdConfig.altBannerId);
                    }

                    break;
                case "APPLOVIN-D":
                    NetworkBannerAds.showAppLovinD(ListMoreActivity.this, mainLayoutAds,
                            AdConfig.appId,
                            AdConfig.bannerId,
                            AdConfig.nativeId);
                    break;
                case "ADMOB":

                    // Both AdMob paths also forward the five admobExtra values, in order.
                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showAdmob(ListMoreActivity.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.bannerId,
                                AdConfig.nativeId,
                                AdConfig.admobExtra1,
                                AdConfig.admobExtra2,
                                AdConfig.admobExtra3,
                                AdConfig.admobExtra4,
                                AdConfig.admobExtra5);
                    } else {
                        AltBannerAds.showAltAdmob(ListMoreActivity.this, mainLayoutAds,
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
                    NetworkBannerAds.showIron(ListMoreActivity.this, mainLayoutAds,
                            AdConfig.appId,
                            AdConfig.bannerId,
                            AdConfig.nativeId);
                    break;
                case "FACEBOOK":

                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showFacebook(ListMoreActivity.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.bannerId,
                                AdConfig.nativeId);
                    } else {
                        AltBannerAds.showAltFacebook(ListMoreActivity.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.altAppId,
                                AdConfig.altBannerId);
                    }

                    break;
                case "GOOGLE-ADS":
                    NetworkBannerAds.showGoogle(ListMoreActivity.this, mainLayoutAds,
                            AdConfig.appId,
                            AdConfig.bannerId,
                            AdConfig.nativeId);
                    break;
                case "STARTAPP":

                    // The StartApp alternative path passes altBannerId but no altAppId.
                    if (AdConfig.useNetwork.equals("1")) {
                        NetworkBannerAds.showStartApp(ListMoreActivity.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.nativeId);
                    } else {
                        AltBannerAds.showAltStartApp(ListMoreActivity.this, mainLayoutAds,
                                AdConfig.appId,
                                AdConfig.altBannerId);
                    }

                    break;
            }
        }

    }
}
