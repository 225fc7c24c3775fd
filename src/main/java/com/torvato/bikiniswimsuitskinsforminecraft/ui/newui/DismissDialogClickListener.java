/*
 * Closes an InfoDialog when its button is pressed and does nothing else.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import dialogs.InfoDialog;

public final class DismissDialogClickListener implements InfoDialog.OnButtonClickListener {
    @Override
    public final void onButtonClick(InfoDialog dialog) {
        dialog.dismiss();
    }
}
