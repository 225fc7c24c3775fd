/*
 * Search of the old add-ons grid by name.
 */
package n4;

import adapters.ItemFilter;
import q4.Addon;

public class AddonsFilter extends ItemFilter<Addon> {

    public AddonsFilter(AddonsAdapter adapter) {
        super(adapter);
    }
}
