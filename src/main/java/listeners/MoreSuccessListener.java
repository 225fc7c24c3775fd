/*
 * The feed's answer for the More apps list: its "More" array fills the grid.
 */
package listeners;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.ListMoreActivity;

import org.json.JSONException;
import org.json.JSONObject;

import adapters.MoreAdapter;
import model.MoreItem;

public class MoreSuccessListener extends FeedResponseListener {

    /**
     * Typed as ListMoreActivity because read and showGrid write its moreItems list and adapter
     * fields, which the base class's plain Activity cannot reach.
     */
    private final ListMoreActivity activity;

    public MoreSuccessListener(ListMoreActivity activity, ProgressDialog dialog) {
        super(activity, dialog, "More");
        this.activity = activity;
    }

    @Override
    protected void read(JSONObject entry) throws JSONException {
        MoreItem item = new MoreItem();
        // Each get throws JSONException on a missing key, which ends the loop in onResponse:
        // entries read before it stay in moreItems, but no grid is built.
        item.id = entry.getInt("id");
        item.nama = entry.getString("title");
        item.thumb = entry.getString("image");
        item.url = entry.getString("link");
        activity.moreItems.add(item);
    }

    @Override
    protected void showGrid() {
        activity.adapter = new MoreAdapter(activity, activity.moreItems);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
