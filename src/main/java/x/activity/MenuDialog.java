package x.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.callevex.Jewels3.R;

/**
 * Asked before a saved game is dropped for a new one: yes starts a new game of the chosen mode,
 * no closes the dialog.
 */
public class MenuDialog extends Dialog {

	public MenuDialog(Context context, int theme) {
		super(context, theme);
		final Jewelry jewelry = (Jewelry) context;
		setContentView(jewelry.getView2());
		setOnCancelListener(jewelry.cancelClick2);
		jewelry.getView2().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				jewelry.postiviteOnClick2.onClick(MenuDialog.this, DialogInterface.BUTTON_POSITIVE);
			}
		});
		jewelry.getView2().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
	}
}
