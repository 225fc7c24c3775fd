/*
 * The feed failed at the splash: tell the user, and still hand off to the home menu, whose lists
 * fall back on what they can load.
 */
package listeners;

import com.android.volley.VolleyError;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.SplashActivity;

public class SplashErrorListener extends SkinsErrorListener {

    public SplashErrorListener(SplashActivity activity) {
        super(activity, null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        ((SplashActivity) activity).startDelayedNavigation();
    }
}
