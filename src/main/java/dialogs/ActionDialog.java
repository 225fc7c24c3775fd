/*
 * A plain dialog with a title, a message and a positive button that calls positiveListener.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ActionDialog extends AlertDialog {

    public interface Listener {
        void onClick(ActionDialog dialog);
    }

    public Listener positiveListener;

    public ActionDialog(Context context) {
        super(context);
    }

    public void setPositiveText(String text) {
        setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positiveListener.onClick(ActionDialog.this);
            }
        });
    }
}
