/*
 * Search of the old skins grid by name.
 */
package adapters.old;

import adapters.ItemFilter;
import model.old.Skin;

public class SkinsFilter extends ItemFilter<Skin> {

    public SkinsFilter(SkinsAdapter adapter) {
        super(adapter);
    }
}
