/*
 * A failed feed request of the new add-ons list: tells the user, as SkinsErrorListener does.
 */
package callback;

import android.app.Activity;
import android.app.ProgressDialog;

import listeners.SkinsErrorListener;

public class AddonErrorHandler extends SkinsErrorListener {

    public AddonErrorHandler(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
