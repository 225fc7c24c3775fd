/*
 * Search of the old skins grid by name.
 */
package n4;

import adapters.ItemFilter;
import q4.Skin;

public class SkinsFilter extends ItemFilter<Skin> {

    public SkinsFilter(SkinsAdapter adapter) {
        super(adapter);
    }
}
