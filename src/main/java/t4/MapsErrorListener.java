/*
 * A failed feed request of the old maps list: tells the user, as SkinsErrorListener does.
 */
package t4;

import android.app.Activity;

import listeners.SkinsErrorListener;

public class MapsErrorListener extends SkinsErrorListener {

    public MapsErrorListener(Activity activity) {
        super(activity);
    }
}
