package common.app.core.helpers;

import android.content.DialogInterface;

/**
 * "No, thanks" on the optional update dialog: the dialog closes.
 */
public class UpdateNegativeListener implements DialogInterface.OnClickListener {
	public UpdateChecker updateChecker;

	public UpdateNegativeListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
