/*
 * Close of the install-success dialog: closes the dialog.
 */
package actions;

import android.content.DialogInterface;

public class CloseDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
