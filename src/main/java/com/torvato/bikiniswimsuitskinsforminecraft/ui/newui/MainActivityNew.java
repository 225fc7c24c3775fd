/*
 * Home screen that hosts one of three fragments in frameFragment and prepares every ad format for
 * the network named by AdConfig.selectedAds. onCreate first checks storage write permission and
 * then starts a transaction with a SkinsFragment. It initializes ads and makes two passes over
 * selectedAds: the first loads an interstitial, the second shows a banner and loads native and
 * rewarded ads. The three cards then act as tabs. Each tap builds a fresh transaction for its
 * fragment and recolors all three cards so only the tapped one uses the cardview color. OPENCOIN
 * opens RewardActivityNew.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import config.AdConfig;

import ads.AdsInitializer;
import ads.AltBannerAds;
import ads.InterstitialAds;
import ads.NativeAds;
import ads.NetworkBannerAds;
import ads.RewardedAds;

import fragments.AddonsFragment;
import fragments.MapsFragment;
import fragments.SkinsFragment;

import startup.StartupPrompt;

public class MainActivityNew extends AppCompatActivity {

    /**
     * Replaced on every card tap. Each instance is built with one fragment for frameFragment, has
     * commit called once, and is never reused.
     */
    public FragmentTransaction fragmentTransaction;
    public CardView cardSkins,cardAddons,cardMaps;

    /**
     * Takes a View so it matches the click-handler signature. It ignores the view and just starts
     * RewardActivityNew.
     */
    public void OPENCOIN(View view) {
        startActivity(new Intent(this, RewardActivityNew.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        // The startup prompt is shown only in the else branch, so within this onCreate it needs
        // the permission to be already granted and startupPromptMode to equal "2". On a launch
        // where the permission is missing, the code requests it with code 112 and shows no prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }  else{
            if (AdConfig.startupPromptMode.equals("2")) {
                StartupPrompt.show(this, AdConfig.startupPromptData);
            }
        }

        // Puts SkinsFragment in the frame at launch, the same fragment the cardSkins handler uses.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameFragment, new SkinsFragment());
        fragmentTransaction.commit();

        // Called before either switch, so initialization with selectedAds comes before every
        // interstitial, banner, native and rewarded call below.
        AdsInitializer.init(this, AdConfig.selectedAds);
        // The "-NB" values load the same interstitial as their counterparts without the suffix.
        // They differ only in the second switch, where they show no banner.
        switch (AdConfig.selectedAds) {
            case "ADMOB":
                InterstitialAds.loadAdmob(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

            case "APPLOVIN-D-NB":
                InterstitialAds.loadApplovinD(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

            case "APPLOVIN-D":
                InterstitialAds.loadApplovinD(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

            case "APPLOVIN-M-NB":
                InterstitialAds.loadApplovinM(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

            case "APPLOVIN-M":
                InterstitialAds.loadApplovinM(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

            // IRON and STARTAPP pass both interstitialId and backupInterstitialId. Every other
            // case passes only the backup id. A value matching no case loads no interstitial.
            case "IRON":
                InterstitialAds.loadIron(this, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;

            case "STARTAPP":
                InterstitialAds.loadStartApp(this, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;

            case "ALIEN-V":
                InterstitialAds.loadAlienV(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

            case "ALIEN-M":
                InterstitialAds.loadAlienM(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

            case "FACEBOOK":
                InterstitialAds.loadFacebook(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

            case "GOOGLE-ADS":
                InterstitialAds.loadGoogleAds(this, AdConfig.backupAds, AdConfig.backupInterstitialId);
                break;

        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // Second pass over the same setting. Each case may show a banner in layAds, then loads a
        // native ad and a rewarded ad.
        switch (AdConfig.selectedAds) {
            case "ADMOB":
                // As in the list screen, bannerType "1" picks NetworkBannerAds with bannerId, and
                // any other value picks AltBannerAds with altBannerId. The five admob extras also
                // go to the native load.
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showAdmob(this, layAds, AdConfig.backupAds, AdConfig.bannerId,AdConfig.backupBannerId,AdConfig.admobFirstExtra,AdConfig.admobSecondExtra,AdConfig.admobThirdExtra,AdConfig.admobFourthExtra,AdConfig.admobFifthExtra);
                } else{
                    AltBannerAds.showAdmob(this, layAds, AdConfig.backupAds, AdConfig.altBannerId,AdConfig.backupAltBannerId,AdConfig.admobFirstExtra,AdConfig.admobSecondExtra,AdConfig.admobThirdExtra,AdConfig.admobFourthExtra,AdConfig.admobFifthExtra);
                }

                NativeAds.loadAdmob(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId,AdConfig.admobFirstExtra,AdConfig.admobSecondExtra,AdConfig.admobThirdExtra,AdConfig.admobFourthExtra,AdConfig.admobFifthExtra);
                RewardedAds.loadAdmob(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

            // No banner for this value. Only the native and rewarded loads run, and layAds stays
            // untouched.
            case "APPLOVIN-D-NB":
                NativeAds.loadApplovinD(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                RewardedAds.loadApplovinD(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

            // Unlike APPLOVIN-M, this case ignores bannerType and always uses NetworkBannerAds.
            case "APPLOVIN-D":
                NetworkBannerAds.showApplovinD(this, layAds, AdConfig.backupAds, AdConfig.bannerId,AdConfig.backupBannerId);
                NativeAds.loadApplovinD(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                RewardedAds.loadApplovinD(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

            case "APPLOVIN-M-NB":
                NativeAds.loadApplovinM(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                RewardedAds.loadApplovinM(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

            case "APPLOVIN-M":
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showApplovinM(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                } else{
                    AltBannerAds.showApplovinM(this, layAds,AdConfig.backupAds, AdConfig.altBannerId,AdConfig.backupAltBannerId);
                }
                NativeAds.loadApplovinM(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                RewardedAds.loadApplovinM(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

            case "IRON":
                NetworkBannerAds.showIron(this, layAds, AdConfig.backupAds, AdConfig.bannerId,AdConfig.backupBannerId);
                NativeAds.loadIron(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                // The IRON rewarded load receives only backupRewardedId, while its native load
                // gets both ids.
                RewardedAds.loadIron(this, AdConfig.backupAds, AdConfig.backupRewardedId);
                break;

            case "STARTAPP":
                if (AdConfig.bannerType.equals("1")) {
                    // The STARTAPP banner, native and rewarded calls all receive only the backup
                    // ids.
                    NetworkBannerAds.showStartApp(this, layAds, AdConfig.backupAds, AdConfig.backupBannerId);
                } else{
                    AltBannerAds.showStartApp(this, layAds, AdConfig.backupAds, AdConfig.backupAltBannerId);
                }
                NativeAds.loadStartApp(this, AdConfig.backupAds, AdConfig.backupNativeId);
                RewardedAds.loadStartApp(this, AdConfig.backupAds, AdConfig.backupRewardedId);
                break;

            case "FACEBOOK":
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showFacebook(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                } else{
                    AltBannerAds.showFacebook(this, layAds, AdConfig.backupAds, AdConfig.altBannerId,AdConfig.backupAltBannerId);
                }
                NativeAds.loadFacebook(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                RewardedAds.loadApplovinM(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

            case "ALIEN-V":
                NetworkBannerAds.showAlienV(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                NativeAds.loadAlienV(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                RewardedAds.loadAlienV(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

            case "ALIEN-M":
                if (AdConfig.bannerType.equals("1")) {
                    NetworkBannerAds.showAlienM(this, layAds, AdConfig.backupAds, AdConfig.backupBannerId);
                } else{
                    AltBannerAds.showAlienM(this, layAds, AdConfig.backupAds, AdConfig.altBannerId,AdConfig.backupAltBannerId);
                }
                NativeAds.loadAlienM(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                RewardedAds.loadAlienM(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

            case "GOOGLE-ADS":
                NetworkBannerAds.showGoogleAds(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                NativeAds.loadGoogleAds(this, AdConfig.backupAds, AdConfig.nativeId,AdConfig.backupNativeId);
                RewardedAds.loadGoogleAds(this, AdConfig.backupAds, AdConfig.rewardedId, AdConfig.backupRewardedId);
                break;

        }

        // The cards are looked up after ad setup. Their listeners below are the only code that
        // changes the displayed fragment after launch.
        cardAddons = findViewById(R.id.cdAddons);
        cardMaps = findViewById(R.id.cdMaps);
        cardSkins = findViewById(R.id.cdSkins);

        cardSkins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping Addons builds a transaction with a new AddonsFragment for
                // frameFragment, highlights cardAddons, and whitens cardSkins and cardMaps. Every
                // tap creates a new fragment instance, even when the same card is tapped again.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameFragment, new SkinsFragment());
                fragmentTransaction.commit();
                cardSkins.setCardBackgroundColor(getResources().getColor(R.color.cardview));
                cardAddons.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardMaps.setCardBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        cardAddons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameFragment, new AddonsFragment());
                fragmentTransaction.commit();
                // All three colors are set on each tap, so exactly one card is highlighted no
                // matter which card was highlighted before.
                cardSkins.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardAddons.setCardBackgroundColor(getResources().getColor(R.color.cardview));
                cardMaps.setCardBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        cardMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the other two handlers, with MapsFragment and cardMaps
                // highlighted.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameFragment, new MapsFragment());

                fragmentTransaction.commit();
                cardSkins.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardAddons.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardMaps.setCardBackgroundColor(getResources().getColor(R.color.cardview));
            }
        });
    }
}
