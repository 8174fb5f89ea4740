/*
 * Static helpers for local files and byte streams. The shared write loop copies an input stream
 * into an output stream: copy uses it between two files, and getBytesByInputStream uses it to
 * buffer a whole stream in memory, which getStringByInputStream and readStringByFilepath then
 * decode into text. The other helpers check, delete, rename or create files, read a path from a
 * content Uri's _data column, and turn bytes into a URL-encoded Base64 string.
 */
package util.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

public class IOUtil {

	public static boolean isFileExist(String fileName) {
		File file = new File(fileName);
		return file.exists();
	}

	/**
	 * 获取文件长度，如果文件不存在，返回为0
	 * 
	 * @param fileName
	 * @return
	 */
	public static long getFileLength(String fileName) {
		// fileName为绝对路径
		long length = 0;
		// Gives 0 both for a missing file and for an empty one, so callers cannot tell these two
		// cases apart from the result.
		if (!isFileExist(fileName)) {
			return length;
		}
		File file = new File(fileName);
		length = file.length();
		return length;
	}

	/**
	 * 判断文件是否为空文件，为空跟文件不存在是一回事
	 * @param filePath
	 * @return
	 */
	public static boolean isEmptyFile(String filePath) {
		File file = new File(filePath);
		// True when the file is missing or has zero bytes; a 0-byte file and a nonexistent path
		// both give true.
		return !(file.exists() && file.length() > 0);
	}
	
	/**
	 * 删除文件
	 * 
	 * @param fullFilePath
	 */
	public static void deleteFile(String fullFilePath) {
		// A null or empty path is ignored, and directories are skipped because isFile is false for
		// them; the result of delete is ignored.
		if (fullFilePath != null && fullFilePath.length() > 0) {
			File file = new File(fullFilePath);
			if (file.isFile()) {
				file.delete();
			}
		}
	}

	/**
	 * 重命名(路径不同为移动文件)
	 * 
	 * @param oldFilePath
	 * @param newFilePath
	 */
	public static void rename(String oldFilePath, String newFilePath) {
		// Does nothing unless the source exists and the target path is non-empty; the boolean from
		// renameTo is ignored, so the caller learns nothing about failure.
		if (oldFilePath != null && oldFilePath.length() > 0
				&& isFileExist(oldFilePath)) {
			if (newFilePath != null && newFilePath.length() > 0) {
				File file = new File(oldFilePath);
				File fileNew = new File(newFilePath);
				file.renameTo(fileNew);
			}
		}
	}

	/**
	 * 创建文件目录
	 * 
	 * @param fullPath
	 *            包含后缀名的全名
	 * @return
	 */
	public static java.io.File createFile(String fullPath) {
		java.io.File file = new java.io.File(fullPath);
		// An existing file is returned untouched; otherwise missing parent directories are created
		// before the empty file, and an IOException gives null instead of a File.
		if (!file.exists()) {
			try {
				java.io.File parentFile = file.getParentFile();
				if (!parentFile.exists()) {
					file.getParentFile().mkdirs();
				}
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				file = null;
			}
		}
		return file;
	}

	/**
	 * 有输出流写输入流
	 * 
	 * @param is
	 * @param os
	 * @throws IOException
	 */
	public static void write(InputStream is, OutputStream os)
			throws IOException {
		// Copies at most 1024 bytes per pass until read returns -1; a 2500-byte stream that fills
		// the buffer each time is written as 1024, 1024 and 452 bytes. Neither stream is closed
		// here.
		byte[] buff = new byte[1024];
		int bytesRead = 0;
		while ((bytesRead = is.read(buff, 0, buff.length)) != -1) {
			os.write(buff, 0, bytesRead);
		}
	}

	/**
	 * 复制文件，注意：只能复制文件，不能复制文件夹
	 * 
	 * @param oldfile
	 *            为被复制的文件的绝对路径
	 * @param newPath
	 *            为要复制到的新文件绝对路径
	 * @throws IOException
	 */
	public static void copy(String oldfile, String newPath)
			throws IOException {
		// A missing source is skipped silently; an existing target is truncated by
		// FileOutputStream and overwritten.
		if (IOUtil.isFileExist(oldfile)) {
			if (!isFileExist(newPath)) {
				createFile(newPath);
			}
			InputStream is = new FileInputStream(oldfile);
			OutputStream os = new FileOutputStream(newPath);
			write(is, os);
			is.close();
			os.flush();
			os.close();
		}
	}

	/**
	 * 通过输入流得到字节数组，输入流不会被关闭
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static byte[] getBytesByInputStream(InputStream is)
			throws IOException {
		// The whole stream is held in memory; closing the input stays with the caller.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		write(is, os);
		byte[] content = os.toByteArray();
		os.flush();
		os.close();
		return content;
	}

	/**
	 * 通过输入流得到字符串
	 * 
	 * @param is
	 * @param enCoding
	 * @return
	 * @throws IOException
	 */
	public static String getStringByInputStream(InputStream is, String enCoding)
			throws IOException {
		byte[] content = getBytesByInputStream(is);
		// enCoding must name a charset Java supports, or UnsupportedEncodingException, an
		// IOException, is thrown.
		return new String(content, enCoding);
	}

	/**
	 * 通过文件路径读取字符串
	 * @param path
	 * @param enCoding
	 * @return
	 * @throws IOException 
	 */
	public static String readStringByFilepath(String path, String enCoding) throws IOException {
		// Throws FileNotFoundException for a missing path; the stream opened here is closed after
		// decoding.
		InputStream is = new FileInputStream(new File(path));
		String content = IOUtil.getStringByInputStream(is, enCoding);
		is.close();
		return content;
	}
	
	/**
	 * @函数名：getPathFromUri
	 * @说明: 获取文件路径
	 */
	public static String getPathFromUri(Context context, Uri contentUri) {
		String path = null;
		// Queries only the _data column and takes the first row's value; with no rows the result
		// stays null.
		String[] proj = { "_data" };
		Cursor cursor = context.getContentResolver().query(contentUri, proj,
				null, null, null);
		if (cursor.moveToFirst()) {
			int column_index = cursor
					.getColumnIndexOrThrow("_data");
			path = cursor.getString(column_index);
		}
		cursor.close();
		return path;
	}

	public static String getBase64String(byte[] fileBytes) throws IOException {
		// The Base64 text is URL-encoded as UTF-8, so characters such as '+', '/' and '=' become
		// %2B, %2F and %3D.
		return URLEncoder.encode(new String(Base64.encode(fileBytes)), "UTF-8");
	}
}
