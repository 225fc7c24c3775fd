/*
 * The new skins grid; a click opens the skin detail with the skin's name and PNG.
 */
package adapters;

import android.app.Activity;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailSkinActivityNew;

import java.util.List;

import config.AdConfig;

import models.Skin;

public class SkinAdapter extends ItemAdapter<Skin> {

    public SkinAdapter(Activity activity, List<Skin> items) {
        super(activity, items);
    }

    @Override
    protected String name(Skin item) {
        return item.name;
    }

    @Override
    protected String thumbnail(Skin item) {
        return item.viewSkin;
    }

    @Override
    protected void open(Skin item, int position) {
        AdConfig.skinName = item.name;
        AdConfig.skinUrl = item.skinUrl;
        startDetail(DetailSkinActivityNew.class, position);
    }
}
