/*
 * A plain dialog with a title, a message and one button that calls buttonListener.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A one-button AlertDialog whose click goes to buttonListener.
 */
public class InfoDialog extends AlertDialog {

    public interface OnButtonClickListener {
        void onButtonClick(InfoDialog dialog);
    }

    public OnButtonClickListener buttonListener;

    public InfoDialog(Context context) {
        super(context);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    /**
     * The listener is looked up at click time, so buttonListener may be set before or after this
     * call but must not be null when the button is pressed; AlertDialog closes itself after the
     * click.
     */
    public void setButtonText(String text) {
        setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                buttonListener.onButtonClick(InfoDialog.this);
            }
        });
    }
}
