/*
 * Base activity that closes a duplicate instance started from the launcher and offers a permission
 * helper. requestPermissions asks only for permissions not yet granted and stores the two
 * callbacks in fields, and onRequestPermissionsResult later runs one of them; when nothing needs
 * asking, allow runs at once.
 */
package library.androidbase.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
	/**
	 * Request code shared by every request from this helper; results with any other code are
	 * ignored.
	 */
	private final static int REQUEST_PERMISSION = 1;

	private PermissionRunnable allow;
	private Runnable disallow;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//防止重复进入出现多个Activity
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
				finish();
			}
		}
	}

	protected void onSaveInstanceState(Bundle outState) {

	}

	/**
	 * Example: with CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested. Because
	 * the callbacks live in fields, a second request before the result arrives replaces the first
	 * one's callbacks.
	 */
	public void requestPermissions(String[] permissions, PermissionRunnable allow, Runnable disallow) {
		int permissionLength = permissions.length;
		List<String> requestPermissions = new ArrayList<>();
		for (int i = 0; i < permissionLength; i++) {
			if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions.add(permissions[i]);
			}
		}
		if (requestPermissions.size() > 0) {
			String[] requestPermissionStrings = new String[requestPermissions.size()];
			for (int i = 0; i < requestPermissions.size(); i++) {
				requestPermissionStrings[i] = requestPermissions.get(i);
			}
			this.allow = allow;
			this.disallow = disallow;
			ActivityCompat.requestPermissions(this, requestPermissionStrings, REQUEST_PERMISSION);
		} else {
			if (null != allow) {
				allow.run(false);
			}
		}
	}

	public void requestPermissions(String[] permissions, PermissionRunnable allow) {
		requestPermissions(permissions, allow, null);
	}

	/**
	 * The flag is false when every permission was already granted and no dialog was shown, and
	 * true when the grant came back from the permission request.
	 */
	public interface PermissionRunnable {
		void run(boolean resume);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_PERMISSION:
				boolean result = grantResults.length > 0;
				// Any single denial counts as refusal. An empty result array counts as refusal.
				for (int i = 0; i < grantResults.length; i++) {
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
						result = false;
						break;
					}
				}
				if (result) {
					if (null != allow) {
						allow.run(true);
					}
				} else {
					// disallow is null when the two-argument overload was used, and then a refusal
					// does nothing.
					if (null != disallow) {
						disallow.run();
					}
				}
				break;
		}
	}

}
