package common.app.core.helpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Gives the forced update dialog's "Update" button its action once the dialog shows. Set on the
 * button itself, it opens the store page and the dialog stays.
 */
public class ForceUpdateShowListener implements DialogInterface.OnShowListener {
	public UpdateChecker updateChecker;

	public ForceUpdateShowListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onShow(final DialogInterface dialog) {
		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new UpdatePositiveListener(updateChecker).onClick(dialog, AlertDialog.BUTTON_POSITIVE);
			}
		});
	}
}
