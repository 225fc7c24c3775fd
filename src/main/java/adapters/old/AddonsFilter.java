/*
 * Search of the old add-ons grid by name.
 */
package adapters.old;

import adapters.ItemFilter;
import model.old.Addon;

public class AddonsFilter extends ItemFilter<Addon> {

    public AddonsFilter(AddonsAdapter adapter) {
        super(adapter);
    }
}
