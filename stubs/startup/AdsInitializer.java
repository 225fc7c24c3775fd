/*
 * Stand-in for the splash's ad SDK initialisation (ad services are not rebuilt here): only logs.
 */
package startup;

import android.app.Activity;
import android.util.Log;

public class AdsInitializer {

    public static void init(Activity activity) {
        Log.i("AdsInitializer", "init: ad stand-in, nothing started");
    }
}
