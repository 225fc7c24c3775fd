/*
 * Stand-in for androidx's AlertController, only for its AlertParams, which the splash fills by
 * short names: l cancelable, c icon id, e title, g message.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class AlertParams {
        public boolean l;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public boolean inverseBackground;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }
}
