/*
 * Stand-in for the ad networks' rewarded ads (ad services are not rebuilt here). The loads only
 * log. show() answers like an unpaid store: the ad grants no reward. It keeps the listener it was
 * given in shownListener, where only a test may call it to grant the reward.
 */
package ads;

import android.app.Activity;
import android.util.Log;

public class RewardedAds {

    public interface OnRewardListener {
        void onRewarded();
    }

    public static OnRewardListener shownListener;

    public static void loadAdmob(Activity activity, String... ids) {
        Log.i("RewardedAds", "loadAdmob: rewarded stand-in, nothing loaded");
    }

    public static void loadAlienM(Activity activity, String... ids) {
        Log.i("RewardedAds", "loadAlienM: rewarded stand-in, nothing loaded");
    }

    public static void loadAlienV(Activity activity, String... ids) {
        Log.i("RewardedAds", "loadAlienV: rewarded stand-in, nothing loaded");
    }

    public static void loadApplovinD(Activity activity, String... ids) {
        Log.i("RewardedAds", "loadApplovinD: rewarded stand-in, nothing loaded");
    }

    public static void loadApplovinM(Activity activity, String... ids) {
        Log.i("RewardedAds", "loadApplovinM: rewarded stand-in, nothing loaded");
    }

    public static void loadGoogleAds(Activity activity, String... ids) {
        Log.i("RewardedAds", "loadGoogleAds: rewarded stand-in, nothing loaded");
    }

    public static void loadIron(Activity activity, String... ids) {
        Log.i("RewardedAds", "loadIron: rewarded stand-in, nothing loaded");
    }

    public static void loadStartApp(Activity activity, String... ids) {
        Log.i("RewardedAds", "loadStartApp: rewarded stand-in, nothing loaded");
    }

    public static void show(Activity activity, OnRewardListener listener) {
        Log.i("RewardedAds", "show: rewarded stand-in, no reward");
        shownListener = listener;
    }
}
