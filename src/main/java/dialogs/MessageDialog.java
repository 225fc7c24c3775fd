/*
 * A plain dialog with a title, a message, and positive and negative buttons that call
 * positiveListener and negativeListener.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A two-button AlertDialog; each button reports to its own listener field.
 */
public class MessageDialog extends AlertDialog {

    public interface OnButtonClickListener {
        void onClick(MessageDialog dialog);
    }

    public OnButtonClickListener positiveListener;
    public OnButtonClickListener negativeListener;

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * positiveListener is read when the button is clicked, not now, so it can be assigned after
     * this call but must be non-null by then; calling this again replaces the button's text and
     * handler.
     */
    public void setPositiveButton(String text) {
        setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positiveListener.onClick(MessageDialog.this);
            }
        });
    }

    /**
     * Works like setPositiveButton for the negative slot; the two buttons and their listeners are
     * independent.
     */
    public void setNegativeButton(String text) {
        setButton(BUTTON_NEGATIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                negativeListener.onClick(MessageDialog.this);
            }
        });
    }
}
