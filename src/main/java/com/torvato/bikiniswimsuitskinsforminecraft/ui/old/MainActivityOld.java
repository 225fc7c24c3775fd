/*
 * The home menu that the splash hands off to: a button for each of the old skins, add-ons and maps
 * lists, the More apps list, the coins screen and the new home.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torvato.bikiniswimsuitskinsforminecraft.R;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.ListMoreActivity;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.MainActivityNew;
import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.RewardActivityNew;

public class MainActivityOld extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_old);
        opens(R.id.btn_skins, ListSkinsActivity.class);
        opens(R.id.btn_addons, ListAddonsActivity.class);
        opens(R.id.btn_maps, ListMapActivity.class);
        opens(R.id.btn_more, ListMoreActivity.class);
        opens(R.id.btn_coins, RewardActivityNew.class);
        opens(R.id.btn_new_home, MainActivityNew.class);
    }

    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivityOld.this, screen));
            }
        });
    }
}
