/*
 * Stand-in for the ad networks' native ads (ad services are not rebuilt here): every load the
 * screens call, by the names they use; each only logs.
 */
package ads;

import android.app.Activity;
import android.util.Log;

public class NativeAds {

    public static void loadAdmob(Activity activity, String... ids) {
        Log.i("NativeAds", "loadAdmob: native stand-in, nothing loaded");
    }

    public static void loadAlienM(Activity activity, String... ids) {
        Log.i("NativeAds", "loadAlienM: native stand-in, nothing loaded");
    }

    public static void loadAlienV(Activity activity, String... ids) {
        Log.i("NativeAds", "loadAlienV: native stand-in, nothing loaded");
    }

    public static void loadApplovinD(Activity activity, String... ids) {
        Log.i("NativeAds", "loadApplovinD: native stand-in, nothing loaded");
    }

    public static void loadApplovinM(Activity activity, String... ids) {
        Log.i("NativeAds", "loadApplovinM: native stand-in, nothing loaded");
    }

    public static void loadFacebook(Activity activity, String... ids) {
        Log.i("NativeAds", "loadFacebook: native stand-in, nothing loaded");
    }

    public static void loadGoogleAds(Activity activity, String... ids) {
        Log.i("NativeAds", "loadGoogleAds: native stand-in, nothing loaded");
    }

    public static void loadIron(Activity activity, String... ids) {
        Log.i("NativeAds", "loadIron: native stand-in, nothing loaded");
    }

    public static void loadStartApp(Activity activity, String... ids) {
        Log.i("NativeAds", "loadStartApp: native stand-in, nothing loaded");
    }
}
