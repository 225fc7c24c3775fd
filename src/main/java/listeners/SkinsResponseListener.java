/*
 * The feed's answer for the new skins list: its "Skin" array fills the grid.
 */
package listeners;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListSkinsctivityNew;

import org.json.JSONException;
import org.json.JSONObject;

import adapters.SkinAdapter;
import models.Skin;

public class SkinsResponseListener extends FeedResponseListener {

    private final ListSkinsctivityNew activity;

    public SkinsResponseListener(ListSkinsctivityNew activity, ProgressDialog dialog) {
        super(activity, dialog, "Skin");
        this.activity = activity;
    }

    @Override
    protected void read(JSONObject entry) throws JSONException {
        Skin item = new Skin();
        // The value is dropped, but the call still requires it: a missing or non-numeric id throws
        // JSONException, and the whole answer ends in the error toast with no grid.
        entry.getInt("id");
        item.name = entry.getString("name_skin");
        item.skinUrl = entry.getString("skin_url");
        item.viewSkin = entry.getString("view_skin");
        activity.skins.add(item);
    }

    @Override
    protected void showGrid() {
        // This runs only after every entry has been added, so the adapter is built over the full
        // skins list in one step.
        activity.skinAdapter = new SkinAdapter(activity, activity.skins);
        activity.recyclerView.setAdapter(activity.skinAdapter);
    }
}
