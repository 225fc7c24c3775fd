/*
 * A failed feed request of the new maps list: tells the user, as SkinsErrorListener does.
 */
package callback;

import android.app.Activity;
import android.app.ProgressDialog;

import listeners.SkinsErrorListener;

public class MapErrorHandler extends SkinsErrorListener {

    public MapErrorHandler(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
