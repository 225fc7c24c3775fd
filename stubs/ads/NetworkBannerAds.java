/*
 * Stand-in for the ad networks' main banners (ad services are not rebuilt here). Every method the
 * screens call, by the names they use; each puts one small placeholder view into the given layout
 * naming this helper and the network, so a screen shows which banner ran. The ids are not used.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NetworkBannerAds {

    static void place(Activity activity, RelativeLayout layout, String helper, String network) {
        TextView banner = new TextView(activity);
        banner.setText(helper + " " + network);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        layout.addView(banner);
    }

    public static void showAdmob(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "ADMOB");
    }

    public static void showAdmobBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "ADMOB");
    }

    public static void showAlienM(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "ALIEN-M");
    }

    public static void showAlienMBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "ALIEN-M");
    }

    public static void showAlienMediated(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "ALIEN-M");
    }

    public static void showAlienV(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "ALIEN-V");
    }

    public static void showAlienVBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "ALIEN-V");
    }

    public static void showAlienVideo(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "ALIEN-V");
    }

    public static void showAppLovinD(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-D");
    }

    public static void showAppLovinDBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-D");
    }

    public static void showAppLovinDirect(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-D");
    }

    public static void showApplovinD(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-D");
    }

    public static void showApplovinDBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-D");
    }

    public static void showAppLovinM(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-M");
    }

    public static void showAppLovinMBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-M");
    }

    public static void showAppLovinMediated(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-M");
    }

    public static void showApplovinM(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-M");
    }

    public static void showApplovinMBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "APPLOVIN-M");
    }

    public static void showFacebook(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "FACEBOOK");
    }

    public static void showFacebookBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "FACEBOOK");
    }

    public static void showGoogle(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "GOOGLE-ADS");
    }

    public static void showGoogleAds(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "GOOGLE-ADS");
    }

    public static void showGoogleAdsBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "GOOGLE-ADS");
    }

    public static void showIron(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "IRON");
    }

    public static void showIronBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "IRON");
    }

    public static void showIronSource(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "IRON");
    }

    public static void showIronSourceBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "IRON");
    }

    public static void showStartApp(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "STARTAPP");
    }

    public static void showStartAppBanner(Activity activity, RelativeLayout layout, String... ids) {
        NetworkBannerAds.place(activity, layout, "NetworkBannerAds", "STARTAPP");
    }
}
