/*
 * The feed's answer for the old add-ons list: its "Addons" array fills the grid.
 */
package listeners.old;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListAddonsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.FeedResponseListener;
import adapters.old.AddonsAdapter;
import model.old.Addon;

public class AddonsResponseListener extends FeedResponseListener {

    private final ListAddonsActivity activity;

    /**
     * "Addons" is the array name, so onResponse in the base class passes each object of the feed's
     * Addons array to read, in order.
     */
    public AddonsResponseListener(ListAddonsActivity activity, ProgressDialog dialog) {
        super(activity, dialog, "Addons");
        this.activity = activity;
    }

    @Override
    protected void read(JSONObject entry) throws JSONException {
        Addon item = new Addon();
        // The id is discarded, but a missing or non-integer id still throws JSONException. That
        // stops the loop, keeps the entries already in items, and skips showGrid.
        entry.getInt("id");
        item.name = entry.getString("name_add");
        item.url = entry.getString("add_url");
        // Both pack URLs are required keys, so an entry lacking either one aborts the answer, just
        // as a missing name does.
        item.urlB = entry.getString("addB_url");
        item.urlR = entry.getString("addR_url");
        item.viewUrl = entry.getString("view_add");
        item.description = entry.getString("des_add");
        activity.items.add(item);
    }

    @Override
    protected void showGrid() {
        activity.Madapter = new AddonsAdapter(activity, activity.items);
        activity.recyclerView.setAdapter(activity.Madapter);
    }
}
