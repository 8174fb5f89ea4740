/*
 * Shows the images of one album in a three-column grid and lets the user pick up to a given number
 * of them. Selection is kept in SysImageAdapter as a list of paths, and chooseCount mirrors its
 * size so refreshButtons can update the finish and preview buttons. Preview opens
 * ViewImageActivity with the current picks. Its result either rebuilds the selection here or is
 * passed straight back to this activity's caller. The finish and cancel buttons return RESULT_OK
 * and carry ViewImageActivity's EXTRA_ACTION and EXTRA_URLS extras.
 */
package util.selectimage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renrarix.android.eduonline.R;

import java.util.ArrayList;

import library.androidbase.util.java.StringUtil;
import util.baseui.BaseActivity;
import util.widget.ToastUtil;

public class SysImageActivity extends BaseActivity {

    public static final String EXTRA_ALBUM = "extra_album";
    public static final String EXTRA_COUNT = "extra_count";
    private int photoCount;
    private AlbumEntity album;
    private SysImageAdapter sysImageAdapter;
    /**
     * Counter kept in step with the adapter's selected paths; every change to the selection
     * adjusts it before refreshButtons runs.
     */
    private int chooseCount;

    @Override
    protected String getHttpCallbackTag() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.selectimage_activity_sysimage);
        // initData must run first because initViews hands album's images to the adapter, and
        // refreshButtons needs the views to exist. With chooseCount at 0, finish starts disabled
        // and preview hidden.
        initData();
        initViews();
        refreshButtons();
    }

    private void initData() {
        // With no EXTRA_COUNT the limit is 1, which switches item taps into single-select mode.
        photoCount = getIntent().getIntExtra(EXTRA_COUNT, 1);
        album = (AlbumEntity)getIntent().getExtras().get(EXTRA_ALBUM);
    }

    private void initViews() {

        View v = findViewById(R.id.btn_back);
        v.setOnClickListener(onClickListener);
        v = findViewById(R.id.btn_cancel);
        v.setOnClickListener(onClickListener);
        v = findViewById(R.id.btn_preview);
        v.setOnClickListener(onClickListener);
        v = findViewById(R.id.btn_finish);
        v.setOnClickListener(onClickListener);

        GridView gv = (GridView)findViewById(R.id.gv);
        // A fully transparent selector drawable, so the grid draws no pressed or focused highlight
        // of its own; the check mark in each cell shows the selection.
        gv.setSelector(new ColorDrawable(0));
        gv.setOnItemClickListener(onItemClickListener);
        sysImageAdapter = new SysImageAdapter(SysImageActivity.this);
        sysImageAdapter.setImages(album.getImages());
        gv.setAdapter(sysImageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            // Request code 1 is the preview launched from btn_preview.
            case 1: {

                int action = data.getIntExtra(ViewImageActivity.EXTRA_ACTION, ViewImageActivity.ACTION_CANCEL);
                ArrayList<String> pathsResult = data.getStringArrayListExtra(ViewImageActivity.EXTRA_URLS);

                // The preview was left with back, so its returned list becomes the new selection.
                // For example, three picks previewed with one unticked return two paths, so
                // chooseCount is rebuilt as 2. Empty strings are skipped so they are neither
                // counted nor marked.
                if (action == ViewImageActivity.ACTION_CANCEL) {

                    chooseCount = 0;
                    sysImageAdapter.clearSelected();

                    for (String string : pathsResult) {

                        if (!StringUtil.isEmpty(string)) {
                            chooseCount++;
                            sysImageAdapter.setSelected(string);
                        }
                    }

                    refreshButtons();
                    sysImageAdapter.notifyDataSetChanged();

                } else {

                    // The user confirmed inside the preview, so its filtered path list is handed
                    // on as this activity's own OK result.
                    Intent intent = new Intent();
                    intent.putExtra(ViewImageActivity.EXTRA_ACTION, ViewImageActivity.ACTION_OK);
                    intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, pathsResult);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            SysImageEntity sysImage = (SysImageEntity)adapterView.getItemAtPosition(position);

            // Single-select mode: tapping the chosen image clears it, and tapping another clears
            // every album image first so at most one stays selected.
            if (photoCount == 1) {

                if (sysImageAdapter.isSelect(sysImage)) {

                    sysImageAdapter.setSelect(false, sysImage);
                    chooseCount = 0;
                } else {

                    for (SysImageEntity entity : album.getImages()) {

                        sysImageAdapter.setSelect(false, entity);
                    }

                    sysImageAdapter.setSelect(true, sysImage);
                    chooseCount = 1;
                }

            } else {

                // Multi-select mode: a new pick is refused with a toast once the limit is reached.
                // Tapping an already selected image still passes through so it can be removed. For
                // example, with a limit of 3 and 3 picked, only deselection works.
                if (chooseCount >= photoCount && !sysImageAdapter.isSelect(sysImage)) {

                    String str = getString(R.string.selectimage_mun_error, "" + photoCount);
                    ToastUtil.showToast(SysImageActivity.this, str);
                    return;
                }
                sysImageAdapter.setSelect(!sysImageAdapter.isSelect(sysImage), sysImage);
                // The selection has just been toggled, so an image that is now unselected lowers
                // the count by one and a newly selected one raises it.
                chooseCount += !sysImageAdapter.isSelect(sysImage) ? -1 : 1;
            }

            sysImageAdapter.notifyDataSetChanged();
            refreshButtons();
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.btn_back) {

                // Back closes without calling setResult, so the caller gets the default cancelled
                // result rather than an action code.
                finish();
            } else if (id == R.id.btn_cancel) {

                // Cancel reports RESULT_OK with ACTION_CANCEL and no path list, unlike back.
                Intent intent = new Intent();
                intent.putExtra(ViewImageActivity.EXTRA_ACTION, ViewImageActivity.ACTION_CANCEL);
                setResult(RESULT_OK, intent);
                finish();
            } else if (id == R.id.btn_preview) {

                Intent intent = new Intent(SysImageActivity.this, ViewImageActivity.class);
                intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, sysImageAdapter.getSelectPaths());
                intent.putExtra(ViewImageActivity.EXTRA_TYPE, ViewImageActivity.TYPE_PREVIEW);
                // Uses request code 1, which onActivityResult handles.
                startActivityForResult(intent, 1);

            } else if (id == R.id.btn_finish) {

                // Finish returns the adapter's selected paths with ACTION_OK.
                Intent intent = new Intent();
                intent.putExtra(ViewImageActivity.EXTRA_ACTION, ViewImageActivity.ACTION_OK);
                intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, sysImageAdapter.getSelectPaths());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    private void refreshButtons() {

        AppCompatButton btn = (AppCompatButton) findViewById(R.id.btn_finish);
        // The finish button is enabled and blue only while something is picked. Its label is
        // formatted with the current count.
        btn.setEnabled(chooseCount > 0);
        btn.setTextColor(chooseCount > 0 ? getResources().getColor(R.color.selectimage_blue) : getResources().getColor(R.color.selectimage_gray));
        String str = getString(R.string.selectimage_selected, "" + chooseCount);
        btn.setText(str);

        View v = findViewById(R.id.btn_preview);
        // INVISIBLE rather than GONE, so the preview button keeps its space in the layout.
        v.setVisibility(chooseCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
