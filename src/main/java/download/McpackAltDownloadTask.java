/*
 * Downloads the add-on's resource pack into the detail screen's resourcePacksDir.
 */
package download;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

public class McpackAltDownloadTask extends FileDownload {

    public McpackAltDownloadTask(DetailAddonsActivityNew activity, String url, String target, ProgressDialog dialog) {
        super(activity, url, new File(activity.resourcePacksDir, target), dialog);
    }
}
