/*
 * Shares a link to the app over WeChat, either to a single chat or to the timeline. The API object
 * is created and registered in onCreate, used by sendToWeChat when a share row is tapped, and
 * unregistered in onDestroy. Each share sends a web-page message with the app name, the share text
 * and a 160 by 160 thumbnail drawn from the launcher icon.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import util.widget.ToastUtil;

public class ShareActivity extends EOActivity
{
	private static final String TAG = "ShareActivity";

	/**
	 * Created in onCreate and used by every share; sendToWeChat assumes it is non-null.
	 */
	private IWXAPI iwxapi;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initBroadcast();
		setContentView(R.layout.user_activity_share);
		initViews();
		
		iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		iwxapi.registerApp("YOUR_WECHAT_APP_ID");
	}

	private void initViews()
	{
		View view = null;

		view = findViewById(R.id.iv_back);
		view.setOnClickListener(this);
		findViewById(R.id.ll_wechat).setOnClickListener(this);
		findViewById(R.id.ll_friends).setOnClickListener(this);
	}
	
	@Override
	protected void onDestroy()
	{
		// Unregisters only when the API object was created.
		if(iwxapi != null)
		{
			iwxapi.unregisterApp();
		}
		super.onDestroy();
	}

	private void sendToWeChat(boolean timeline)
	{
		// If WeChat is not installed, nothing is sent and a toast tells the user instead.
		if (!iwxapi.isWXAppInstalled())
		{
			ToastUtil.showToast(this, R.string.user_wechat_not_installed);
		}
		else
		{
			Bitmap thumb;
			String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.moekee.videoedu.qna";

			thumb = getThumb();

			// 初始化一个WXWebpageObject对象
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = webpage;
			
			msg.title = getString(R.string.app_name);
			msg.description = getString(R.string.user_share_text);
			msg.setThumbImage(thumb);

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
			req.message = msg;
			// true, from the ll_friends row, posts to the timeline; false, from the ll_wechat row,
			// sends to a chat session.
			req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			// 调用api接口发送数据到微信
			iwxapi.sendReq(req);
		}
	}

	private String buildTransaction(final String type)
	{
		// Appends the current time in milliseconds to type, e.g. 'webpage' at 1000 ms gives
		// 'webpage1000'; a null type gives only the time.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	private Bitmap getThumb()
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_ic_launcher);
		Bitmap thumb = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);

		Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Rect target = new Rect(0, 0, thumb.getWidth(), thumb.getHeight());
		
		// Cross-multiplying compares aspect ratios without floating point and is true when the
		// icon is narrower than the square. E.g. for 96x144: 96*160=15360 < 144*160=23040, so
		// width=96*160/144=106, left=(160-106)/2=27 and right=133, centring it horizontally.
		if (bitmap.getWidth() * thumb.getHeight() < bitmap.getHeight() * thumb.getWidth())
		{
			int width = bitmap.getWidth() * thumb.getHeight() / bitmap.getHeight();

			target.left = (thumb.getWidth() - width) / 2;
			target.right = thumb.getWidth() - target.left;
		}
		else
		{
			// Wide or square icons fill the full width. E.g. 200x100 gives height=80, top=40 and
			// bottom=120, while a square icon gives top 0 and the full height.
			int height = bitmap.getHeight() * thumb.getWidth() / bitmap.getWidth();

			target.top = (thumb.getHeight() - height) / 2;
			target.bottom = thumb.getHeight() - target.top;
		}

		// 产生一个同样大小的画布
		Canvas canvas = new Canvas(thumb);

		Paint paint = new Paint();
		paint.setAntiAlias(true);

		// The white fill shows through the bars left beside the scaled icon.
		canvas.drawColor(Color.WHITE);
		// 把原始图像绘制到到画布上
		canvas.drawBitmap(bitmap, source, target, paint);

		return thumb;
	}

	@Override
	public void onClick(View v)
	{
		if (clickable)
		{
			super.onClick(v);

			switch (v.getId())
			{
				case R.id.iv_back:
					finish();
					break;
				case R.id.ll_wechat:
					sendToWeChat(false);
					break;
				case R.id.ll_friends:
					sendToWeChat(true);
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected String getHttpCallbackTag()
	{
		return TAG;
	}
}
