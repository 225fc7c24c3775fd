/*
 * Dismisses its dialog on click; it serves the No and Close buttons of the coin and install
 * dialogs.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.old;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
