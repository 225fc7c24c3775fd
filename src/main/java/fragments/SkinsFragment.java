/*
 * The new home's skins tab: opens the new skins list.
 */
package fragments;

import com.torvato.bikiniswimsuitskinsforminecraft.R;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListSkinsctivityNew;

public class SkinsFragment extends ListOpenerFragment {

    public SkinsFragment() {
        super(R.string.list_skins, ListSkinsctivityNew.class);
    }
}
