/*
 * A failed feed request of the More apps list: tells the user, as SkinsErrorListener does.
 */
package listeners;

import android.app.Activity;
import android.app.ProgressDialog;

public class MoreErrorListener extends SkinsErrorListener {

    public MoreErrorListener(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
