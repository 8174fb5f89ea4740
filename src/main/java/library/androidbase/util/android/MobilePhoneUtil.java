package library.androidbase.util.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.base.java.FileUtil;

public class MobilePhoneUtil {

    /**
     * Opens the camera for a photo written to path; the result comes back to the activity with
     * requestCode.
     */
    public static void launchCamera(Activity activity, String path, int requestCode) throws IOException {
        File file = FileUtil.createFile(path);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands the APK at path to the system installer.
     */
    public static void installApk(Context context, String path) throws IOException {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, new File(path).getCanonicalFile()), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Copies the image at path to albumPath and has the media scanner add it to the gallery.
     */
    public static void saveImageToAlbum(Context context, String path, String albumPath) throws IOException {
        FileUtil.saveFile(albumPath, new FileInputStream(path));
        MediaScannerConnection.scanFile(context, new String[]{albumPath}, null, null);
    }

    private static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
