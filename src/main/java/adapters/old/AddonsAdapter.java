/*
 * The old add-ons grid; a click opens the add-on detail with its name, zip, pack and page.
 */
package adapters.old;

import android.app.Activity;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailAddonsActivityNew;

import java.util.List;

import config.AdConfig;

import adapters.ItemAdapter;
import model.old.Addon;

/**
 * Fills the same AdConfig fields as the new AddonAdapter but from the old model's field names, so
 * both lists open the same new detail screen.
 */
public class AddonsAdapter extends ItemAdapter<Addon> {

    public AddonsAdapter(Activity activity, List<Addon> items) {
        super(activity, items);
    }

    @Override
    protected String name(Addon item) {
        return item.name;
    }

    @Override
    protected String thumbnail(Addon item) {
        return item.viewUrl;
    }

    @Override
    protected void open(Addon item, int position) {
        // url becomes the zip link, urlB the pack link and description the page; all four are set
        // before startDetail because the detail screen reads them when it starts.
        AdConfig.appName = item.name;
        AdConfig.zipUrl = item.url;
        AdConfig.mcpackUrl = item.urlB;
        AdConfig.webUrl = item.description;
        startDetail(DetailAddonsActivityNew.class, position);
    }
}
