/*
 * Stand-in for androidx's AlertDialog and its Builder (not served by any registry here). The
 * Builder keeps its steps in P, by their names and by the short names the splash uses (b() inverse
 * background, d() positive button, c() negative button, a() create), and builds a framework
 * AlertDialog.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            P.l = cancelable;
            return this;
        }

        public Builder setIcon(int iconId) {
            P.c = iconId;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            P.e = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.g = message;
            return this;
        }

        public Builder setInverseBackgroundForced(boolean forced) {
            P.inverseBackground = forced;
            return this;
        }

        public Builder b() {
            return setInverseBackgroundForced(true);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.positiveText = text;
            P.positiveListener = listener;
            return this;
        }

        public Builder d(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.negativeText = text;
            P.negativeListener = listener;
            return this;
        }

        public Builder c(CharSequence text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(text, listener);
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setCancelable(P.l);
            dialog.setIcon(P.c);
            dialog.setTitle(P.e);
            dialog.setMessage(P.g);
            dialog.setInverseBackgroundForced(P.inverseBackground);
            if (P.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.positiveText, P.positiveListener);
            }
            if (P.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.negativeText, P.negativeListener);
            }
            return dialog;
        }

        public AlertDialog a() {
            return create();
        }
    }
}
