package common.app.core.helpers;

/**
 * One recommended app from the stored "moreapps" JSON. Lists of them sort by myId.
 */
public class MoreApp implements Comparable<MoreApp> {
	public int myId;
	public String appName;
	public String appIcon;
	public String packageName;
	public String extra;

	@Override
	public int compareTo(MoreApp other) {
		return Integer.compare(myId, other.myId);
	}
}
