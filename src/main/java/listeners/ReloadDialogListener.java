/*
 * Reload of the splash's offline alert: runs the splash again, so a user who turned the network
 * on gets through.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public class ReloadDialogListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public ReloadDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, activity.getClass()));
        activity.finish();
    }
}
