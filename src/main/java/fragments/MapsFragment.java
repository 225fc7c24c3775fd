/*
 * The new home's maps tab: opens the new maps list.
 */
package fragments;

import com.torvato.bikiniswimsuitskinsforminecraft.R;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.ListMapActivityNew;

public class MapsFragment extends ListOpenerFragment {

    public MapsFragment() {
        super(R.string.list_maps, ListMapActivityNew.class);
    }
}
