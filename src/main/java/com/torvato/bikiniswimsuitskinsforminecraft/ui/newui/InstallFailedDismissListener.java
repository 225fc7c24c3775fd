/*
 * Button handler for a MessageDialog that only dismisses the dialog it is attached to.
 */
package com.torvato.bikiniswimsuitskinsforminecraft.ui.newui;

import dialogs.MessageDialog;

public final class InstallFailedDismissListener implements MessageDialog.OnButtonClickListener {

    @Override
    public final void onClick(final MessageDialog dialog) {
        dialog.dismiss();
    }
}
