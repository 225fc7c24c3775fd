/*
 * The app's settings, read by every screen as static fields: the ad network and its ids, the coin
 * gate and balance, the feed address, and what a list's item click hands to its detail screen.
 * One setting that the screens read under several names takes its default from one field.
 */
package config;

public class AdConfig {

    /** The feed of skins, add-ons, maps and more apps; runs and tests point it at their server. */
    public static String feedUrl = "http://localhost:8080/skin_craft.json";

    // The selected ad network, under each name the screens read it by.
    public static String adNetwork = "ADMOB";
    public static String selectedAds = adNetwork;
    public static String adType = adNetwork;
    public static String STARTAPP_TYPE_BANNER = adNetwork;
    public static String backupAds = adNetwork;
    public static String backupAdNetwork = adNetwork;
    public static String NETWORK_BANNER = adNetwork;
    public static String bannerAdUnitId = "";

    // "1" shows the network's main banner, any other value its alternate one.
    public static String useNetwork = "1";
    public static String useNetworkAds = useNetwork;
    public static String useMainBannerIds = useNetwork;
    public static String useNetworkBanners = useNetwork;
    public static String bannerType = useNetwork;
    public static String useAltAds = useNetwork;
    public static String MAIN_AD_NETWORK = useNetwork;

    // Ad ids, read by the ad stand-ins' callers.
    public static String appId = "";
    public static String altAppId = "";
    public static String bannerId = "";
    public static String altBannerId = "";
    public static String backupBannerId = "";
    public static String backupAltBannerId = "";
    public static String mainBannerId = "";
    public static String altMainBannerId = "";
    public static String altBackupBannerId = "";
    public static String nativeId = "";
    public static String nativeAltId = "";
    public static String backupNativeId = "";
    public static String interstitialId = "";
    public static String backupInterstitialId = "";
    public static String rewardedId = "";
    public static String backupRewardedId = "";
    public static String adUnitId = "";
    public static String altAdUnitId = "";
    public static String placementId = "";
    public static String altPlacementId = "";
    public static String primaryAdId = "";
    public static String secondaryAdId = "";
    public static String altAdId1 = "";
    public static String altAdId2 = "";
    public static String ctaId = "";
    public static String altCtaId = "";
    public static String STARTAPP_ID = "";
    public static String GOOGLE_FAN_ID = "";
    public static String ALT_BANNER_STARTAPP_ID = "";
    public static String ALT_BANNER_GOOGLE_FAN_ID = "";
    public static String admobExtra1 = "";
    public static String admobExtra2 = "";
    public static String admobExtra3 = "";
    public static String admobExtra4 = "";
    public static String admobExtra5 = "";
    public static String admobFirstExtra = "";
    public static String admobSecondExtra = "";
    public static String admobThirdExtra = "";
    public static String admobFourthExtra = "";
    public static String admobFifthExtra = "";
    public static String nativeAdId1 = "";
    public static String nativeAdId2 = "";
    public static String nativeAdId3 = "";
    public static String nativeAdId4 = "";
    public static String nativeAdId5 = "";
    public static String extraId1 = "";
    public static String extraId2 = "";
    public static String extraId3 = "";
    public static String extraIdA = "";
    public static String extraIdB = "";
    public static String extraIdC = "";
    public static String extraIdD = "";
    public static String extraIdE = "";
    public static String ADMOB_ID_A = "";
    public static String ADMOB_ID_B = "";
    public static String ADMOB_ID_C = "";
    public static String ADMOB_ID_D = "";
    public static String ADMOB_ID_E = "";

    // The coin gate: "1" makes downloads and installs cost coins.
    public static String coinsRequired = "1";
    public static String coinsEnabled = "1";
    public static String featureEnabled = "1";
    public static String introShown = "1";
    /** The balance; saved in SharedPreferences "Settings" under "id". */
    public static int coins = 0;

    // "2" shows startupPromptData when the new home opens.
    public static String startupPromptMode = "0";
    public static String startupPromptData = "Welcome! Pick a tab to browse skins, add-ons and maps.";

    // What a list's item click hands to its detail screen.
    public static String skinName = "";
    public static String skinUrl = "";
    public static String appName = "";
    public static String zipUrl = "";
    public static String mcpackUrl = "";
    public static String webUrl = "";
    public static String title = "";
    public static String downloadUrl = "";
}
