/*
 * Button handler for the failed-install MessageDialog that only dismisses the dialog.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import dialogs.MessageDialog;

public final class InstallFailedDismissListener implements MessageDialog.OnButtonClickListener {

    @Override
    public final void onClick(final MessageDialog dialog) {
        dialog.dismiss();
    }
}
