package common.app.core.helpers;

import android.content.DialogInterface;

/**
 * "No, thanks" on the forced update dialog: the app closes.
 */
public class ForceUpdateNegativeListener implements DialogInterface.OnClickListener {
	public UpdateChecker updateChecker;

	public ForceUpdateNegativeListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		updateChecker.activity.finish();
	}
}
