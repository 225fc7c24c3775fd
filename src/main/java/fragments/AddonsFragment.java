/*
 * The new home's add-ons tab: opens the new add-ons list.
 */
package fragments;

import com.torvato.bikiniswimsuitskinsforminecraft.R;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListAddonsActivityNew;

public class AddonsFragment extends ListOpenerFragment {

    public AddonsFragment() {
        super(R.string.list_addons, ListAddonsActivityNew.class);
    }
}
