/*
 * What each tab of the new home shows: the kind of item it holds, and a button that opens that
 * kind's list.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

/**
 * A subclass supplies both values from its no-argument constructor, as AddonsFragment does;
 * Android needs that constructor to recreate the fragment.
 */
public abstract class ListOpenerFragment extends Fragment {

    /**
     * A string resource id, not text; setText(int) looks the text up.
     */
    private final int kindText;
    private final Class<?> listScreen;

    protected ListOpenerFragment(int kindText, Class<?> listScreen) {
        this.kindText = kindText;
        this.listScreen = listScreen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_list_opener, container, false);
        ((TextView) view.findViewById(R.id.txt_kind)).setText(kindText);
        Button open = view.findViewById(R.id.btn_open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press starts a new instance of the tab's list screen.
                startActivity(new Intent(getActivity(), listScreen));
            }
        });
        return view;
    }
}
