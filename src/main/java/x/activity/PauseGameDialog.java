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
		final Jewelry jewelry = (Jewelry) context;
		setContentView(jewelry.getView());
		setOnCancelListener(jewelry.cancelClick2);
		jewelry.getView().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				jewelry.postiviteOnClick.onClick(PauseGameDialog.this, DialogInterface.BUTTON_POSITIVE);
			}
		});
		jewelry.getView().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
	}
}
