/*
 * Dismisses its dialog on click; here it serves the No button of the download coin dialog.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.old;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
