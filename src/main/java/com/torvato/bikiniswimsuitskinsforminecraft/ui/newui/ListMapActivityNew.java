/*
 * Shows a two-column grid of map entries, with a search box and a banner ad, and follows the same
 * flow as the addon list. onCreate checks connectivity. When online, it shows a "Loading..."
 * dialog and queues a SkinsRequest with a MapLoadCallback (given this activity and the dialog) and
 * a MapErrorHandler. When offline, it parses the "Maps" array of the same skin_craft.json asset
 * into MapItem objects for a MapAdapter. The search box rebuilds a MapFilter around the current
 * adapter on every change, and this screen adds no options menu.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import ads.NetworkBannerAds;
import ads.AltBannerAds;

import adapters.MapAdapter;
import adapters.MapFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MapItem;

import callback.MapErrorHandler;
import callback.MapLoadCallback;

import network.SkinsRequest;
import network.VolleyQueue;

import config.AdConfig;

public class ListMapActivityNew extends AppCompatActivity {
    /**
     * Set in this file only after a successful offline parse. The search watcher reads it on each
     * keystroke.
     */
    public MapAdapter adapter;

    public RecyclerView recyclerView;
    /**
     * Starts empty on each onCreate and gains one MapItem per "Maps" element, in file order.
     */
    public ArrayList<MapItem> maps;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_map_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        // The toolbar arrow and imgback both close the screen with finish().
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTitle(getString(R.string.list_maps));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two cells per row, against three in the addon list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);


        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        maps = new ArrayList<>();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Online requires a non-null active network that is both connected and available;
        // everything else falls back to the bundled asset.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {
            // The message here is a literal string rather than a string resource. The dialog goes
            // to MapLoadCallback and is not dismissed in this method.
            final ProgressDialog progressDialog = new ProgressDialog(ListMapActivityNew.this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            MapLoadCallback response = new MapLoadCallback(this, progressDialog);
            MapErrorHandler error = new MapErrorHandler(this, progressDialog);

            // Queued asynchronously, so the banner and search box are set up before any map data
            // arrives.
            SkinsRequest stringRequest = new SkinsRequest(response, error);
            VolleyQueue.getInstance(this).addToRequestQueue(stringRequest);
        } else {

            //read list from json
            String json = null;
            // Same single-pass read as the addon list: the buffer is sized by available(), filled
            // by one read and decoded as UTF-8. An IOException is only printed, which leaves json
            // null.
            try {
                InputStream is = getAssets().open("skin_craft.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Example:
            // {"Maps":[{"id":2,"name_map":"M","map_url":"u","view_map":"v","des_map":"d"}]} yields
            // one MapItem named "M". A missing key or a wrong type raises JSONException, which
            // stops the loop, leaves the adapter unset, and shows the error text in a long toast.
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray mapArray = jsonObject.getJSONArray("Maps");
                for (int i = 0; i < mapArray.length(); i++) {
                    JSONObject mapObject = mapArray.getJSONObject(i);

                    MapItem map = new MapItem();
                    // id must be present and an integer for parsing to succeed, though it is not
                    // stored on the MapItem.
                    int _id = mapObject.getInt("id");
                    String _name = mapObject.getString("name_map");
                    String _map_url = mapObject.getString("map_url");
                    String _view = mapObject.getString("view_map");
                    String _des = mapObject.getString("des_map");
                    map.name_map = _name;
                    // The JSON key "map_url" is stored in map_UrlFile; the other three fields
                    // share the names of their keys.
                    map.map_UrlFile = _map_url;
                    map.view_map = _view;
                    map.des_map = _des;
                    maps.add(map);
                }
                // Created only after every element has been parsed, so a failure part way through
                // shows no partial grid.
                adapter = new MapAdapter(this, maps);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        // The banner slot, filled by the helper that matches AdConfig.adNetwork; the
        // main-versus-alternate choice works as in the addon list.
        RelativeLayout mRelativeLayout = findViewById(R.id.layAds);
        // "1" selects the main banner ids, any other value the alternate ones
        switch (AdConfig.adNetwork) {
            // Cases without a useMainBannerIds check always use mainBannerId and backupBannerId.
            // An unknown key hits default and shows nothing.
            case "GOOGLE-ADS":
                NetworkBannerAds.showGoogleAdsBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AdConfig.useMainBannerIds.equals("1")) {
                    NetworkBannerAds.showAdmobBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.mainBannerId, AdConfig.backupBannerId, AdConfig.admobFirstExtra, AdConfig.admobSecondExtra, AdConfig.admobThirdExtra, AdConfig.admobFourthExtra, AdConfig.admobFifthExtra);
                } else {
                    AltBannerAds.showAdmobBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.altMainBannerId, AdConfig.altBackupBannerId, AdConfig.admobFirstExtra, AdConfig.admobSecondExtra, AdConfig.admobThirdExtra, AdConfig.admobFourthExtra, AdConfig.admobFifthExtra);
                }
                break;
            case "FACEBOOK":
                if (AdConfig.useMainBannerIds.equals("1")) {
                    NetworkBannerAds.showFacebookBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.mainBannerId, AdConfig.backupBannerId);
                } else {
                    AltBannerAds.showFacebookBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.altMainBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "STARTAPP":
                if (AdConfig.useMainBannerIds.equals("1")) {
                    // Only a backup id is passed for this network, with no main id.
                    NetworkBannerAds.showStartAppBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    AltBannerAds.showStartAppBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.altBackupBannerId);
                }
                break;
            case "APPLOVIN-D":
                NetworkBannerAds.showApplovinDBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.useMainBannerIds.equals("1")) {
                    NetworkBannerAds.showApplovinMBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.mainBannerId, AdConfig.backupBannerId);
                } else {
                    AltBannerAds.showApplovinMBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.altMainBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "ALIEN-M":
                if (AdConfig.useMainBannerIds.equals("1")) {
                    // The main path passes backupBannerId alone; the alternate path passes both
                    // alternate ids.
                    NetworkBannerAds.showAlienMBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    AltBannerAds.showAlienMBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.altMainBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "IRON":
                NetworkBannerAds.showIronBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "ALIEN-V":
                NetworkBannerAds.showAlienVBanner(this, mRelativeLayout, AdConfig.backupAdNetwork, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            default:
                break;
        }
        // The only search input on this screen, since no options menu is inflated.
        EditText edt_search_text = findViewById(R.id.edt_search_text);
        edt_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only input is filtered with "", so clearing the box or
                // typing spaces gives the same result. Any other text goes to a new MapFilter
                // exactly as typed, surrounding spaces included.
                if (s.toString().trim().length() == 0) {
                    new MapFilter(adapter).filter("");
                } else {
                    new MapFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
