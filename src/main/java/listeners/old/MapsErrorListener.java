/*
 * A failed feed request of the old maps list: tells the user, as SkinsErrorListener does.
 */
package listeners.old;

import android.app.Activity;
import android.app.ProgressDialog;

import listeners.SkinsErrorListener;

public class MapsErrorListener extends SkinsErrorListener {

    public MapsErrorListener(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
