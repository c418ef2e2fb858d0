package x.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.callevex.Jewels3.R;

/**
 * Asked on back during play: yes saves the running game (or clears it after a game over) and goes
 * to the main menu, no closes the dialog and play goes on. The render thread keeps running while
 * it shows, since the save waits for that thread to refill the board.
 */
public class PauseGameDialog extends Dialog {

	public PauseGameDialog(Context context, int theme) {
		super(context, theme);
		Jewelry jewelry = (Jewelry) context;
		// The no listener is the same cancelClick2 that MenuDialog uses.
		bind(this, jewelry.getView(), jewelry.positiveOnClick, jewelry.cancelClick2);
	}

	/**
	 * Shows view in dialog: its ok button closes the dialog and runs yes, its cancel button cancels
	 * the dialog.
	 */
	static void bind(final Dialog dialog, View view, final DialogInterface.OnClickListener yes,
			DialogInterface.OnCancelListener no) {
		dialog.setContentView(view);
		dialog.setOnCancelListener(no);
		view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is dismissed before yes runs. Dismiss, unlike cancel, does not call
				// the cancel listener, so no never runs after yes.
				dialog.dismiss();
				yes.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
			}
		});
		view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel calls the listener set above, so this button and the back key on the
				// dialog end the same way.
				dialog.cancel();
			}
		});
	}
}
