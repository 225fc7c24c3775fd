/*
 * Open of the new map detail's install-success dialog: starts the game if it is installed, else
 * says it is not.
 */
package listeners;

import android.app.Activity;

import actions.InstallOpenListener;
import dialogs.MessageDialog;

public class InstallSuccessOpenListener implements MessageDialog.OnButtonClickListener {

    private final Activity activity;

    public InstallSuccessOpenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MessageDialog dialog) {
        dialog.dismiss();
        InstallOpenListener.openGame(activity);
    }
}
