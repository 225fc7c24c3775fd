/*
 * The feed's answer for the new maps list: its "Maps" array fills the grid.
 */
package callback;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListMapActivityNew;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.FeedResponseListener;
import adapters.MapAdapter;
import model.MapItem;

/**
 * Turns each feed entry into a MapItem in activity.maps, then attaches a grid over that list.
 */
public class MapLoadCallback extends FeedResponseListener {

    private final ListMapActivityNew activity;

    public MapLoadCallback(ListMapActivityNew activity, ProgressDialog dialog) {
        super(activity, dialog, "Maps");
        this.activity = activity;
    }

    @Override
    protected void read(JSONObject entry) throws JSONException {
        MapItem item = new MapItem();
        // The value is dropped, yet a missing or non-numeric id makes getInt throw JSONException,
        // so read stops on that entry.
        entry.getInt("id");
        item.name_map = entry.getString("name_map");
        // map_url fills map_UrlFile; the other keys match their fields.
        item.map_UrlFile = entry.getString("map_url");
        item.view_map = entry.getString("view_map");
        item.des_map = entry.getString("des_map");
        activity.maps.add(item);
    }

    @Override
    protected void showGrid() {
        // Built over activity.maps itself, so the adapter's full list for searches is the list
        // read filled.
        activity.adapter = new MapAdapter(activity, activity.maps);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
