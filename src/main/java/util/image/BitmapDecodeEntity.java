package util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * How an image file is turned into the bitmap a view shows: read scaled down to about the
 * wanted size, then cut to the image type (as is, the centre filling width x height, or a
 * circle).
 */
public class BitmapDecodeEntity {

	public enum ImageType {
		NORMAL, CENTER_CROP, CIRCLE
	}

	private String path;
	private int width;
	private int height;
	private ImageType imageType;

	public BitmapDecodeEntity(String path, int width, int height, ImageType imageType) {
		this.path = path;
		this.width = width;
		this.height = height;
		this.imageType = imageType;
	}

	public String getPath() {
		return path;
	}

	/** The bitmap, or null when the file is no image. */
	public Bitmap decode() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		if (width > 0 && height > 0) {
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		switch (imageType) {
			case CIRCLE:
				return circle(bitmap);
			case CENTER_CROP:
				return centerCrop(bitmap);
			default:
				return bitmap;
		}
	}

	private Bitmap centerCrop(Bitmap bitmap) {
		if (width <= 0 || height <= 0) {
			return bitmap;
		}
		float scale = Math.min(bitmap.getWidth() / (float) width, bitmap.getHeight() / (float) height);
		int w = Math.max(1, Math.round(width * scale));
		int h = Math.max(1, Math.round(height * scale));
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
	}

	private static Bitmap circle(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return output;
	}
}
