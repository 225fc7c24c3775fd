/*
 * Stand-in for the ad networks' interstitial ads (ad services are not rebuilt here): every load the
 * screens call, by the names they use; each only logs.
 */
package ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAds {

    public static void loadAdmob(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadAdmob: interstitial stand-in, nothing loaded");
    }

    public static void loadAlienM(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadAlienM: interstitial stand-in, nothing loaded");
    }

    public static void loadAlienV(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadAlienV: interstitial stand-in, nothing loaded");
    }

    public static void loadApplovinD(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadApplovinD: interstitial stand-in, nothing loaded");
    }

    public static void loadApplovinM(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadApplovinM: interstitial stand-in, nothing loaded");
    }

    public static void loadFacebook(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadFacebook: interstitial stand-in, nothing loaded");
    }

    public static void loadGoogleAds(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadGoogleAds: interstitial stand-in, nothing loaded");
    }

    public static void loadIron(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadIron: interstitial stand-in, nothing loaded");
    }

    public static void loadStartApp(Activity activity, String... ids) {
        Log.i("InterstitialAds", "loadStartApp: interstitial stand-in, nothing loaded");
    }
}
