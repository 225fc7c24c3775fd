/*
 * The More apps grid; a click opens the app's link in a browser.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import model.MoreItem;

public class MoreAdapter extends ItemAdapter<MoreItem> {

    public MoreAdapter(Activity activity, List<MoreItem> items) {
        super(activity, items);
    }

    @Override
    protected String name(MoreItem item) {
        return item.nama;
    }

    @Override
    protected String thumbnail(MoreItem item) {
        return item.thumb;
    }

    /**
     * Hands the item's link to whatever app handles viewing it, usually a browser; if none can,
     * startActivity throws ActivityNotFoundException. No detail screen opens, so position goes
     * unused here.
     */
    @Override
    protected void open(MoreItem item, int position) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
    }
}
