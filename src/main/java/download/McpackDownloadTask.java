/*
 * Downloads the add-on's behaviour pack into the detail screen's behaviorPacksDir.
 */
package download;

import android.app.ProgressDialog;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

public class McpackDownloadTask extends FileDownload {

    public McpackDownloadTask(DetailAddonsActivityNew activity, String url, String target, ProgressDialog dialog) {
        super(activity, url, new File(activity.behaviorPacksDir, target), dialog);
    }
}
