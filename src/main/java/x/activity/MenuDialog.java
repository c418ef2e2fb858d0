package x.activity;

import android.app.Dialog;
import android.content.Context;

/**
 * Asked before a saved game is dropped for a new one: yes starts a new game of the chosen mode,
 * no closes the dialog.
 */
public class MenuDialog extends Dialog {

	/**
	 * Shares cancelClick2 with the pause dialog. Only the view and the yes listener differ.
	 */
	public MenuDialog(Context context, int theme) {
		super(context, theme);
		Jewelry jewelry = (Jewelry) context;
		PauseGameDialog.bind(this, jewelry.getView2(), jewelry.positiveOnClick2, jewelry.cancelClick2);
	}
}
