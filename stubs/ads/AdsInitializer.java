/*
 * Stand-in for the ad networks' SDK initialisation (ad services are not rebuilt here): only logs
 * the network it was asked to start.
 */
package ads;

import android.app.Activity;
import android.util.Log;

public class AdsInitializer {

    public static void init(Activity activity, String network) {
        Log.i("AdsInitializer", "init " + network + ": ad stand-in, nothing started");
    }
}
