/*
 * Shows a three-column grid of skins with a back button, a banner ad and a search box. With an
 * active network it shows a progress dialog and queues a SkinsRequest; SkinsResponseListener and
 * SkinsErrorListener get this activity and that dialog. Without a
 * network it parses the "Skin" array of the bundled skin_craft.json into Skin objects and binds a
 * SkinsAdapter. In both cases, banner setup from AdConfig and a search watcher that feeds each
 * edit to a new SkinsFilter follow.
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

import adapters.old.SkinsAdapter;
import adapters.old.SkinsFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.old.Skin;

import listeners.old.SkinsErrorListener;
import listeners.old.SkinsResponseListener;

import network.SkinsRequest;
import network.VolleyQueue;

public class ListSkinsActivity extends AppCompatActivity {

    /**
     * Static handle assigned in onCreate right after setContentView, so it points at the latest
     * instance; onDestroy clears it when that instance goes.
     */
    public static ListSkinsActivity instance = null;
    public RecyclerView recyclerView;
    /**
     * Read by the search watcher on every keystroke; only the offline branch of onCreate assigns
     * it.
     */
    public SkinsAdapter Madapter;
    /**
     * Filled only by the offline branch, one Skin per "Skin" array element; the online branch
     * leaves it empty.
     */
    public ArrayList<Skin> items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_skins);
        instance = this;

        recyclerView = findViewById(R.id.recyclerView);
        // Tells the RecyclerView its own size does not depend on adapter contents, so content
        // changes from filtering do not re-measure the view itself.
        recyclerView.setHasFixedSize(true);


        // Three columns; 7 skins fill two full rows and leave one skin on a third row.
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
        // A network that is present but disconnected, or reported unavailable, also counts as
        // offline and uses the bundled file.
        boolean ISINTERNET = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (ISINTERNET) {
            // Online: load the list through a network request
            ProgressDialog loading = new ProgressDialog(ListSkinsActivity.this);
            loading.setMessage("Loading...");
            loading.show();

            SkinsResponseListener listener = new SkinsResponseListener(ListSkinsActivity.this, loading);
            SkinsErrorListener errorListener = new SkinsErrorListener(ListSkinsActivity.this, loading);


            SkinsRequest stringRequest = new SkinsRequest(listener, errorListener);

            // Only enqueues the request; onCreate does not wait on it and moves on to banner and
            // search setup.
            VolleyQueue.getInstance(ListSkinsActivity.this).add(stringRequest);


        } else {

            // Offline: read the bundled JSON from the asset folder
            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");
                int size = is.available();
                // The buffer length comes from available() and is filled by one read() call; the
                // bytes are then decoded as UTF-8 in one piece.
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                // Read errors are only printed, leaving json null when the parse step starts.
                ex.printStackTrace();
            }
            try {
                JSONObject obj = new JSONObject(json);
                // Skin entries sit under the singular key "Skin", unlike "Addons" and "Maps" in
                // the same asset.
                JSONArray m_jArry = obj.getJSONArray("Skin");

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    Skin mCatItems = new Skin();
                    // Read and thrown away, but it still requires each entry to have a numeric
                    // "id".
                    jo_inside.getInt("id");
                    // Skins need only name_skin, skin_url and view_skin; unlike maps and add-ons,
                    // there is no description field.
                    String Name = jo_inside.getString("name_skin");
                    String Url = jo_inside.getString("skin_url");
                    String Viewurl = jo_inside.getString("view_skin");
                    mCatItems.name = Name;
                    mCatItems.url = Url;
                    mCatItems.viewUrl = Viewurl;
                    items.add(mCatItems);
                }
                // Bound only after the whole array parsed without an exception.
                Madapter = new SkinsAdapter(ListSkinsActivity.this, items);
                recyclerView.setAdapter(Madapter);
            } catch (JSONException e) {
                // A JSON error shows its message and leaves the grid with no adapter, though items
                // may keep the entries parsed before the error.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }

        }


        // Banner Loading Start
        RelativeLayout mBannerContainer = findViewById(R.id.layAds);
        // adNetwork picks the banner helper; values matching no case fall through with no banner.
        switch (AdConfig.adNetwork) {
            case "ADMOB":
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
                    // For this key the network banner gets appId and placementId only, while the
                    // alternate banner gets appId plus both alt IDs.
                    NetworkBannerAds.showAlienMBanner(this, mBannerContainer, AdConfig.appId, AdConfig.placementId);
                } else {
                    AltBannerAds.showAltAlienM(this, mBannerContainer, AdConfig.appId, AdConfig.altAdUnitId, AdConfig.altPlacementId);
                }
                break;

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
                    // This key passes no ad unit ID in either path: the network path uses
                    // placementId, the alternate altPlacementId.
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
                // Blank input, such as two spaces, is collapsed to "" before filtering; other
                // input is sent as typed.
                if (s.toString().trim().length() == 0) {
                    new SkinsFilter(Madapter).filter("");
                } else {
                    // Each change creates a fresh SkinsFilter around the current Madapter, so no
                    // SkinsFilter instance is reused between keystrokes.
                    new SkinsFilter(Madapter).filter(s);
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
