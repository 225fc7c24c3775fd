/*
 * Shows a three-column grid of skins, filled from one of two sources chosen once in onCreate. With
 * no usable network it parses a bundled JSON asset into Skin objects and attaches a SkinAdapter
 * itself; otherwise it shows a progress dialog and queues a SkinsRequest whose response listener
 * is given this activity and that dialog. After either branch it places a banner in layAds
 * according to AdConfig. Both the search EditText and the toolbar SearchView pass typed text to a
 * new SkinFilter built over whatever skinAdapter holds at that moment.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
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

import config.AdConfig;

import ads.AltBannerAds;
import ads.NetworkBannerAds;

import adapters.SkinAdapter;
import adapters.SkinFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.Skin;

import listeners.SkinsErrorListener;
import listeners.SkinsResponseListener;

import network.SkinsRequest;
import network.VolleyQueue;

public class ListSkinsctivityNew extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * In this class it is assigned only by the offline branch. The search listeners read the field
     * each time text changes instead of capturing it once, so they use whichever adapter is
     * current then.
     */
    public SkinAdapter skinAdapter;
    /**
     * Created empty in onCreate before the connectivity check. The offline parse appends one Skin
     * per JSON entry, in array order.
     */
    public ArrayList<Skin> skins;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_skins_new);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        // The toolbar navigation icon and the imgback image below both just finish the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListSkinsctivityNew.this.finish();
            }
        });
        setTitle(getString(R.string.list_skins));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Three skins per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);

        ImageView imageView = findViewById(R.id.imgback);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListSkinsctivityNew.this.finish();
            }
        });

        skins = new ArrayList<>();

        // connected becomes true only when an active network exists and reports both isConnected
        // and isAvailable. A null active network counts as offline and falls through to the
        // bundled asset.
        boolean connected = false;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            connected = true;
        }
        if (!connected) {
            // Offline: fall back to the skin list bundled in the assets
            try {
                String json;
                try {
                    // Reads the whole asset in one call into a buffer sized by available(), then
                    // decodes it as UTF-8.
                    InputStream is = getAssets().open("skin_craft.json");
                    byte[] buffer = new byte[is.available()];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    json = null;
                }
                // Expects a top-level object whose "Skin" key holds the array. Each element must
                // carry string fields name_skin, skin_url and view_skin, or getString throws
                // JSONException.
                JSONArray jsonArray = new JSONObject(json).getJSONArray("Skin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Skin skin = new Skin();
                    jsonObject.getInt("id");
                    skin.name = jsonObject.getString("name_skin");
                    skin.skinUrl = jsonObject.getString("skin_url");
                    skin.viewSkin = jsonObject.getString("view_skin");
                    skins.add(skin);
                }
                // Reached only after every entry parsed. A JSONException on any entry jumps to the
                // toast, so no adapter is attached even though earlier skins were already added to
                // the list.
                skinAdapter = new SkinAdapter(this, skins);
                recyclerView.setAdapter(skinAdapter);
            } catch (JSONException e) {
                // Shows the exception text to the user for the long toast duration.
                Toast.makeText(this, e.toString(),Toast.LENGTH_LONG).show();
            }
        } else {
            // The dialog is not dismissed here. It is handed to SkinsResponseListener along with
            // this activity.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            VolleyQueue.getInstance(this).addToRequestQueue(new SkinsRequest(new SkinsResponseListener(this, progressDialog), new SkinsErrorListener(this, progressDialog)));
        }
        // A selectedAds value that matches no case shows no banner and leaves layAds untouched.
        RelativeLayout layAds = findViewById(R.id.layAds);
        switch (AdConfig.selectedAds) {
            case "ADMOB":
                // bannerType "1" selects NetworkBannerAds with bannerId and backupBannerId. Any
                // other value selects AltBannerAds with altBannerId and backupAltBannerId. The
                // five admob extras are passed either way.
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showAdmob(this, layAds, AdConfig.backupAds, AdConfig.bannerId,AdConfig.backupBannerId,AdConfig.admobFirstExtra,AdConfig.admobSecondExtra,AdConfig.admobThirdExtra,AdConfig.admobFourthExtra,AdConfig.admobFifthExtra);
                } else{
                    AltBannerAds.showAdmob(this, layAds, AdConfig.backupAds, AdConfig.altBannerId,AdConfig.backupAltBannerId,AdConfig.admobFirstExtra,AdConfig.admobSecondExtra,AdConfig.admobThirdExtra,AdConfig.admobFourthExtra,AdConfig.admobFifthExtra);
                }
                break;

            case "STARTAPP":
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showStartApp(this, layAds, AdConfig.backupAds, AdConfig.backupBannerId);
                } else{
                    AltBannerAds.showStartApp(this, layAds, AdConfig.backupAds, AdConfig.backupAltBannerId);
                }
                break;

            case "FACEBOOK":
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showFacebook(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                } else{
                    AltBannerAds.showFacebook(this, layAds, AdConfig.backupAds, AdConfig.altBannerId,AdConfig.backupAltBannerId);
                }
                break;

            case "APPLOVIN-M":
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showApplovinM(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                    } else{
                    AltBannerAds.showApplovinM(this, layAds,AdConfig.backupAds, AdConfig.altBannerId,AdConfig.backupAltBannerId);
                }
                break;

            // This case, IRON, ALIEN-V and GOOGLE-ADS ignore bannerType and always use
            // NetworkBannerAds with the primary and backup banner ids.
            case "APPLOVIN-D":
                NetworkBannerAds.showApplovinD(this, layAds, AdConfig.backupAds, AdConfig.bannerId,AdConfig.backupBannerId);
                break;

            case "IRON":
                NetworkBannerAds.showIron(this, layAds, AdConfig.backupAds, AdConfig.bannerId,AdConfig.backupBannerId);
                break;

            case "ALIEN-V":
                NetworkBannerAds.showAlienV(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                break;

            case "ALIEN-M":
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showAlienM(this, layAds, AdConfig.backupAds, AdConfig.backupBannerId);
                } else{
                    AltBannerAds.showAlienM(this, layAds, AdConfig.backupAds, AdConfig.altBannerId,AdConfig.backupAltBannerId);
                }
                break;

            case "GOOGLE-ADS":
                NetworkBannerAds.showGoogleAds(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
        }
        EditText ettext = findViewById(R.id.edt_search_text);
        ettext.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Whitespace-only input is treated as an empty query: "   " trims to length 0 and
                // filters with "". Non-blank input is passed untrimmed, so " red" reaches the
                // filter with its leading space.
                if (s.toString().trim().length() == 0) {
                    new SkinFilter(ListSkinsctivityNew.this.skinAdapter).filter("");
                } else {
                    new SkinFilter(ListSkinsctivityNew.this.skinAdapter).filter(s);
                }
            }
        });

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The SearchView comes from the search item of menu_search, and the query hint is set from
        // search_skins.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_skins));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Applies the same rule as the EditText watcher: a blank query filters with "",
                // anything else is passed as typed.
                if (newText.trim().length() == 0) {
                    new SkinFilter(ListSkinsctivityNew.this.skinAdapter).filter("");
                } else {
                    new SkinFilter(ListSkinsctivityNew.this.skinAdapter).filter(newText);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        // Returning true lets the inflated menu be shown.
        return true;
    }
}
