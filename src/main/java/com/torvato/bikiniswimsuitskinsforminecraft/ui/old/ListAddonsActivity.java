/*
 * Shows a three-column grid of add-on entries with a back button, a banner ad and a live search
 * box. On create it checks connectivity. With a network up, it shows a progress dialog and queues
 * a SkinsRequest whose AddonsResponseListener and AddonsErrorListener receive this activity and
 * the dialog. With none, it parses the "Addons" array of the
 * bundled skin_craft.json into items and binds an AddonsAdapter itself. The banner is then chosen
 * from AdConfig, and each text change in the search field goes to a new AddonsFilter over
 * Madapter.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.old;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import config.AdConfig;

import ads.AltBannerAds;
import ads.NetworkBannerAds;

import adapters.old.AddonsAdapter;
import adapters.old.AddonsFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.old.Addon;

import listeners.old.AddonsErrorListener;
import listeners.old.AddonsResponseListener;

import network.SkinsRequest;
import network.VolleyQueue;

public class ListAddonsActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so it holds the most recently created instance; onDestroy
     * clears it when that instance goes.
     */
    public static ListAddonsActivity instance = null;
    public RecyclerView recyclerView;
    /**
     * Used by both the grid and the search watcher; within onCreate only the offline branch
     * assigns it, and the online branch leaves it untouched.
     */
    public AddonsAdapter Madapter;
    public ArrayList<Addon> items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_addons);
        instance = this;

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);


        // Three items per row; with 10 add-ons the grid has four rows, the last holding a single
        // item.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        items = new ArrayList<>();



        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Online only when an active network exists and reports both connected and available; a
        // null NetworkInfo short-circuits first, sending control to the bundled-asset branch.
        boolean ISINTERNET = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (ISINTERNET) {
            // Online: load the list through a network request
            ProgressDialog loading = new ProgressDialog(this);
            loading.setMessage("Loading...");
            loading.show();

            AddonsResponseListener listener = new AddonsResponseListener(this, loading);
            AddonsErrorListener errorListener = new AddonsErrorListener(this, loading);


            SkinsRequest stringRequest = new SkinsRequest(listener, errorListener);

            // The request is only queued here; onCreate uses no result from the call and goes
            // straight on to banner and search setup.
            VolleyQueue.getInstance(this).add(stringRequest);


        } else {

            // Offline: read the bundled JSON from the asset folder
            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                // Expects a top-level object whose "Addons" key holds an array; the map and skin
                // screens read the same asset under their own keys.
                JSONObject obj = new JSONObject(json);
                JSONArray m_jArry = obj.getJSONArray("Addons");

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    Addon addon = new Addon();
                    // The value is discarded, but the call still throws JSONException when "id" is
                    // absent or cannot be read as a number, so every entry must carry one.
                    jo_inside.getInt("id");
                    String Name = jo_inside.getString("name_add");
                    String Url = jo_inside.getString("add_url");
                    String UrlB = jo_inside.getString("addB_url");
                    String UrlR = jo_inside.getString("addR_url");
                    String Viewurl = jo_inside.getString("view_add");
                    String des = jo_inside.getString("des_add");
                    addon.name = Name;
                    addon.url = Url;
                    addon.urlB = UrlB;
                    addon.urlR = UrlR;
                    addon.viewUrl = Viewurl;
                    addon.description = des;
                    items.add(addon);
                }

                Madapter = new AddonsAdapter(ListAddonsActivity.this, items);
                recyclerView.setAdapter(Madapter);
            } catch (JSONException e) {
                // Any missing key or malformed entry lands here and shows the exception text;
                // items may already hold the entries parsed before the failing one, but no adapter
                // is set, so the grid stays empty.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }

        }


        // Banner Loading Start
        RelativeLayout mBannerContainer = findViewById(R.id.layAds);
        // Picks the banner helper by the AdConfig.adNetwork key; a key matching no case shows no
        // banner, and every branch fills the same layAds container.
        switch (AdConfig.adNetwork) {
            case "ADMOB":
                // Where a case checks useNetworkBanners, only the exact string "1" selects
                // NetworkBannerAds with adUnitId and placementId; any other value selects
                // AltBannerAds with the alt IDs.
                if (AdConfig.useNetworkBanners.equals("1")) {
                    NetworkBannerAds.showAdmobBanner(this, mBannerContainer, AdConfig.appId, AdConfig.adUnitId, AdConfig.placementId,
                            AdConfig.extraIdA, AdConfig.extraIdB, AdConfig.extraIdC, AdConfig.extraIdD, AdConfig.extraIdE);
                } else {
                    AltBannerAds.showAltAdmob(this, mBannerContainer, AdConfig.appId, AdConfig.altAdUnitId, AdConfig.altPlacementId,
                            AdConfig.extraIdA, AdConfig.extraIdB, AdConfig.extraIdC, AdConfig.extraIdD, AdConfig.extraIdE);
                }
                break;

            case "APPLOVIN-M":
                if (AdConfig.useNetworkBanners.equals("1")) {
                    NetworkBannerAds.showAppLovinMBanner(this, mBannerContainer, AdConfig.appId, AdConfig.adUnitId, AdConfig.placementId);
                } else {
                    AltBannerAds.showAltAppLovinM(this, mBannerContainer, AdConfig.appId, AdConfig.altAdUnitId, AdConfig.altPlacementId);
                }
                break;

            case "ALIEN-M":
                if (AdConfig.useNetworkBanners.equals("1")) {
                    NetworkBannerAds.showAlienMBanner(this, mBannerContainer, AdConfig.appId, AdConfig.placementId);
                } else {
                    AltBannerAds.showAltAlienM(this, mBannerContainer, AdConfig.appId, AdConfig.altAdUnitId, AdConfig.altPlacementId);
                }
                break;

            // This case, like APPLOVIN-D, IRON and GOOGLE-ADS below, has no useNetworkBanners
            // check and always calls NetworkBannerAds.
            case "ALIEN-V":
                NetworkBannerAds.showAlienVBanner(this, mBannerContainer, AdConfig.appId, AdConfig.adUnitId, AdConfig.placementId);
                break;

            case "APPLOVIN-D":
                NetworkBannerAds.showAppLovinDBanner(this, mBannerContainer, AdConfig.appId, AdConfig.adUnitId, AdConfig.placementId);
                break;

            case "FACEBOOK":
                if (AdConfig.useNetworkBanners.equals("1")) {
                    NetworkBannerAds.showFacebookBanner(this, mBannerContainer, AdConfig.appId, AdConfig.adUnitId, AdConfig.placementId);
                } else {
                    AltBannerAds.showAltFacebook(this, mBannerContainer, AdConfig.appId, AdConfig.altAdUnitId, AdConfig.altPlacementId);
                }
                break;

            case "STARTAPP":
                if (AdConfig.useNetworkBanners.equals("1")) {
                    NetworkBannerAds.showStartAppBanner(this, mBannerContainer, AdConfig.appId, AdConfig.placementId);
                } else {
                    AltBannerAds.showAltStartApp(this, mBannerContainer, AdConfig.appId, AdConfig.altPlacementId);
                }
                break;

            case "IRON":
                NetworkBannerAds.showIronBanner(this, mBannerContainer, AdConfig.appId, AdConfig.adUnitId, AdConfig.placementId);
                break;

            case "GOOGLE-ADS":
                NetworkBannerAds.showGoogleAds(this, mBannerContainer, AdConfig.appId, AdConfig.adUnitId, AdConfig.placementId);
                break;

        }
        //Banner Loading End


        EditText editsearch = findViewById(R.id.edt_search_text);
        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text is treated as empty: "   " becomes filter(""), while " cat"
                // is passed on untrimmed with its leading space.
                if (s.toString().trim().length() == 0) {
                    new AddonsFilter(Madapter).filter("");
                } else {
                    // A new AddonsFilter is built on every keystroke around the current Madapter,
                    // so it works on whatever adapter is set at that moment.
                    new AddonsFilter(Madapter).filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

}
