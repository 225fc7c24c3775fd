/*
 * The feed's answer for the old maps list: its "Maps" array fills the grid.
 */
package listeners.old;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListMapActivity;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.FeedResponseListener;
import adapters.old.MapsAdapter;
import model.old.MapItem;

public class MapsResponseListener extends FeedResponseListener {

    private final ListMapActivity activity;

    public MapsResponseListener(ListMapActivity activity, ProgressDialog dialog) {
        super(activity, dialog, "Maps");
        this.activity = activity;
    }

    @Override
    protected void read(JSONObject entry) throws JSONException {
        MapItem item = new MapItem();
        // This checks only that an integer id is present; its value is never stored in the
        // MapItem.
        entry.getInt("id");
        item.name = entry.getString("name_map");
        item.url = entry.getString("map_url");
        item.viewUrl = entry.getString("view_map");
        // In the test feed, des_map holds a page URL, so description carries a link rather than
        // prose.
        item.description = entry.getString("des_map");
        activity.items.add(item);
    }

    @Override
    protected void showGrid() {
        // This is reached only when every entry was read, so a partly read answer never reaches
        // the grid.
        activity.Madapter = new MapsAdapter(activity, activity.items);
        activity.recyclerView.setAdapter(activity.Madapter);
    }
}
