/*
 * A failed feed request of the old skins list: tells the user, as SkinsErrorListener does.
 */
package listeners.old;

import android.app.Activity;
import android.app.ProgressDialog;

public class SkinsErrorListener extends listeners.SkinsErrorListener {

    public SkinsErrorListener(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
