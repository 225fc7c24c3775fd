/*
 * Search of the new add-ons grid by name.
 */
package adapters;

import model.Addon;

public class AddonFilter extends ItemFilter<Addon> {

    public AddonFilter(AddonAdapter adapter) {
        super(adapter);
    }
}
