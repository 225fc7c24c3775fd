/*
 * Entry screen that initialises the ad SDKs, then checks connectivity. Online, it queues a
 * SkinsRequest whose listeners receive this activity; offline, it shows an alert offering Close
 * and Reload. startDelayedNavigation performs the hand-off to MainActivityOld after a fixed wait;
 * it is public and is not called from within this class.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvato.bikiniswimsuitskinsforminecraft.R;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.MainActivityOld;

import config.AdConfig;

import startup.AdsInitializer;

import listeners.CloseDialogListener;
import listeners.ReloadDialogListener;
import listeners.SplashErrorListener;
import listeners.SplashSuccessListener;

import network.SkinsRequest;
import network.VolleyQueue;

public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Runs before the connectivity check, so ad initialisation happens even when the offline
        // alert is shown.
        AdsInitializer.init(this);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Same three-part test as ListMoreActivity: a null, unconnected or unavailable network
        // counts as offline.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
        if (isConnected){
            SplashSuccessListener responseListener = new SplashSuccessListener(SplashActivity.this);
            SplashErrorListener responseErrorListener = new SplashErrorListener(SplashActivity.this);

            SkinsRequest skinsRequest = new SkinsRequest(responseListener,responseErrorListener);
            VolleyQueue.getInstance(SplashActivity.this).add(skinsRequest);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);

            builder.setCancelable(true);
            builder.setIcon(R.drawable.ic_baseline_network_check_24);
            builder.setTitle("Bad Connection");
            builder.setMessage("No internet access, please activate the internet to use the app!");

            builder.setInverseBackgroundForced(true);
            // The labels "Close" and "Reload" are each paired with a listener constructed with
            // this activity.
            builder.setPositiveButton("Close", new CloseDialogListener(SplashActivity.this));
            builder.setNegativeButton("Reload", new ReloadDialogListener(SplashActivity.this));

            builder.create().show();
        }
    }

    public final void startDelayedNavigation() {
        // Runs for 2000 ms with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
        new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // After this if/else, introShown holds "1" whichever branch runs.
                if (AdConfig.introShown.equals("1")) {
                    AdConfig.introShown = "1";
                } else {
                    AdConfig.introShown = "1";
                }


                Intent mainIntent = new Intent(getBaseContext(), MainActivityOld.class);
                startActivity(mainIntent);

                // Finishing after startActivity removes the splash from the back stack, so Back
                // from the main screen does not return here.
                finish();

            }
        }.start();
    }
}
