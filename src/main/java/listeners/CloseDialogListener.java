/*
 * Close of the splash's offline alert: ends the app.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;

public class CloseDialogListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public CloseDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
