/*
 * Builds the device's image albums from the MediaStore image table and publishes them through
 * LiveData. getAlbums runs the query on an RxJava IO thread and groups each image path under an
 * album. It then delivers the finished list on the main thread into albumsData, which callers
 * observe through getAlbumsData. Each call queries again and replaces the whole list.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.app.vm.pojo.Album;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.base.java.FileUtil;

public class VMAlbum extends ViewModel{

    /**
     * Holds the last album list; it stays null until the first query completes.
     */
    private MutableLiveData<List<Album>> albumsData = new MutableLiveData<>();

    public MutableLiveData<List<Album>> getAlbumsData() {
        return albumsData;
    }

    public void getAlbums() {
        // Emits one dummy item so the map below runs the query off the main thread; a failure only
        // prints the stack trace, so albumsData keeps its previous value.
        Observable.just(1).map(new Function<Integer, List<Album>>() {
            @Override
            public List<Album> apply(Integer integer) throws Exception {
                final String[] columns = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
                List<Album> list = new ArrayList<>();

                Cursor cursor = EOApplication.context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,null,"date_modified desc");
                if (cursor == null) {
                    // Without a cursor the observer still gets an empty list.
                    return new ArrayList<>();
                }

                // The last album created; while it is null, the first usable row always starts a
                // new album.
                Album album = null;
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    // Rows whose path FileUtil.isEmptyFile rejects add no image and never start an
                    // album.
                    if (FileUtil.isEmptyFile(data)) {
                        continue;
                    }

                    // Albums are matched by display name, not bucket id, so two buckets with the
                    // same name share one Album, which keeps the id of the first row seen.
                    boolean albumExists = false;
                    if (album != null) {
                        for (Album a : list) {
                            if (TextUtils.equals(a.getName(), name)) {
                                albumExists = true;
                            }
                        }
                    }

                    if (album == null || (!albumExists)) {
                        album = new Album();
                        album.setId(id);
                        album.setName(name);
                        list.add(album);
                    }
                    // Finds the album with this name, which always exists because it was just
                    // added if missing. Example: rows named A, B, A give [A with two paths, B with
                    // one].
                    int i = 0;
                    for (final Album a : list) {
                        if (TextUtils.equals(a.getName(), name)) {
                            break;
                        }
                        i++;
                    }
                    list.get(i).getImages().add(data);
                }
                cursor.close();
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Album>>() {
                    @Override
                    public void accept(List<Album> albums) throws Exception {
                        albumsData.setValue(albums);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
