/*
 * Close of the new map detail's install-success dialog: closes the dialog.
 */
package listeners;

import android.app.Activity;

import dialogs.MessageDialog;

public class InstallSuccessCloseListener implements MessageDialog.OnButtonClickListener {

    public InstallSuccessCloseListener(Activity activity) {
    }

    @Override
    public void onClick(MessageDialog dialog) {
        dialog.dismiss();
    }
}
