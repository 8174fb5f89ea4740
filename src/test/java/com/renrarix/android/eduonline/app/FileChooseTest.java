package com.renrarix.android.eduonline.app;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrarix.android.eduonline.Constants;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.FileChooseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.androidbase.util.android.ApplicationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing a courseware file as NetlessCoursewareFragment asks for it: folders, suffix filter, result path. */
@RunWith(RobolectricTestRunner.class)
public class FileChooseTest {
    private File root;

    @Before
    public void setUp() throws Exception {
        root = new File(ApplicationUtil.getAppFilePath(EOApplication.context));
        long time = 1_000_000;
        for (String name : new String[]{"week1/intro.pptx", "week1/intro.pptx.bak", "song.MP3", "lesson.pdf",
                "notes.txt", "noext", "download/talk.doc"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(1);
            }
            file.setLastModified(time += 1000);
        }
        new File(root, "download").setLastModified(time + 1000);
        new File(root, "week1").setLastModified(time + 2000);
    }

    private static FileChooseActivity start(String[] suffixs) {
        Intent intent = new Intent(EOApplication.context, FileChooseActivity.class).putExtra("extra_suffixs", suffixs);
        return Robolectric.buildActivity(FileChooseActivity.class, intent).setup().get();
    }

    private static ListAdapter adapter(Activity activity, int id) {
        return ((HeaderViewListAdapter) ((ListView) activity.findViewById(id)).getAdapter()).getWrappedAdapter();
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = adapter(activity, R.id.ptrlv1);
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((File) adapter.getItem(i)).getName());
        }
        return names;
    }

    private static void clickRow(Activity activity, int listId, int position) throws InterruptedException {
        ListView list = activity.findViewById(listId);
        click(adapter(activity, listId).getView(position, null, list));
    }

    @Test
    public void aFileOfTheAllowedSuffixesIsChosenInAFolder() throws Exception {
        FileChooseActivity chooser = start(Constants.FILES_SUFFIXS);
        TextView path = chooser.findViewById(R.id.tv_path);
        assertEquals(root.getPath(), path.getText().toString());
        // Files newest first, then folders; the suffix is matched without case.
        assertEquals(Arrays.asList("lesson.pdf", "song.MP3", "week1", "download"), names(chooser));

        click(chooser.findViewById(R.id.btn_choose_file));
        assertEquals(chooser.getString(R.string.you_have_not_choose_file), latestToast());

        clickRow(chooser, R.id.ptrlv1, 2);
        assertEquals(new File(root, "week1").getPath(), path.getText().toString());
        assertEquals(Arrays.asList("intro.pptx"), names(chooser));
        click(chooser.findViewById(R.id.ib_back));
        assertEquals(root.getPath(), path.getText().toString());
        clickRow(chooser, R.id.ptrlv1, 2);

        clickRow(chooser, R.id.ptrlv1, 0);
        View check = adapter(chooser, R.id.ptrlv1).getView(0, null, chooser.findViewById(R.id.ptrlv1)).findViewById(R.id.iv_right);
        assertEquals(View.VISIBLE, check.getVisibility());
        click(chooser.findViewById(R.id.btn_choose_file));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(new File(root, "week1/intro.pptx").getPath(), shadowOf(chooser).getResultIntent().getStringExtra("extra_path"));
    }

    @Test
    public void anotherFolderTypeListsItsFilesAndBackAtItsTopCloses() throws Exception {
        FileChooseActivity chooser = start(Constants.OFFICE_FILES_SUFFIXS);
        assertEquals(Arrays.asList("lesson.pdf", "week1", "download"), names(chooser));

        click(chooser.findViewById(R.id.btn_choose_type));
        assertTrue(chooser.findViewById(R.id.ptrlv2).isShown());
        clickRow(chooser, R.id.ptrlv2, 1);
        assertEquals(View.INVISIBLE, chooser.findViewById(R.id.ptrlv2).getVisibility());
        assertEquals(chooser.getResources().getStringArray(R.array.file_choose_path_names)[1],
                ((TextView) chooser.findViewById(R.id.btn_choose_type)).getText().toString());
        assertEquals(Arrays.asList("talk.doc"), names(chooser));

        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());
    }
}
