/*
 * Search of the old maps grid by name.
 */
package adapters.old;

import adapters.ItemFilter;
import model.old.MapItem;

public class MapsFilter extends ItemFilter<MapItem> {

    public MapsFilter(MapsAdapter adapter) {
        super(adapter);
    }
}
