/*
 * A failed feed request of the new maps list: tells the user, as SkinsErrorListener does.
 */
package callback;

import android.app.Activity;

import listeners.SkinsErrorListener;

public class MapErrorHandler extends SkinsErrorListener {

    public MapErrorHandler(Activity activity) {
        super(activity);
    }
}
