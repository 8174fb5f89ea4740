/*
 * Builds the device's image albums from the media store off the main thread and publishes them
 * through albumsData. getAlbums queries every external image for its bucket id, bucket name and
 * file path, newest modification first. It skips empty or missing files and groups the rest by
 * bucket display name. Each Album holds its paths in query order, and albums are listed in the
 * order of their newest image. Errors are only printed, so albumsData keeps its old value on
 * failure.
 */
package com.renrarix.android.eduonline.vm.app.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.base.java.FileUtil;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.app.vm.pojo.Album;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VMAlbum extends ViewModel {

    private MutableLiveData<List<Album>> albumsData = new MutableLiveData();

    public MutableLiveData<List<Album>> getAlbumsData() {
        return albumsData;
    }

    public void setAlbumsData(MutableLiveData<List<Album>> albumsData) {
        this.albumsData = albumsData;
    }

    public void getAlbums() {
        // just(1) only starts the chain; the value is ignored, and the work happens in map on the
        // io scheduler.
        Observable.just(1)
                .map(new Function<Integer, List<Album>>() {
                    @Override
                    public List<Album> apply(Integer integer) throws Exception {
                        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
                        List<Album> albums = new ArrayList<>();
                        Cursor cursor = EOApplication.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                        // A null cursor yields an empty list instead of an error.
                        if (cursor == null) {
                            return new ArrayList<>();
                        }
                        // Stays null until the first album is made, and while it is null no name
                        // lookup is done.
                        Album albumEntity = null;
                        while (cursor.moveToNext()) {
                            int bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                            String bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                            String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            if (FileUtil.isEmptyFile(imagePath)) {//不加载空文件和不存在的文件
                                continue;
                            }

                            boolean isAlbumCreate = false;//判断相册是否而已创建
                            if (null != albumEntity) {//有相册存在
                                for (Album album : albums) {
                                    // Albums are matched by display name, not bucket id, so two
                                    // buckets with the same name share one Album, whose id is that
                                    // of the first bucket seen.
                                    if (TextUtils.equals(album.getName(), bucketDisplayName)) {
                                        isAlbumCreate = true;
                                    }
                                }
                            }
                            if (null == albumEntity || !isAlbumCreate) {
                                albumEntity = new Album();
                                albumEntity.setId(bucketId);
                                albumEntity.setName(bucketDisplayName);
                                albums.add(albumEntity);
                            }

                            // Finds the position of the album with this name, which the checks
                            // above make sure exists. For names [Camera, Screenshots], the name
                            // Screenshots gives index 1.
                            int index = 0;
                            for (Album album : albums) {
                                if (TextUtils.equals(album.getName(), bucketDisplayName)) {
                                    break;
                                }
                                index++;
                            }
                            albums.get(index).getImages().add(imagePath);
                        }
                        cursor.close();
                        return albums;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Album>>() {
                    @Override
                    public void accept(List<Album> albumEntities) throws Exception {
                        // Delivered on the main thread, where setValue must be called.
                        albumsData.setValue(albumEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

}
