/*
 * Behaves exactly like DismissListener: the ActionDialog passed in is dismissed, nothing more.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import dialogs.ActionDialog;

public final class DismissListenerAlt implements ActionDialog.Listener {
    @Override
    public final void onClick(ActionDialog dialog) {
        dialog.dismiss();
    }
}
