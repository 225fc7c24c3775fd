/*
 * Downloads the skin's PNG into the detail screen's appDir under the given name.
 */
package tasks;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailSkinActivityNew;

import java.io.File;

import download.FileDownload;

public class DownloadSkinTask extends FileDownload {

    public DownloadSkinTask(DetailSkinActivityNew activity, String url, String saveName, ProgressDialog dialog) {
        super(activity, url, new File(activity.appDir, saveName), dialog);
    }
}
