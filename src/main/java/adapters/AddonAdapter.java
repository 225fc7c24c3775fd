/*
 * The new add-ons grid; a click opens the add-on detail with its name, zip, pack and page.
 */
package adapters;

import android.app.Activity;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailAddonsActivityNew;

import java.util.List;

import config.AdConfig;

import model.Addon;

public class AddonAdapter extends ItemAdapter<Addon> {

    public AddonAdapter(Activity activity, List<Addon> items) {
        super(activity, items);
    }

    /**
     * This name is both the cell's text and what ItemFilter matches the search text against.
     */
    @Override
    protected String name(Addon item) {
        return item.name_add;
    }

    @Override
    protected String thumbnail(Addon item) {
        return item.view_add;
    }

    /**
     * The detail screen gets the add-on from the static AdConfig fields, so all four are set
     * before startDetail starts it; position is the index in the shown, possibly filtered, list.
     */
    @Override
    protected void open(Addon item, int position) {
        AdConfig.appName = item.name_add;
        AdConfig.zipUrl = item.add_UrlFile;
        AdConfig.mcpackUrl = item.addB_url;
        AdConfig.webUrl = item.des_add;
        startDetail(DetailAddonsActivityNew.class, position);
    }
}
