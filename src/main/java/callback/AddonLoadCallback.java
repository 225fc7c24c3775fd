/*
 * The feed's answer for the new add-ons list: its "Addons" array fills the grid.
 */
package callback;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListAddonsActivityNew;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.FeedResponseListener;
import adapters.AddonAdapter;
import model.Addon;

/**
 * Turns each feed entry into an Addon in activity.addons, then attaches a grid over that same
 * list.
 */
public class AddonLoadCallback extends FeedResponseListener {

    private final ListAddonsActivityNew activity;

    public AddonLoadCallback(ListAddonsActivityNew activity, ProgressDialog dialog) {
        // Names the feed array whose entries FeedResponseListener hands to read.
        super(activity, dialog, "Addons");
        this.activity = activity;
    }

    @Override
    protected void read(JSONObject entry) throws JSONException {
        Addon item = new Addon();
        // The id is not stored, but getInt still throws JSONException when it is missing or not a
        // number, as each getString below does for a missing key.
        entry.getInt("id");
        item.name_add = entry.getString("name_add");
        // Feed keys differ from the field names here: add_url fills add_UrlFile.
        item.add_UrlFile = entry.getString("add_url");
        item.addB_url = entry.getString("addB_url");
        item.addR_url = entry.getString("addR_url");
        item.view_add = entry.getString("view_add");
        item.des_add = entry.getString("des_add");
        activity.addons.add(item);
    }

    @Override
    protected void showGrid() {
        // The adapter wraps activity.addons itself, the list read filled, and keeps it as the full
        // list its searches scan.
        activity.adapter = new AddonAdapter(activity, activity.addons);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
