/*
 * The coins screen: shows the balance, and a button shows a rewarded ad. On a reward it adds
 * REWARD_COINS, saves the balance in "Settings" under "id", as the detail screens read it, and
 * shows it.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import ads.RewardedAds;
import config.AdConfig;

public class RewardActivityNew extends AppCompatActivity {

    public static final int REWARD_COINS = 50;

    private TextView coinsText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_new);
        AdConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AdConfig.coins);
        coinsText = findViewById(R.id.txt_coins);
        showCoins();
        findViewById(R.id.btn_watch_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RewardedAds.show(RewardActivityNew.this, new RewardedAds.OnRewardListener() {
                    @Override
                    public void onRewarded() {
                        AdConfig.coins += REWARD_COINS;
                        getSharedPreferences("Settings", MODE_PRIVATE).edit().putInt("id", AdConfig.coins).apply();
                        showCoins();
                    }
                });
            }
        });
    }

    private void showCoins() {
        coinsText.setText(getString(R.string.coins_balance, AdConfig.coins));
    }
}
