/*
 * The old skins grid; a click opens the skin detail with the skin's name and PNG.
 */
package adapters.old;

import android.app.Activity;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailSkinActivityNew;

import java.util.List;

import config.AdConfig;

import adapters.ItemAdapter;
import model.old.Skin;

public class SkinsAdapter extends ItemAdapter<Skin> {

    public SkinsAdapter(Activity activity, List<Skin> items) {
        super(activity, items);
    }

    @Override
    protected String name(Skin item) {
        return item.name;
    }

    @Override
    protected String thumbnail(Skin item) {
        return item.viewUrl;
    }

    @Override
    protected void open(Skin item, int position) {
        AdConfig.skinName = item.name;
        AdConfig.skinUrl = item.url;
        startDetail(DetailSkinActivityNew.class, position);
    }
}
