/*
 * Installs the skin: downloads its PNG into the detail screen's skinDir, named as in its URL.
 */
package tasks;

import android.app.ProgressDialog;
import android.net.Uri;

import com.torvato.bikiniswimsuitskinsforminecraft.ui.newui.DetailSkinActivityNew;

import java.io.File;

import download.FileDownload;

public class InstallSkinTask extends FileDownload {

    public InstallSkinTask(DetailSkinActivityNew activity, String url, ProgressDialog dialog) {
        super(activity, url, new File(activity.skinDir, Uri.parse(url).getLastPathSegment()), dialog);
    }
}
