/*
 * The old maps grid; a click hands the shown maps to the old map detail, which reads the tapped
 * one by position.
 */
package adapters.old;

import android.app.Activity;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.DetailMapsActivity;

import java.util.List;

import data.MapCatalog;

import adapters.ItemAdapter;
import model.old.MapItem;

public class MapsAdapter extends ItemAdapter<MapItem> {

    public MapsAdapter(Activity activity, List<MapItem> items) {
        super(activity, items);
    }

    @Override
    protected String name(MapItem item) {
        return item.name;
    }

    @Override
    protected String thumbnail(MapItem item) {
        return item.viewUrl;
    }

    @Override
    protected void open(MapItem item, int position) {
        MapCatalog.maps = shown;
        startDetail(DetailMapsActivity.class, position);
    }
}
