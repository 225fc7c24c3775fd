/*
 * Dialog listener whose only action is to dismiss the ActionDialog it receives.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import dialogs.ActionDialog;

public final class DismissListener implements ActionDialog.Listener {
    @Override
    public final void onClick(ActionDialog dialog) {
        dialog.dismiss();
    }
}
