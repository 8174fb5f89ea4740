/*
 * Base activity that receives HTTP results and hands them to three overridable hooks. onCreate
 * registers the activity in HttpCallbackStorage under the subclass's tag and onDestroy removes it.
 * A finished task arrives in onHttpComplete, which posts the response through handler as MSG_HTTP;
 * handleMessage then routes it by task error and entity success to onHttpSuccess,
 * onHttpCallbackPrompt or onHttpError. The same handler runs a click throttle, and a single
 * ProgressDialog field backs the loading view.
 */
package util.baseui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import util.base.HandlerCallback;
import util.base.NormalHandler;
import util.http.HttpCallback;
import util.http.HttpCallbackStorage;
import util.http.HttpEntity;
import util.http.HttpResponse;
import util.http.HttpTask;

public abstract class BaseActivity extends Activity implements HttpCallback,
		HandlerCallback, View.OnClickListener {

	protected LayoutInflater layoutInflater;
	protected NormalHandler<HandlerCallback> handler;
	/**
	 * True only between onResume and onPause.
	 */
	protected boolean resume = false;
	/**
	 * False from setUnClickable until the delayed MSG_CLICKABLE message is handled.
	 */
	protected boolean clickable = true;

	/**
	 * Codes dispatched in handleMessage; BaseFragment uses the same two values.
	 */
	public static final int MSG_HTTP = 101;
	public static final int MSG_CLICKABLE = 102;

	/**
	 * 获取HttpCallback的标签
	 * 
	 * @return
	 */
	protected abstract String getHttpCallbackTag();

	/**
	 * 设置为不可点击，短时间内只有一次有效的点击
	 * 使用handler处理后会把clickable置为true
	 */
	public void setUnClickable() {
		clickable = false;
		// Each call queues another restore message and the first to arrive restores clickable:
		// clicks at 0 ms and 150 ms both become clickable again at about 200 ms, not 350 ms.
		handler.sendEmptyMessageDelayed(MSG_CLICKABLE, 200);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		handler = new NormalHandler<HandlerCallback>(this);
		// Registration and removal both use getHttpCallbackTag, so it must return the same value
		// for the activity's whole lifetime or the entry stays behind.
		HttpCallbackStorage.putHttpCallback(getHttpCallbackTag(), this);
	}

	/**
	 * 子类要注意也调用啊
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		HttpCallbackStorage.removeHttpCallback(getHttpCallbackTag());
	}

	@Override
	protected void onResume() {
		super.onResume();
		resume = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resume = false;
	}

	/*********************************************
	 * 等待对话框
	 *********************************************/
	private ProgressDialog progressDialog;

	/**
	 * 显示等待对话框，不会自动取消
	 */
	public void showLoadingView(String message) {
		// Any tracked dialog is dismissed first, so at most one dialog is referenced at a time.
		if (progressDialog != null) {
			dismissLoadingView();
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * 显示等待对话框，点击返回键时，回调onCancelListener
	 */
	public void showLoadingView(String message,
			DialogInterface.OnCancelListener onCancelListener) {
		if (progressDialog != null) {
			dismissLoadingView();
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.setOnCancelListener(onCancelListener);
		progressDialog.show();
	}

	/**
	 * 取消等待对话框，如果没有对话框，取消之后也是没有对话框
	 */
	public void dismissLoadingView() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
		// Cleared even if the dialog was already hidden, so the next show always builds a fresh
		// dialog.
		progressDialog = null;
	}

	/*********************************************
	 * Http
	 *********************************************/
	@Override
	public void onHttpComplete(HttpTask httpTask) {
		HttpResponse httpResponse = httpTask.getHttpResponse();
		// The response travels as msg.obj and is handled in handleMessage rather than on the
		// thread that completed the task.
		Message msg = new Message();
		msg.what = MSG_HTTP;
		msg.obj = httpResponse;
		handler.sendMessage(msg);
	}

	@Override
	public void handleMessage(Message msg) {
		// Other codes are ignored; a subclass overriding this must call super to keep HTTP
		// dispatch and the click reset.
		switch (msg.what) {
		case MSG_HTTP:
			onHttpCompleteForUi((HttpResponse) msg.obj);
			break;
		case MSG_CLICKABLE:
			clickable = true;
			break;
		}
	}

	/**
	 * Http请求完成之后处理,在主线程中运行
	 * 正常返回执行onHttpSuccess，不正常返回执行onHttpCallbackPrompt,系统异常执行onHttpError
	 * 子类覆盖onHttpSuccess，onHttpCallbackPrompt，onHttpError方法处理相关显示跳转操作
	 * 
	 * @param httpResponse
	 */
	private void onHttpCompleteForUi(HttpResponse httpResponse) {
		HttpResponse.TaskError taskError = httpResponse.getTaskError();
		// Any error other than NONE goes straight to onHttpError with the message setTaskError
		// derived from errsMsg.
		if (taskError == HttpResponse.TaskError.NONE) {
			HttpEntity entity = httpResponse.getBaseEntity();
			// baseEntity is null when the task was interrupted before the request; otherwise a
			// failed parse would have changed taskError from NONE.
			if (entity == null) {
				return;
			}
			if (entity.isSuccess()) {
				onHttpSuccess(httpResponse);
			} else {
				// Reached when the server answered and the text parsed but isSuccess is false; the
				// entity's own message is passed on.
				onHttpCallbackPrompt(httpResponse, httpResponse.getBaseEntity()
						.getMessage());
			}
		} else {
			onHttpError(httpResponse, httpResponse.getTaskErrorMessage());
		}
	}

	/**
	 * 网络访问成功，子类覆盖此方法处理
	 * 
	 * @param httpResponse
	 */
	protected void onHttpSuccess(HttpResponse httpResponse) {

	}

	/**
	 * 网络访问异常，子类覆盖此方法处理
	 */
	protected void onHttpError(HttpResponse httpResponse,
			String taskErrorMessage) {

	}

	/**
	 * 业务异常，子类覆盖此方法处理
	 */
	protected void onHttpCallbackPrompt(HttpResponse httpResponse,
			String errorMessage) {

	}

	@Override
	public void onClick(View v) {
		// A subclass overriding onClick should call super to keep the 200 ms throttle.
		setUnClickable();
	}

}
