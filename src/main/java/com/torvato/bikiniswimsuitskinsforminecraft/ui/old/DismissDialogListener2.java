/*
 * Dismisses its dialog on click; here it serves the Close button of the coin-gated install dialog.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.old;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
