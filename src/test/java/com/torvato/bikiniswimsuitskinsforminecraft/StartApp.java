package com.torvato.bikiniswimsuitskinsforminecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The README's start: serves the bundled asset as the feed on loopback, starts the launcher as a
 * user does, lets the clock run past the splash, and prints the texts of the screen it ends on.
 * Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        served.put("/feed", Files.readAllBytes(Paths.get("src/main/assets/skin_craft.json")));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runSplash(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
