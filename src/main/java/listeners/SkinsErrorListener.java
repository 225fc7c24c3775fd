/*
 * A failed feed request: tells the user that the list could not be loaded. The other lists'
 * error listeners are this one under their names.
 */
package listeners;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SkinsErrorListener implements Response.ErrorListener {

    protected final Activity activity;

    public SkinsErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Could not load the list: " + error, Toast.LENGTH_LONG).show();
    }
}
