/*
 * What every list's feed answer does: dismisses the loading dialog, reads each entry of the
 * list's array as the list's offline branch reads the asset, then shows the grid. A missing key
 * shows the error and no grid, as offline.
 */
package listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FeedResponseListener implements Response.Listener<String> {

    private final Activity activity;
    private final ProgressDialog dialog;
    private final String arrayName;

    protected FeedResponseListener(Activity activity, ProgressDialog dialog, String arrayName) {
        this.activity = activity;
        this.dialog = dialog;
        this.arrayName = arrayName;
    }

    protected abstract void read(JSONObject entry) throws JSONException;

    protected abstract void showGrid();

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONArray array = new JSONObject(response).getJSONArray(arrayName);
            for (int i = 0; i < array.length(); i++) {
                read(array.getJSONObject(i));
            }
            showGrid();
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
