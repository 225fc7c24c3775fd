/*
 * A failed feed request of the old add-ons list: tells the user, as SkinsErrorListener does.
 */
package listeners.old;

import android.app.Activity;
import android.app.ProgressDialog;

import listeners.SkinsErrorListener;

public class AddonsErrorListener extends SkinsErrorListener {

    public AddonsErrorListener(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
