package util.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.base.HandlerCallback;
import util.base.IOUtil;
import util.base.NormalHandler;
import util.http.HttpClientException;
import util.http.HttpRequest;
import util.http.HttpRequestN;
import util.image.BitmapDecodeEntity;
import util.ud.FileCallback;
import util.ud.FileDownloadManager;
import util.ud.FileEntity;

/**
 * Image view that shows a local image file, or an image from the network, which it first saves
 * in a folder (once; later requests read the saved file). Files are read on a background thread
 * and cut to the view's image type; the default picture shows until then. A view reused for
 * another image (a list row) shows only the last image asked for. Results come back through
 * handler, on the thread that made the view; subclasses may send their own messages through it
 * (other numbers than MSG_IMAGE and MSG_DOWNLOADED) and handle them after super.handleMessage.
 */
public class DynamicImageView extends ImageView implements HandlerCallback {

	private static final int MSG_IMAGE = 0x7ff1;
	private static final int MSG_DOWNLOADED = 0x7ff2;
	private static final ExecutorService decoder = Executors.newSingleThreadExecutor();

	protected NormalHandler<HandlerCallback> handler = new NormalHandler<HandlerCallback>(this);

	private BitmapDecodeEntity.ImageType imageType = BitmapDecodeEntity.ImageType.NORMAL;
	private int defaultSrcResId;
	private int thumbnailWidth;
	private int thumbnailHeight;
	/** The file or address last asked for. */
	private String current;

	public DynamicImageView(Context context) {
		super(context);
	}

	public DynamicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScaleTypes(ScaleType scaleType) {
		setScaleType(scaleType);
	}

	public void setImageType(BitmapDecodeEntity.ImageType imageType) {
		this.imageType = imageType;
	}

	public void setDefaultSrcResId(int defaultSrcResId) {
		this.defaultSrcResId = defaultSrcResId;
	}

	public void setThumbnailWidth(int thumbnailWidth) {
		this.thumbnailWidth = thumbnailWidth;
	}

	public void setThumbnailHeight(int thumbnailHeight) {
		this.thumbnailHeight = thumbnailHeight;
	}

	public void setImageBitmapNull() {
		current = null;
		setImageBitmap(null);
	}

	private void showDefault() {
		if (defaultSrcResId != 0) {
			setImageResource(defaultSrcResId);
		} else {
			setImageBitmap(null);
		}
	}

	/** Shows the image file at path. */
	public void requestLocalImage(String path) {
		current = path;
		showDefault();
		decodeLocal(path, path);
	}

	private void decodeLocal(final String request, String path) {
		int width = thumbnailWidth > 0 ? thumbnailWidth : getLayoutParams() != null ? getLayoutParams().width : 0;
		int height = thumbnailHeight > 0 ? thumbnailHeight : getLayoutParams() != null ? getLayoutParams().height : 0;
		final BitmapDecodeEntity entity = new BitmapDecodeEntity(path, width, height, imageType);
		decoder.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = entity.decode();
				if (bitmap != null) {
					handler.obtainMessage(MSG_IMAGE, new Object[]{request, bitmap}).sendToTarget();
				}
			}
		});
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_IMAGE: {
				Object[] result = (Object[]) msg.obj;
				if (result[0].equals(current)) {
					setImageBitmap((Bitmap) result[1]);
				}
				break;
			}
			case MSG_DOWNLOADED: {
				FileEntity entity = (FileEntity) msg.obj;
				String url = entity.getHttpRequest().getHostAddress();
				if (url.equals(current)) {
					decodeLocal(url, entity.getFullPath());
				}
				break;
			}
		}
	}

	/**
	 * Shows the image at url, saved in the folder dir under a name made from the url.
	 */
	public void requestImage(String url, String dir) {
		current = url;
		showDefault();
		if (url == null || url.length() == 0) {
			return;
		}
		String folder = dir.endsWith("/") ? dir : dir + "/";
		String name = Integer.toHexString(url.hashCode()) + "_" + url.length();
		if (!IOUtil.isEmptyFile(folder + name)) {
			decodeLocal(url, folder + name);
			return;
		}
		HttpRequestN request = new HttpRequestN();
		request.setHttpMethod(HttpRequest.HttpMethod.GET);
		request.setHostAddress(url);
		try {
			FileEntity fileEntity = new FileEntity(request, folder, name);
			fileEntity.addFileCallback(new FileCallback() {
				@Override
				public void notifyFileStatus(FileEntity entity) {
					if (entity.getFileLoadStatus() == FileEntity.FileStatus.SUCCESS) {
						handler.obtainMessage(MSG_DOWNLOADED, entity).sendToTarget();
					}
				}
			});
			FileDownloadManager.requestDownloadFile(getContext(), fileEntity);
		} catch (HttpClientException e) {
			e.printStackTrace();
		}
	}
}
