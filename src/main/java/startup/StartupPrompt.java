/*
 * The new home's startup prompt: a dialog showing the configured text, with a button that closes
 * it.
 */
package startup;

import android.app.Activity;
import android.app.AlertDialog;

public class StartupPrompt {

    public static void show(Activity activity, String data) {
        new AlertDialog.Builder(activity)
                .setMessage(data)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
