/*
 * The download every detail screen runs on its own thread: saves the URL's body into the target
 * file, then on the UI thread dismisses the dialog and tells the user whether it worked.
 */
package download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Does blocking network and file work, so run must be called on a worker thread; Android refuses
 * network access on the main thread.
 */
public class FileDownload implements Runnable {

    private final Activity activity;
    private final String url;
    private final File target;
    private final ProgressDialog dialog;

    public FileDownload(Activity activity, String url, File target, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        boolean saved;
        // Both streams close when the block ends, whether the copy finished or failed; the target
        // file is only created once the URL has opened.
        try (InputStream input = new URL(url).openStream();
             OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end and may fill less than the buffer, so only count bytes
            // are written; a 10000-byte body may arrive as 8192 then 1808.
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            saved = true;
        } catch (IOException e) {
            // Removes any partly written file so a failed download leaves nothing half-saved.
            target.delete();
            saved = false;
        }
        final String message = saved
                ? activity.getString(R.string.download_succes) + ": " + target.getPath()
                : activity.getString(R.string.download_failed);
        // The dialog and the toast are views, so they are touched on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
