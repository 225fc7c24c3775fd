/*
 * A failed feed request: closes the list's loading dialog and tells the user that the list could
 * not be loaded. The other lists' error listeners are this one under their names.
 */
package listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SkinsErrorListener implements Response.ErrorListener {

    protected final Activity activity;
    private final ProgressDialog dialog;

    public SkinsErrorListener(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(activity, "Could not load the list: " + error, Toast.LENGTH_LONG).show();
    }
}
