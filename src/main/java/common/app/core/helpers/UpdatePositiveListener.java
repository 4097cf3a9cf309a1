/*
 * Builds the store listing address from the app's own package name. ForceUpdateShowListener calls
 * this too, from the forced dialog's button listener, which is why that dialog stays open after
 * the tap.
 */
package common.app.core.helpers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Update" on the optional update dialog: opens the app's store page.
 */
public class UpdatePositiveListener implements DialogInterface.OnClickListener {
	public UpdateChecker updateChecker;

	public UpdatePositiveListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		updateChecker.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://play.google.com/store/apps/details?id=" + updateChecker.activity.getPackageName())));
	}
}
