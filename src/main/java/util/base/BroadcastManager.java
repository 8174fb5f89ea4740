package util.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * App-wide events as broadcasts: an action number n is sent as the Intent action
 * getFullAction(context, n); a manager registered for some numbers hands each matching broadcast
 * to its listener until onDestory.
 */
public class BroadcastManager {

	public static final String EXTRA_OBJECT = "extra_object";
	public static final String EXTRA_ARG1 = "extra_arg1";
	public static final String EXTRA_ARG2 = "extra_arg2";

	private Context context;
	private int[] actions;
	private BroadcastListener broadcastListener;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static String getFullAction(Context context, int action) {
		return context.getPackageName() + ".broadcast." + action;
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			for (int action : actions) {
				if (getFullAction(context, action).equals(intent.getAction())) {
					notifyListener(action, intent);
				}
			}
		}
	};

	public BroadcastManager(Context context, int[] actions) {
		this.context = context;
		this.actions = actions;
		IntentFilter filter = new IntentFilter();
		for (int action : actions) {
			filter.addAction(getFullAction(context, action));
		}
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	public void setBroadcastListener(BroadcastListener broadcastListener) {
		this.broadcastListener = broadcastListener;
	}

	private void notifyListener(int action, Intent intent) {
		final BroadcastListener listener = broadcastListener;
		if (listener == null) {
			return;
		}
		listener.notifyBroadcastInThread(message(action, intent));
		final Message msg = message(action, intent);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (broadcastListener != null) {
					listener.notifyBroadcastInUiThread(msg);
				}
			}
		});
	}

	private static Message message(int action, Intent intent) {
		Message msg = new Message();
		msg.what = action;
		msg.obj = intent.getExtras() == null ? null : intent.getExtras().get(EXTRA_OBJECT);
		msg.arg1 = intent.getIntExtra(EXTRA_ARG1, 0);
		msg.arg2 = intent.getIntExtra(EXTRA_ARG2, 0);
		return msg;
	}

	public void onDestory() {
		broadcastListener = null;
		context.unregisterReceiver(receiver);
	}
}
