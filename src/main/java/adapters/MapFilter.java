/*
 * Search of the new maps grid by name.
 */
package adapters;

import model.MapItem;

public class MapFilter extends ItemFilter<MapItem> {

    public MapFilter(MapAdapter adapter) {
        super(adapter);
    }
}
