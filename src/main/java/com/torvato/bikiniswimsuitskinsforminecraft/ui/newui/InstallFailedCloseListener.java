/*
 * Button handler that dismisses its MessageDialog; the install button uses it when coins are
 * disabled.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import dialogs.MessageDialog;

public final class InstallFailedCloseListener implements MessageDialog.OnButtonClickListener {

    @Override
    public final void onClick(final MessageDialog dialog) {
        dialog.dismiss();
    }
}
