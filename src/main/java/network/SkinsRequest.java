/*
 * A Volley GET of the feed (AdConfig.feedUrl): one JSON object with the arrays Skin, Addons, Maps
 * and More, in the format of the bundled skin_craft.json asset.
 */
package network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import config.AdConfig;

public class SkinsRequest extends StringRequest {

    public SkinsRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, AdConfig.feedUrl, listener, errorListener);
    }
}
