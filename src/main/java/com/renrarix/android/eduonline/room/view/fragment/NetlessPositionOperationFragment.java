/*
 * Controls the whiteboard scene position with an editable current page number, a total page count,
 * and previous and next buttons. Typing a 1-based page number, or pressing previous or next,
 * changes the scene through the whiteboard view model and then flips the courseware refresh flag.
 * Teachers observe that flag, and each change re-reads the scene state to refresh the page fields
 * and record the current scene path in the global state. Non-teachers never register that
 * observer, so the flag does not refresh their fields. initViews stores the root view that
 * refreshPage searches, so it must run first.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.SceneState;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessPositionOperationBinding;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessGlobalState;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessCourseware;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import library.androidbase.app.ViewEventUtil;

/**
 * 位置和操作
 */
public class NetlessPositionOperationFragment extends EOFragment
{
    /**
     * These are activity-scoped view models, shared with the other fragments of the same activity.
     */
    private VMNetlessRoom        vmNetlessRoom;
    private VMNetlessWhiteboard  vmNetlessWhiteboard;
    private VMNetlessCourseware  vmNetlessCourseware;
    private View view;

    /**
     * 初始化viewModel
     */
    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container)
    {
        vmNetlessRoom = ViewModelProviders.of(getActivity())
                                          .get(VMNetlessRoom.class);
        vmNetlessWhiteboard = ViewModelProviders.of(getActivity())
                                                .get(VMNetlessWhiteboard.class);
        vmNetlessCourseware = ViewModelProviders.of(getActivity())
                                                .get(VMNetlessCourseware.class);

        RoomFragmentNetlessPositionOperationBinding dataBinding = DataBindingUtil.inflate(inflater,
                                                                                 R.layout.room_fragment_netless_position_operation,
                                                                                 container,
                                                                                 false);
        dataBinding.setLifecycleOwner(this);
        // This hands the fragment to the layout binding as its handler variable.
        dataBinding.setHandleNetlessPositionOperation(this);
        return dataBinding;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews(View view)
    {
        this.view = view;

        //初始化位置跳转
        AppCompatEditText et = view.findViewById(R.id.et_position);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the Go and Done editor actions trigger a jump; other keys are ignored.
                if(actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_DONE)
                {
                    int targetSceneIndex;
                    try
                    {
                        // The user enters a 1-based page number, which becomes a 0-based scene
                        // index, so "3" becomes 2. The range is not checked here.
                        targetSceneIndex = Integer.parseInt(et.getText().toString().trim()) - 1;
                    }
                    catch (NumberFormatException e)
                    {
                        // Empty or non-numeric input leaves the scene unchanged.
                        return false;
                    }
                    vmNetlessWhiteboard.setSceneIndex(targetSceneIndex);
                    // Inverting the current value guarantees that the LiveData emits a change even
                    // when the refresh was already requested. Observers react to any non-null
                    // value, not to whether it is true or false.
                    vmNetlessCourseware.getRefreshPath().setValue(!vmNetlessCourseware.getRefreshPath().getValue());
                }
                // Returning false means the event is not consumed, so the editor's default
                // handling for the action still runs.
                return false;
            }
        });
    }

    /**
     * 处理业务逻辑
     */
    @Override
    protected void doAction()
    {
        //1、仅老師有權限
        if(!vmNetlessRoom.isTeacher())
        {
            return;
        }

        vmNetlessCourseware.getRefreshPath().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                // A null value, such as one present before the flag was first set, causes no
                // refresh.
                if(aBoolean == null)
                {
                    return;
                }

                refreshPage();
            }
        });
    }

    /**
     * 刷新页面
     */
    public void refreshPage()
    {
        // The scene state arrives asynchronously through the promise, so the UI work is moved to
        // the main thread below.
        vmNetlessWhiteboard.getSceneState(new Promise<SceneState>()
        {
            @Override
            public void then(SceneState sceneState)
            {
                //切换到主线程更新页码
                Observable.just(1)
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Consumer<Integer>()
                          {
                              @Override
                              public void accept(Integer ignored)
                                      throws Exception
                              {
                                  // The SDK index is 0-based, and the field shows it 1-based.
                                  int currentPageNumber = sceneState.getIndex() + 1;

                                  AppCompatEditText et = view.findViewById(R.id.et_position);
                                  // The field is cleared and refilled, which replaces the old
                                  // number in place.
                                  et.setText("");
                                  et.append("" + currentPageNumber);

                                  // The total equals the number of scenes under the current scene
                                  // directory.
                                  int count = sceneState.getScenes().length;
                                  AppCompatTextView tvTotal = view.findViewById(R.id.tv_total);
                                  tvTotal.setText("" + count);

                                  String scenePath  = sceneState.getScenePath();
                                  String pptType = "init";
                                  // The ppt type is the path between the leading slash and the
                                  // last slash. "/ppt1/3" gives "ppt1", "/a/b/c" gives "a/b", and
                                  // a top-level path such as "/init" keeps "init".
                                  if(scenePath.lastIndexOf("/") > 0)
                                  {
                                      pptType = scenePath.substring(1, scenePath.lastIndexOf("/"));
                                  }

                                  // The global state must be a NetlessGlobalState for this cast to
                                  // succeed. It is read, updated with the path for this ppt type,
                                  // and written back.
                                  NetlessGlobalState globalState = (NetlessGlobalState) vmNetlessWhiteboard.getGlobalState();
                                  globalState.putPptPath(pptType, sceneState.getScenePath());
                                  vmNetlessWhiteboard.setGlobalState(globalState);
                              }
                          });

            }

            // SDK errors are ignored, so the page fields keep their previous values.
            @Override
            public void catchEx(SDKError t)
            {
            }
        });
    }

    /**
     * 响应点击事件
     */
    public void onClick(View v){
        ViewEventUtil.click(v, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    case R.id.btn_previous:
                    {
                        // The scene is stepped and refit first, and then the refresh flag is
                        // flipped so that teachers re-read the new scene state.
                        vmNetlessWhiteboard.pptPreviousStep();
                        vmNetlessWhiteboard.scalePptToFit();
                        vmNetlessCourseware.getRefreshPath().setValue(!vmNetlessCourseware.getRefreshPath().getValue());
                        break;
                    }
                    case R.id.btn_next:
                    {
                        // Next mirrors previous: step forward, refit, then request a refresh.
                        vmNetlessWhiteboard.pptNextStep();
                        vmNetlessWhiteboard.scalePptToFit();
                        vmNetlessCourseware.getRefreshPath().setValue(!vmNetlessCourseware.getRefreshPath().getValue());
                        break;
                    }
                }
            }
        });

    }
}
