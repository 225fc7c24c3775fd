/*
 * Open of the install-success dialog: starts the game if it is installed, else says it is not.
 */
package actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * Any button of the dialog launches the game, whichever button `which` names.
 */
public class InstallOpenListener implements DialogInterface.OnClickListener {

    public static final String GAME_PACKAGE = "com.mojang.minecraftpe";

    private final Activity activity;

    public InstallOpenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        openGame(activity);
    }

    /**
     * Static, so a screen holding an Activity can launch the game without going through a dialog.
     */
    public static void openGame(Activity activity) {
        // The package manager returns null when no package by this name is installed or when it
        // has no launcher entry, so the null check below chooses between starting the game and the
        // toast.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(GAME_PACKAGE);
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            Toast.makeText(activity, "The game is not installed", Toast.LENGTH_LONG).show();
        }
    }
}
