/*
 * Downloads the old map detail's zip into its appFolder under the given name.
 */
package actions;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.old.DetailMapsActivity;

import java.io.File;

import download.FileDownload;

public class DownloadRunnable extends FileDownload {

    public DownloadRunnable(DetailMapsActivity activity, String url, String name, ProgressDialog dialog) {
        super(activity, url, new File(activity.appFolder, name), dialog);
    }
}
