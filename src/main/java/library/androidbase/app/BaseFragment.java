/*
 * Base fragment that forwards permission requests to its host, which must be an attached
 * BaseActivity or the cast fails.
 */
package library.androidbase.app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void requestPermissions(String[] permissions, BaseActivity.PermissionRunnable allow) {
		((BaseActivity) getActivity()).requestPermissions(permissions, allow);
	}
}
