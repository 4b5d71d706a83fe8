package game.app.barbie.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import game.app.barbie.activity2.SlidePuzzle;

import java.util.ArrayList;

/**
 * Base activity that locks the orientation to portrait for screens other than SlidePuzzle when
 * PhotoPuzzleApplication.musicEnabled is false. It keeps every live instance in a shared static
 * list and saves a dialog flag across recreation.
 */
public class BaseActivity extends Activity {

	private AlertDialog mDialog;
	private boolean mDialogIsShown;
	private Context mContext;
	/**
	 * Shared by every BaseActivity subclass, holding created instances that have not been
	 * destroyed yet.
	 */
	private static ArrayList mActivities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SlidePuzzle is left out here, so its orientation is never set by this class.
		if (!(this instanceof SlidePuzzle)) {
			if (!PhotoPuzzleApplication.musicEnabled)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The list is created lazily by the first activity, since the static field starts as null.
		if (mActivities == null)
			mActivities = new ArrayList();
		mActivities.add(this);
		mContext = this;
	}

	@Override
	protected void onDestroy() {
		if (mDialog != null) {
			mDialog.cancel();
			mDialog = null;
		}
		if (mActivities != null && mActivities.contains(this)) {
			// Removing in onDestroy stops the static list from holding destroyed activities.
			mActivities.remove(this);
		}
		mContext = null;
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the key "dialog_shown" so a recreated activity can read it from its saved
		// state.
		outState.putBoolean("dialog_shown", mDialogIsShown);
	}
}
