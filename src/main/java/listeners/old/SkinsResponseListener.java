/*
 * The feed's answer for the old skins list: its "Skin" array fills the grid.
 */
package listeners.old;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.ListSkinsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.FeedResponseListener;
import adapters.old.SkinsAdapter;
import model.old.Skin;

public class SkinsResponseListener extends FeedResponseListener {

    private final ListSkinsActivity activity;

    public SkinsResponseListener(ListSkinsActivity activity, ProgressDialog dialog) {
        // This is the same "Skin" array the new skins listener reads; only the model class and the
        // target activity differ.
        super(activity, dialog, "Skin");
        this.activity = activity;
    }

    @Override
    protected void read(JSONObject entry) throws JSONException {
        Skin item = new Skin();
        // The id must exist and be an integer, or the answer falls to the error toast, but it is
        // not kept.
        entry.getInt("id");
        item.name = entry.getString("name_skin");
        // skin_url goes to url and view_skin to viewUrl. The new model names these fields skinUrl
        // and viewSkin.
        item.url = entry.getString("skin_url");
        item.viewUrl = entry.getString("view_skin");
        activity.items.add(item);
    }

    @Override
    protected void showGrid() {
        activity.Madapter = new SkinsAdapter(activity, activity.items);
        activity.recyclerView.setAdapter(activity.Madapter);
    }
}
