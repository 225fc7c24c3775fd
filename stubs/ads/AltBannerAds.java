/*
 * Stand-in for the ad networks' alternate banners (ad services are not rebuilt here). Every method the
 * screens call, by the names they use; each puts one small placeholder view into the given layout
 * naming this helper and the network, so a screen shows which banner ran. The ids are not used.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AltBannerAds {

    public static void showAdmob(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "ADMOB");
    }

    public static void showAdmobBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "ADMOB");
    }

    public static void showAltAdmob(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "ADMOB");
    }

    public static void showAlienM(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "ALIEN-M");
    }

    public static void showAlienMBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "ALIEN-M");
    }

    public static void showAlienMediated(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "ALIEN-M");
    }

    public static void showAltAlienM(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "ALIEN-M");
    }

    public static void showAltAppLovinM(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "APPLOVIN-M");
    }

    public static void showAppLovinMediated(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "APPLOVIN-M");
    }

    public static void showApplovinM(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "APPLOVIN-M");
    }

    public static void showApplovinMBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "APPLOVIN-M");
    }

    public static void showFacebook(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "FACEBOOK");
    }

    public static void showFacebookBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "FACEBOOK");
    }

    public static void showAltFacebook(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "FACEBOOK");
    }

    public static void showStartApp(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "STARTAPP");
    }

    public static void showStartAppBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "STARTAPP");
    }

    public static void showAltStartApp(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "AltBannerAds", "STARTAPP");
    }
}
