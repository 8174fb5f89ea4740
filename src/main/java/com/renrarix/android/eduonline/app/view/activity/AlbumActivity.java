/*
 * Shows the albums held by VMAlbum and, when one is tapped, opens SystemImageActivity for that
 * album with the image count, crop and square options this screen received. EOActivity's onCreate
 * runs initDatas, initDataBinding, initViews and doAction in that order, so the options are read
 * before any album click can forward them. When the image screen returns RESULT_OK under
 * REQUEST_IMAGE, this screen finishes; for an action other than 1 it first passes the returned URL
 * list on as its own result, tagged as action 2.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter;
import com.renrarix.android.eduonline.app.vm.pojo.Album;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMAlbum;
import com.renrarix.android.eduonline.databinding.AppActivityAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;

public class AlbumActivity extends EOActivity
{

    public static final String EXTRA_IMAGE_COUNT = "extra_image_count";
    public static final String EXTRA_CROP = "extra_crop";
    public static final String EXTRA_SQUARE = "extra_square";

    public static final int REQUEST_IMAGE = 1;

    private int imageCount;
    private boolean crop;
    private boolean square;

    private VMAlbum vmAlbum;

    private AlbumAdapter albumAdapter = new AlbumAdapter();

    @Override
    protected void initDatas(Intent intent)
    {
        // Defaults when the caller leaves an extra out: one image, no crop, square.
        imageCount = intent.getIntExtra(EXTRA_IMAGE_COUNT, 1);
        crop = intent.getBooleanExtra(EXTRA_CROP, false);
        square = intent.getBooleanExtra(EXTRA_SQUARE, true);
    }

    @Override
    protected void initDataBinding()
    {
        // The listener is set before the adapter is bound, so every album row tap reaches
        // customOnClickListener below.
        albumAdapter.setCustomOnClickListener(customOnClickListener);
        vmAlbum = ViewModelProviders.of(this).get(VMAlbum.class);
        AppActivityAlbumBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_album);
        binding.setLifecycleOwner(this);
        binding.setHandleAlbum(this);
        binding.setAlbumAdapter(albumAdapter);
    }

    @Override
    protected void initViews()
    {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
    }

    @Override
    protected void doAction()
    {
        // 查询相册
        vmAlbum.getAlbums();

        // 更新相册列表
        vmAlbum.getAlbumsData()
                .observe(this, new Observer<List<Album>>()
                {
                    @Override
                    public void onChanged(List<Album> albums)
                    {
                        albumAdapter.setAlbums(albums);
                    }
                });

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(this.getWindow());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result from the image screen leaves this screen open so the user
        // can pick another album.
        if(resultCode != Activity.RESULT_OK)
            return;

        if(requestCode == REQUEST_IMAGE)
        {
            // An action of 1, which is also the value used when the extra is missing, finishes
            // with no result set. Any other value forwards the paths with RESULT_OK and action 2.
            if(data.getIntExtra("extra_action", 1) != 1)
            {
                ArrayList<String> paths = data.getStringArrayListExtra("extra_urls");
                Intent intent = new Intent();
                intent.putExtra("extra_action", 2);
                intent.putStringArrayListExtra("extra_urls", paths);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    public void onClick(View view)
    {
        // Only btn_cancel is handled; clicks from any other view id do nothing.
        ViewEventUtil.click(view, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(v.getId() == R.id.btn_cancel)
                {
                    finish();
                }
            }
        });
    }

    private CustomOnClickListener<Album> customOnClickListener = new CustomOnClickListener<Album>()
    {
        @Override
        public void onClick(Album album)
        {
            // The forwarded extras reuse this class's keys, and the reply comes back to
            // onActivityResult under REQUEST_IMAGE.
            Intent intent = new Intent(AlbumActivity.this, SystemImageActivity.class);
            intent.putExtra(EXTRA_IMAGE_COUNT, imageCount);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_SQUARE, square);
            intent.putExtra("extra_album", album);
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    };

}
