package util.selectimage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;

import java.util.ArrayList;
import java.util.List;

import util.base.IOUtil;
import util.baseui.BaseActivity;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

/**
 * The device's albums; a tapped album opens SysImageActivity with the same "extra_count" limit.
 * Its OK result (ViewImageActivity.ACTION_OK) is handed back as this screen's result; its cancel
 * closes this screen without one.
 */
public class AlbumActivity extends BaseActivity {

    private static final int REQUEST_IMAGE = 1;

    private int count;
    private List<AlbumEntity> albums = new ArrayList<>();

    @Override
    protected String getHttpCallbackTag() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectimage_activity_album);
        count = getIntent().getIntExtra(SysImageActivity.EXTRA_COUNT, 1);
        albums = queryAlbums();

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        ListView lv = (ListView) findViewById(R.id.lv);
        lv.setAdapter(albumAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AlbumActivity.this, SysImageActivity.class);
                intent.putExtra(SysImageActivity.EXTRA_COUNT, count);
                intent.putExtra(SysImageActivity.EXTRA_ALBUM, albums.get(position));
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
    }

    /** The images of the media store, newest first, grouped by folder name. */
    private List<AlbumEntity> queryAlbums() {
        List<AlbumEntity> list = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String path = cursor.getString(1);
            if (IOUtil.isEmptyFile(path)) {
                continue;
            }
            AlbumEntity album = null;
            for (AlbumEntity a : list) {
                if (TextUtils.equals(a.getName(), name)) {
                    album = a;
                }
            }
            if (album == null) {
                album = new AlbumEntity(name);
                list.add(album);
            }
            album.getImages().add(new SysImageEntity(path));
        }
        cursor.close();
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data.getIntExtra(ViewImageActivity.EXTRA_ACTION, ViewImageActivity.ACTION_CANCEL) == ViewImageActivity.ACTION_OK) {
            Intent intent = new Intent();
            intent.putExtra(ViewImageActivity.EXTRA_ACTION, ViewImageActivity.ACTION_OK);
            intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, data.getStringArrayListExtra(ViewImageActivity.EXTRA_URLS));
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            finish();
        }
    }

    private BaseAdapter albumAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.selectimage_item_album, parent, false);
            }
            AlbumEntity album = albums.get(position);
            DynamicImageView div = (DynamicImageView) convertView.findViewById(R.id.div);
            div.setImageType(BitmapDecodeEntity.ImageType.CENTER_CROP);
            div.setDefaultSrcResId(R.mipmap.selectimage_bg_sysimage);
            div.requestLocalImage(album.getImages().get(0).getPath());
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(album.getName());
            ((TextView) convertView.findViewById(R.id.tv_count)).setText(getString(R.string.selectimage_album_count, album.getImages().size()));
            return convertView;
        }
    };
}
