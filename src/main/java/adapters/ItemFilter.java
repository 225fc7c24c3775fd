/*
 * The search every list shares: blank text shows all items, other text keeps the items whose name
 * contains it, ignoring case.
 */
package adapters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemFilter<T> extends Filter {

    private final ItemAdapter<T> adapter;

    public ItemFilter(ItemAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Android runs this off the UI thread; it always scans adapter.items, the full list, so each
     * new query starts over instead of narrowing the previous result.
     */
    @Override
    protected FilterResults performFiltering(CharSequence text) {
        // Both sides are lower-cased with Locale.ROOT, so matching ignores case the same way
        // whatever the device language; for example "Cat" becomes "cat" and keeps an item named
        // "Black Cat Skin".
        String query = text.toString().toLowerCase(Locale.ROOT);
        List<T> kept = new ArrayList<>();
        for (T item : adapter.items) {
            if (adapter.name(item).toLowerCase(Locale.ROOT).contains(query)) {
                kept.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    /**
     * Runs on the UI thread, where show swaps in the kept items and redraws the grid.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence text, FilterResults results) {
        if (results.values != null) {
            adapter.show((List<T>) results.values);
        }
    }
}
