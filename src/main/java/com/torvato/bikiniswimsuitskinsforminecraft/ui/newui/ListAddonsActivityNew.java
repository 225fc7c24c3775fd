/*
 * Shows a three-column grid of addon entries, plus a search box, a toolbar search action and a
 * banner ad. onCreate first checks connectivity. When online, it shows a progress dialog and
 * queues a SkinsRequest on the shared VolleyQueue, with an AddonLoadCallback (given this activity
 * and the dialog) and an AddonErrorHandler. When offline, it parses the "Addons" array of the
 * bundled skin_craft.json asset right here, into Addon objects shown through an AddonAdapter. Both
 * search inputs build a fresh AddonFilter around whatever adapter the field holds when the text
 * changes.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import ads.NetworkBannerAds;
import ads.AltBannerAds;

import adapters.AddonAdapter;
import adapters.AddonFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Addon;

import callback.AddonErrorHandler;
import callback.AddonLoadCallback;

import network.SkinsRequest;
import network.VolleyQueue;

import config.AdConfig;

public class ListAddonsActivityNew extends AppCompatActivity {
    /**
     * Assigned in this file only by the offline branch of onCreate. Both search listeners read
     * this field at the moment text changes, not when they are registered.
     */
    public AddonAdapter adapter;

    public RecyclerView recyclerView;
    /**
     * Recreated empty on every onCreate; the offline parse appends one Addon per array element, in
     * file order.
     */
    public ArrayList<Addon> addons;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_addons_new);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        // The toolbar arrow and the imgback view below both just call finish(), so either one
        // closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTitle(getString(R.string.list_addons));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Three cells per row; the map list uses two.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addons = new ArrayList<>();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Counts as online only when an active network exists and reports both connected and
        // available. A null active network, for example with no connection at all, takes the asset
        // branch.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {
            // Shown before the request is queued and handed to AddonLoadCallback together with
            // this activity; nothing in this method dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(ListAddonsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.show();

            AddonLoadCallback response = new AddonLoadCallback(this, progressDialog);
            AddonErrorHandler error = new AddonErrorHandler(this, progressDialog);

            // The request runs asynchronously, so onCreate goes on to set up the banner and search
            // before any response arrives.
            SkinsRequest stringRequest = new SkinsRequest(response, error);
            VolleyQueue.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            //read list from json
            String json = null;
            // Reads the whole asset in one pass: the buffer is sized from available(), filled by a
            // single read and decoded as UTF-8. On IOException the stack trace is printed and json
            // is left null.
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
            // {"Addons":[{"id":1,"name_add":"A","add_url":"u","addB_url":"b","addR_url":"r","view_add":"v","des_add":"d"}]}
            // yields one Addon named "A". If any key is missing or has the wrong type,
            // JSONException ends the loop, skips the adapter setup, and shows the exception text
            // in a long toast.
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray addonArray = jsonObject.getJSONArray("Addons");
                for (int i = 0; i < addonArray.length(); i++) {
                    JSONObject addonObject = addonArray.getJSONObject(i);

                    Addon addon = new Addon();
                    // Reading id still makes a missing or non-integer id fail the whole parse,
                    // even though the value is not copied onto the Addon.
                    int _id = addonObject.getInt("id");
                    String _name = addonObject.getString("name_add");
                    String _add_url = addonObject.getString("add_url");
                    String _addB_url = addonObject.getString("addB_url");
                    String _addR_url = addonObject.getString("addR_url");
                    String _view = addonObject.getString("view_add");
                    String _des = addonObject.getString("des_add");

                    addon.name_add = _name;
                    // The JSON key "add_url" maps to the field add_UrlFile; the other fields keep
                    // the names of their keys.
                    addon.add_UrlFile = _add_url;
                    addon.addB_url = _addB_url;
                    addon.addR_url = _addR_url;
                    addon.view_add = _view;
                    addon.des_add = _des;

                    addons.add(addon);
                }
                // Built once, after the loop, over the complete list, so the grid never shows a
                // partly parsed list.
                adapter = new AddonAdapter(this, addons);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }


        }
        // Container for the banner; which helper fills it is chosen by AdConfig.adNetwork.
        RelativeLayout mRelativeLayout = findViewById(R.id.layAds);

        // "1" selects the main banner ids, any other value the alternate ones
        switch (AdConfig.adNetwork) {
            // Keys without a useMainBannerIds check always pass mainBannerId and backupBannerId. A
            // key matching no case reaches default and no banner is requested.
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
                    // This network gets only a backup id, backupBannerId or altBackupBannerId, and
                    // no main id.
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
                    // The main-id path passes only backupBannerId, while the alternate path passes
                    // both alternate ids.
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

        // Typing in this in-layout field filters the grid as each character changes.
        EditText edt_search_text = findViewById(R.id.edt_search_text);
        edt_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is blank or only whitespace is filtered as "", so "   " behaves like
                // an empty box. Other text is passed untrimmed, so " sea" stays " sea".
                if (s.toString().trim().length() == 0) {
                    new AddonFilter(adapter).filter("");
                } else {
                    new AddonFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search action to the toolbar; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Links the SearchView to this activity's searchable configuration, looked up through
        // SearchManager by component name.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_addons));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // The first callback receives the query text and applies the same blank-to-"" rule as
            // the EditText watcher, against the same adapter field. The second callback is empty.
            @Override
            public boolean onQueryTextChange(String newText) {
                // filter recycler view by the query
                if (newText.trim().length() == 0) {
                    new AddonFilter(adapter).filter("");
                } else {
                    new AddonFilter(adapter).filter(newText);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

        });
        return true;
    }
}
