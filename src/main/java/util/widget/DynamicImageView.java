package util.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.base.IOUtil;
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
 * another image (a list row) shows only the last image asked for.
 */
public class DynamicImageView extends ImageView {

	private static final ExecutorService decoder = Executors.newSingleThreadExecutor();
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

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
				final Bitmap bitmap = entity.decode();
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null && request.equals(current)) {
							setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * Shows the image at url, saved in the folder dir under a name made from the url.
	 */
	public void requestImage(final String url, String dir) {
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
				public void notifyFileStatus(final FileEntity entity) {
					if (entity.getFileLoadStatus() == FileEntity.FileStatus.SUCCESS) {
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								if (url.equals(current)) {
									decodeLocal(url, entity.getFullPath());
								}
							}
						});
					}
				}
			});
			FileDownloadManager.requestDownloadFile(getContext(), fileEntity);
		} catch (HttpClientException e) {
			e.printStackTrace();
		}
	}
}
