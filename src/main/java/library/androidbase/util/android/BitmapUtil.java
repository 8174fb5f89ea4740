/*
 * Loads, downsamples, rotates and re-encodes image files as JPEG. compressBitmap chains the
 * others: it reads the EXIF rotation, decodes a reduced copy, rotates it upright, searches for a
 * quality that fits the size cap, writes the file and recycles the bitmap.
 */
package library.androidbase.util.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.base.java.FileUtil;

public class BitmapUtil {
	//保存图片到文件
	public static void saveBitmapToFile(Bitmap bitmap, String fileName, int options)
            throws IOException {
		// A null bitmap writes nothing and creates no file; options is the JPEG quality from 0 to
		// 100.
		if (bitmap == null) {
			return;
		}
		File file = FileUtil.createFile(fileName);
		FileOutputStream fos = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, fos);
		fos.flush();
		fos.close();
	}

    public static void recycleBitmap(Bitmap bitmap){
        if(bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
    }

	public static int getBitmapRotate(String filePath) throws IOException {
		int orientation = 1, degrees = 0;
		ExifInterface exif = new ExifInterface(filePath);
		orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		// Only the three plain rotations map to degrees; mirrored, transposed or missing
		// orientations give 0.
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degrees = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degrees = 270;
				break;
			default:
				degrees = 0;
				break;
		}
		return degrees;
	}

	/**
	 * 根据比例压缩图片
	 */
	public static Bitmap getEqualRatioThumbnailBitmap(String imgPath, float mWidth, float mHeight) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true; // 只读边,不读内容
		// With inJustDecodeBounds set, this decode only fills outWidth and outHeight and returns
		// no pixels.
		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, opts);
		opts.inJustDecodeBounds = false;

		int w = opts.outWidth;
		int h = opts.outHeight;
		int widthScale = 1, heightScale = 1;
		if (w > mWidth) {
			// Example: a 4000x3000 image with a 1000x1000 target gives widthScale 5 and
			// heightScale 4, so scale is 5; a side already within its target keeps a scale of 1.
			widthScale = (int) (w / mWidth) + 1;
		}
		if (h > mHeight) {
			heightScale = (int) (h / mHeight) + 1;
		}
		int scale = Math.max(widthScale, heightScale);
		if (scale <= 0)
			scale = 1;
		opts.inSampleSize = scale;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

		bitmap = BitmapFactory.decodeFile(imgPath, opts);

		return bitmap;
	}

	public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
		Matrix mat = new Matrix();
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		mat.setRotate(rotate);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, mat, true);
		return result;
	}

	//按质量压缩
	public static int getCompressOption(Bitmap bitmap, long imageSize) throws IOException {
		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Size is measured in whole kilobytes by integer division, so a 2047-byte result counts as
		// 1 KB.
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

		// Quality drops by 10 per round until the JPEG is at most imageSize KB; a cap that cannot
		// be reached stops at quality zero.
		while (options > 0 && (baos.toByteArray().length / 1024) > imageSize) { // 循环判断如果压缩后图片是否大于imageSize kb,大于继续压缩
			baos.reset();
			options -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}

		baos.flush();
		baos.close();

		return options;
	}

	public static void compressBitmap(Context context, String srcPath, String desPath, int cWidth, int cHeight, int imageSize) throws IOException {
		// The rotation is read from the source file's EXIF data, since the decoded bitmap carries
		// none.
		int rotate = getBitmapRotate(srcPath);
		Bitmap bitmap = getEqualRatioThumbnailBitmap(srcPath, cWidth, cHeight);
		bitmap = rotateBitmap(bitmap, rotate);

		// The chosen quality is applied again when the file is saved; the measuring stream is
		// discarded.
		int option = getCompressOption(bitmap, imageSize);
		saveBitmapToFile(bitmap, desPath, option);
		recycleBitmap(bitmap);
	}

	public static int[] getBitmapWidthHeight(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the header, so no pixel memory is allocated for the size check.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		int width = options.outWidth;
		int height = options.outHeight;
		return new int[]{width, height};
	}
}
