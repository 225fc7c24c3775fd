/*
 * Search of the new skins grid by name.
 */
package adapters;

import models.Skin;

public class SkinFilter extends ItemFilter<Skin> {

    public SkinFilter(SkinAdapter adapter) {
        super(adapter);
    }
}
