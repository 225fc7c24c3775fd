/*
 * Downloads the add-on's zip into the detail screen's appFolder.
 */
package download;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

public class ZipDownloadTask extends FileDownload {

    public ZipDownloadTask(DetailAddonsActivityNew activity, String url, String target, ProgressDialog dialog) {
        super(activity, url, new File(activity.appFolder, target), dialog);
    }
}
