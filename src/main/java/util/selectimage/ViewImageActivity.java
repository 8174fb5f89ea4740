/*
 * Pages through a list of image paths in one of two modes. TYPE_IMAGE_VIEW only shows a position
 * counter. TYPE_PREVIEW adds a title bar, a tick toggle per image and a finish button. The selects
 * array runs parallel to urls and starts all true. Paging updates pos, which the title and the
 * tick button read. In preview mode both finish and back return RESULT_OK, and setResultData
 * builds a list of the still-ticked, non-empty files. EXTRA_ACTION tells the caller whether the
 * user confirmed or backed out.
 */
package util.selectimage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;

import java.util.ArrayList;
import java.util.List;

import util.base.IOUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import util.baseui.BaseActivity;
import util.widget.LoopView;

public class ViewImageActivity extends BaseActivity {

    public static final String EXTRA_URLS = "extra_urls";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_ACTION = "extra_action";
    public static final String EXTRA_POS = "extra_pos";
    private static final String TAG = "ViewImageActivity";

    /**
     * Action codes put in the result extras; both are sent with RESULT_OK, so callers tell them
     * apart by EXTRA_ACTION.
     */
    public static final int ACTION_CANCEL           = 0x01;
    public static final int ACTION_OK               = 0x02;
    public static final int TYPE_IMAGE_VIEW         = 0x01;
    public static final int TYPE_PREVIEW            = 0x02;

    private int type;
    private List<String> urls = new ArrayList<>();
    private int pos;
    private boolean[] selects;

    @Override
    protected String getHttpCallbackTag() {

        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.selectimage_activity_viewimage);
        // initDatas must precede the refresh calls, which read selects, pos and urls.
        initDatas();
        initViews();
        refreshTitle();
        refreshFinishButton();
        refreshButton();
    }

    private void initDatas() {

        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_IMAGE_VIEW);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        pos = getIntent().getIntExtra(EXTRA_POS, 0);
        // EXTRA_URLS is required here; selects is sized from it and every image starts ticked.
        selects = new boolean[urls.size()];

        for (int i=0; i<selects.length; i++) {
            selects[i] = true;
        }
    }

    private void initViews() {

        View v;
        v = findViewById(R.id.btn_back);
        v.setOnClickListener(onClickListener);

        v = findViewById(R.id.btn_finish);
        v.setOnClickListener(onClickListener);

        v = findViewById(R.id.btn_choice);
        v.setOnClickListener(onClickListener);
        v.setVisibility(type == TYPE_PREVIEW ? View.VISIBLE : View.INVISIBLE);

        v = findViewById(R.id.rl_tools);
        v.setVisibility(type == TYPE_PREVIEW ? View.VISIBLE : View.GONE);

        v = findViewById(R.id.tv_number);
        v.setVisibility(type == TYPE_IMAGE_VIEW ? View.VISIBLE : View.GONE);

        v = findViewById(R.id.rl_title_bar);
        v.setVisibility(type == TYPE_PREVIEW ? View.VISIBLE : View.GONE);

        LoopView lpv = (LoopView)findViewById(R.id.lpv);
        lpv.setAutoScroll(false);

        ImagesAdapter adapter = new ImagesAdapter(ViewImageActivity.this, type);
        adapter.setUrls(urls);
        // The adapter is laid out with the screen width. setPosition then starts the pager at
        // EXTRA_POS, which defaults to the first image.
        lpv.setAdapter(adapter, MobilePhoneUtil.getScreenWidth(ViewImageActivity.this));
        lpv.setOnSelectedPositionListener(onSelectedPositionListener);
        lpv.setPosition(pos);
    }

    private LoopView.OnSelectedPositionListener onSelectedPositionListener = new LoopView.OnSelectedPositionListener() {

        @Override
        public void onSelectPosition(int position) {

            // pos is the single source for which tick the choice button shows and which entry a
            // toggle writes.
            pos = position;
            refreshTitle();
            refreshButton();
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.btn_back) {

                back();
            } else if (id == R.id.btn_choice) {

                v.setSelected(!v.isSelected());
                // The toggled state of the button is stored for the image currently shown, then
                // the finish count is recomputed.
                selects[pos] = v.isSelected();
                refreshFinishButton();
            } else if (id == R.id.btn_finish) {

                setResultData(ACTION_OK);
                finish();
            }
        }
    };

    private void refreshFinishButton() {

        int count = 0;

        // Counts ticked entries; for example, three images with one unticked give a count of 2,
        // which enables the finish button.
        for (int i=0; i<selects.length; i++) {
            if (selects[i]) {
                count++;
            }
        }

        Button btn = (Button) findViewById(R.id.btn_finish);
        btn.setTextColor(count > 0 ? getResources().getColor(R.color.selectimage_blue) : getResources().getColor(R.color.selectimage_gray));
        btn.setEnabled(count > 0);
        String str = getString(R.string.selectimage_selected, count);
        btn.setText(str);
    }

    private void refreshButton() {

        View v = findViewById(R.id.btn_choice);
        v.setSelected(selects[pos]);
    }

    private void refreshTitle() {

        TextView tv = (TextView)findViewById(R.id.tv_title);
        // The position is shown 1-based, so pos 0 of five images reads "1/5". Both labels are set,
        // though only one is visible in each mode.
        tv.setText((pos + 1) + "/" + urls.size());
        TextView tvNum = (TextView)findViewById(R.id.tv_number);
        tvNum.setText((pos + 1) + "/" + urls.size());
    }

    @Override
    public void onBackPressed() {

        back();
    }

    private void back() {

        // Only preview mode reports back. Its ACTION_CANCEL result still carries the current ticks
        // so the caller can rebuild its selection, while plain viewing closes with no result.
        if (type == TYPE_PREVIEW) {
            setResultData(ACTION_CANCEL);
        }

        finish();
    }

    private void setResultData(int action) {

        ArrayList<String> paths = new ArrayList<>();

        for (int i=0; i<urls.size(); i++) {

            // A path is kept only if it is still ticked and IOUtil does not report its file as
            // empty, so the result can be shorter than the ticked count.
            if (selects[i] && !IOUtil.isEmptyFile(urls.get(i))) {
                paths.add(urls.get(i));
            }
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_ACTION, action);
        intent.putStringArrayListExtra(EXTRA_URLS, paths);
        setResult(RESULT_OK, intent);
    }
}
