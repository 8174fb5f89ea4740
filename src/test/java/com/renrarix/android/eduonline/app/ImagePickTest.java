package com.renrarix.android.eduonline.app;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.app.view.activity.SystemImageActivity;
import com.renrarix.android.eduonline.app.view.activity.ViewImageActivity;
import com.renrarix.android.eduonline.app.vm.pojo.Album;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Picking images: album (MediaStore), images of an album, preview, crop; the results callers get. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickTest {
    private final List<String> images = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Robolectric's media provider keeps the rows and names each file (_data) itself.
        String[][] rows = {{"a.png", "DCIM"}, {"b.png", "Pictures"}, {"c.png", "DCIM"}, {"d.png", "DCIM"}};
        ContentResolver resolver = EOApplication.context.getContentResolver();
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, row[0]);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, row[1]);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                images.add(cursor.getString(0));
            }
        }
        // d.png stays without content, so no album shows it.
        for (String image : images.subList(0, 3)) {
            new File(image).getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** A row of a list as the adapter binds it. */
    private static View row(AdapterView<?> list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        ShadowLooper.idleMainLooper();
        return view;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent images(Album album, int count, boolean crop, boolean square) {
        Intent intent = new Intent(EOApplication.context, SystemImageActivity.class);
        intent.putExtra("extra_album", album);
        intent.putExtra("extra_image_count", count);
        intent.putExtra("extra_crop", crop);
        intent.putExtra("extra_square", square);
        return intent;
    }

    private Album dcim() {
        Album album = new Album();
        album.setName("DCIM");
        album.getImages().addAll(Arrays.asList(images.get(0), images.get(2)));
        return album;
    }

    @Test
    public void avatarPickGoesFromTheAlbumsOfMediaStoreToTheCallersResult() throws Exception {
        // As PersonInfoActivity starts it: crop on, square by default.
        Intent start = new Intent(EOApplication.context, AlbumActivity.class).putExtra("extra_crop", true);
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class, start).setup().get();
        AdapterView<?> lv = albums.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        View first = row(lv, 0);
        assertEquals("DCIM", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("(2)", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());

        click(first);
        Intent next = shadowOf(albums).getNextStartedActivity();
        assertEquals(SystemImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(dcim().getImages(), ((Album) next.getSerializableExtra("extra_album")).getImages());

        SystemImageActivity grid = Robolectric.buildActivity(SystemImageActivity.class, next).setup().get();
        AdapterView<?> gv = grid.findViewById(R.id.gv);
        click(row(gv, 1).findViewById(R.id.iv_image));
        click(grid.findViewById(R.id.btn_complete));
        Intent crop = shadowOf(grid).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(images.get(2), crop.getStringExtra("extra_path"));
        assertTrue(crop.getBooleanExtra("extra_square", false));

        shadowOf(grid).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("extra_path", "/crop/1.jpg"));
        assertTrue(grid.isFinishing());
        shadowOf(albums).receiveResult(next, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        assertEquals(Arrays.asList("/crop/1.jpg"), shadowOf(albums).getResultIntent().getStringArrayListExtra("extra_urls"));
    }

    @Test
    public void imagesBeyondTheCountAreRefusedAndTheChosenOnesReturned() throws Exception {
        Album album = dcim();
        album.getImages().add(images.get(1));
        SystemImageActivity grid = Robolectric.buildActivity(SystemImageActivity.class, images(album, 2, false, true)).setup().get();
        AdapterView<?> gv = grid.findViewById(R.id.gv);
        assertFalse(grid.findViewById(R.id.btn_complete).isEnabled());
        click(row(gv, 0).findViewById(R.id.iv_image));
        click(row(gv, 1).findViewById(R.id.iv_image));
        click(row(gv, 2).findViewById(R.id.iv_image));
        assertEquals(grid.getString(R.string.most_choose_x_images, "2"), latestToast());
        assertEquals(grid.getString(R.string.complete1, "2"), text(grid, R.id.btn_complete));

        click(grid.findViewById(R.id.btn_complete));
        Intent result = shadowOf(grid).getResultIntent();
        assertEquals(ViewImageActivity.ACTION_OK, result.getIntExtra("extra_action", 0));
        assertEquals(2, result.getStringArrayListExtra("extra_urls").size());
        assertFalse(result.getStringArrayListExtra("extra_urls").contains(images.get(1)));
    }

    @Test
    public void previewTogglesImagesAndHandsThemBack() throws Exception {
        // As NetlessToolFragment starts it: crop, free shape.
        SystemImageActivity grid = Robolectric.buildActivity(SystemImageActivity.class, images(dcim(), 9, true, false)).setup().get();
        AdapterView<?> gv = grid.findViewById(R.id.gv);
        click(row(gv, 0).findViewById(R.id.iv_image));
        click(row(gv, 1).findViewById(R.id.iv_image));
        click(grid.findViewById(R.id.btn_preview));
        Intent preview = shadowOf(grid).getNextStartedActivity();

        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, preview).setup().get();
        assertEquals("1/2", text(viewer, R.id.tv_title));
        click(viewer.findViewById(R.id.ib_choose));
        assertFalse(viewer.findViewById(R.id.ib_choose).isSelected());
        assertEquals(viewer.getString(R.string.complete1, "1"), text(viewer, R.id.btn_complete));
        viewer.onBackPressed();
        Intent back = shadowOf(viewer).getResultIntent();
        assertEquals(ViewImageActivity.ACTION_CANCEL, back.getIntExtra("extra_action", 0));

        shadowOf(grid).receiveResult(preview, Activity.RESULT_OK, back);
        ShadowLooper.idleMainLooper();
        assertFalse(grid.isFinishing());
        assertEquals(grid.getString(R.string.complete1, "1"), text(grid, R.id.btn_complete));

        // One image left and crop on: completing the preview crops it, free shape.
        viewer = Robolectric.buildActivity(ViewImageActivity.class, preview).setup().get();
        click(viewer.findViewById(R.id.ib_choose));
        click(viewer.findViewById(R.id.btn_complete));
        Intent crop = shadowOf(viewer).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertFalse(crop.getBooleanExtra("extra_square", true));
    }

    @Test
    public void cropSavesTheFramedPartSquareWhenAsked() throws Exception {
        for (boolean square : new boolean[]{true, false}) {
            Intent start = new Intent(EOApplication.context, CropActivity.class)
                    .putExtra("extra_path", images.get(0)).putExtra("extra_square", square);
            CropActivity crop = Robolectric.buildActivity(CropActivity.class, start).setup().get();
            waitFor(() -> ((android.widget.ImageView) crop.findViewById(R.id.civ)).getDrawable() != null);
            click(crop.findViewById(R.id.btn_complete));
            String path = shadowOf(crop).getResultIntent().getStringExtra("extra_path");
            Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(path));
            assertEquals(square, saved.getWidth() == saved.getHeight());
        }
    }
}
