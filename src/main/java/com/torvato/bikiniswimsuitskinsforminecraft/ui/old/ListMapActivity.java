/*
 * Shows a three-column grid of map entries with a back button, a banner ad and a search box, in
 * the same flow as the add-on and skin screens. With an active network it shows a progress dialog
 * and queues a SkinsRequest handled by MapsResponseListener and MapsErrorListener. Otherwise it
 * builds MapItem objects from the "Maps" array of the bundled skin_craft.json and binds a
 * MapsAdapter directly. After either branch the banner is picked from AdConfig, and each edit of
 * the search field runs a new MapsFilter over Madapter.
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

import adapters.old.MapsAdapter;
import adapters.old.MapsFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.old.MapItem;

import listeners.old.MapsErrorListener;
import listeners.old.MapsResponseListener;

import network.SkinsRequest;
import network.VolleyQueue;

public class ListMapActivity extends AppCompatActivity {

    /**
     * Holds whichever ListMapActivity ran onCreate last; nothing in this class sets it back to
     * null.
     */
    public static ListMapActivity instance = null;
    public RecyclerView recyclerView;
    /**
     * Assigned in this method only by the offline branch; the online branch does not touch it.
     */
    public MapsAdapter Madapter;
    /**
     * One MapItem per element of the asset's "Maps" array, in array order; an empty array leaves
     * it empty and still yields an adapter with no items.
     */
    public ArrayList<MapItem> items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_map);
        instance = this;

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);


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
        // All three checks must pass; getActiveNetworkInfo() returns null when there is no default
        // network, and the null test comes first so the other two are never called on it.
        boolean ISINTERNET = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (ISINTERNET) {
            // Online: load the list through a network request
            ProgressDialog loading = new ProgressDialog(ListMapActivity.this);
            loading.setMessage("Loading...");
            loading.show();

            // Both listeners receive this activity and the dialog; onCreate itself never dismisses
            // it.
            MapsResponseListener listener = new MapsResponseListener(ListMapActivity.this, loading);
            MapsErrorListener errorListener = new MapsErrorListener(ListMapActivity.this, loading);


            // Same request class as the add-on and skin screens; only the listener pair marks this
            // one as a map load.
            SkinsRequest stringRequest = new SkinsRequest(listener, errorListener);

            VolleyQueue.getInstance(ListMapActivity.this).add(stringRequest);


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
                JSONObject obj = new JSONObject(json);
                // getJSONArray throws if "Maps" is missing or not an array, which jumps straight
                // to the catch with the list still empty.
                JSONArray m_jArry = obj.getJSONArray("Maps");

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    MapItem mMapItem = new MapItem();
                    // Return value unused, but the lookup throws when "id" is absent or not
                    // numeric, making it a required field of every map entry.
                    jo_inside.getInt("id");
                    // The four strings name_map, map_url, view_map and des_map are all required; a
                    // failure on the third entry, for example, stops the loop with two items
                    // already in the list.
                    String Name = jo_inside.getString("name_map");
                    String Url = jo_inside.getString("map_url");
                    String Viewurl = jo_inside.getString("view_map");
                    String des = jo_inside.getString("des_map");
                    mMapItem.name = Name;
                    mMapItem.url = Url;
                    mMapItem.viewUrl = Viewurl;
                    mMapItem.description = des;
                    items.add(mMapItem);
                }

                // Only reached after the loop finishes without an exception, so the adapter is
                // never built from a partly parsed array.
                Madapter = new MapsAdapter(ListMapActivity.this, items);
                recyclerView.setAdapter(Madapter);
            } catch (JSONException e) {
                // The toast shows the raw exception text and the grid stays without an adapter.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }

        }


        // Banner Loading Start
        RelativeLayout mBannerContainer = findViewById(R.id.layAds);
        // Same banner dispatch as the other list screens: the adNetwork string selects one case,
        // and no match leaves layAds empty.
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
                // For this key the network path passes only appId and placementId, while the
                // alternate path passes both alt IDs.
                if (AdConfig.useNetworkBanners.equals("1")) {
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
                if (s.toString().trim().length() == 0) {
                    // An empty or whitespace-only query is normalized to "", so a lone tab counts
                    // as empty.
                    new MapsFilter(Madapter).filter("");
                } else {
                    // Non-blank text is passed as the raw CharSequence, untrimmed, so "  lake "
                    // keeps its spaces.
                    new MapsFilter(Madapter).filter(s);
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


}
