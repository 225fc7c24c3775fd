/*
 * The new maps grid; a click opens the map detail with its name, zip and page.
 */
package adapters;

import android.app.Activity;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailMapsActivityNew;

import java.util.List;

import config.AdConfig;

import model.MapItem;

public class MapAdapter extends ItemAdapter<MapItem> {

    public MapAdapter(Activity activity, List<MapItem> items) {
        super(activity, items);
    }

    /**
     * This is the text ItemFilter searches when the user types in the maps list.
     */
    @Override
    protected String name(MapItem item) {
        return item.name_map;
    }

    @Override
    protected String thumbnail(MapItem item) {
        return item.view_map;
    }

    /**
     * The map detail reads its title, download link and page from AdConfig, so these are set
     * before startDetail; position indexes the shown, possibly filtered, list.
     */
    @Override
    protected void open(MapItem item, int position) {
        AdConfig.title = item.name_map;
        AdConfig.downloadUrl = item.map_UrlFile;
        AdConfig.webUrl = item.des_map;
        startDetail(DetailMapsActivityNew.class, position);
    }
}
