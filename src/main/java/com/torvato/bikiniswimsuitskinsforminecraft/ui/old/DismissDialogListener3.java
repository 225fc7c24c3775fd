/*
 * Dismisses its dialog on click; here it serves the No button of the install coin dialog.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.old;

import android.content.DialogInterface;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
