/*
 * The feed answered the splash: hand off to the home menu.
 */
package listeners;

import com.android.volley.Response;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.SplashActivity;

public class SplashSuccessListener implements Response.Listener<String> {

    private final SplashActivity activity;

    public SplashSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.startDelayedNavigation();
    }
}
