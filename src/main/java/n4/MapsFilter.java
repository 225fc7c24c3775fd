/*
 * Search of the old maps grid by name.
 */
package n4;

import adapters.ItemFilter;
import q4.MapItem;

public class MapsFilter extends ItemFilter<MapItem> {

    public MapsFilter(MapsAdapter adapter) {
        super(adapter);
    }
}
