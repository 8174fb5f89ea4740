/*
 * Shows a room's courseware in a pull-to-refresh list and lets a teacher upload files that become
 * whiteboard slide decks or audio/video entries. An upload runs from a button, through the file
 * chooser result and an upload-token request, to either a conversion request (office files) or an
 * addFile request (media); a finished conversion is then registered with addCourseware. Most view
 * models are scoped to the activity, so the checked courseware and whiteboard global state written
 * here are shared beyond this fragment. Request parameters are read back by position in the
 * response observers, so the order of every addParam call is part of the contract. Polling and
 * every observer are set up in doAction only for teachers, and the polling subscription is
 * disposed in onDestroy.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.herewhite.sdk.domain.PptPage;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.renrarix.android.eduonline.Constants;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.app.view.activity.FileChooseActivity;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMQNUploadFile;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.common.manager.ProgressDialogManager;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.courseware.vm.pojo.Courseware;
import com.renrarix.android.eduonline.courseware.vm.viewmodel.VMCourseware;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessCoursewareBinding;
import com.renrarix.android.eduonline.room.view.adapter.NetlessCoursewareAdapter;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessConvert;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessConvertTask;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessGlobalState;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessCourseware;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessCoursewareConvert;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.java.FileTypeUtil;
import com.base.java.FileUtil;
import library.androidbase.util.java.StringUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

/**
 * Fragment that lists courseware, uploads and converts files, and switches the whiteboard to the
 * chosen deck.
 */
public class NetlessCoursewareFragment extends EOFragment
{
    public NetlessCoursewareFragment()
    {
    }

    private VMCourseware vmCourseware;
    private VMQNUploadFile vmQNUploadFile;
    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessWhiteboard vmNetlessWhiteboard;
    private VMNetlessCoursewareConvert vmNetlessCoursewareConvert;
    private VMNetlessCourseware vmNetlessCourseware;
    /**
     * Created with the fragment; initDataBinding attaches the click listener and initViews sets it
     * on the list.
     */
    private NetlessCoursewareAdapter netlessCoursewareAdapter = new NetlessCoursewareAdapter();

    /**
     * Request codes passed to startActivityForResult, then carried at index 1 of the token request
     * and switched on again in the upload-result observer.
     */
    public static final int REQUEST_FILE = 1;
    public static final int REQUEST_DYNAMIC_COURSEWARE = 2;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container)
    {
        // Activity scope shares these view models with other fragments of the same activity; the
        // upload view model below is fragment-scoped, so its results reach only this fragment.
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmQNUploadFile = ViewModelProviders.of(this).get(VMQNUploadFile.class);
        vmNetlessCoursewareConvert = ViewModelProviders.of(getActivity()).get(VMNetlessCoursewareConvert.class);
        vmNetlessCourseware = ViewModelProviders.of(getActivity()).get(VMNetlessCourseware.class);
        vmCourseware = ViewModelProviders.of(getActivity()).get(VMCourseware.class);
        vmNetlessWhiteboard = ViewModelProviders.of(getActivity()).get(VMNetlessWhiteboard.class);

        // The listener field is declared further down but is already initialised here, because
        // field initialisers run when the fragment is constructed, before this method.
        netlessCoursewareAdapter.setCustomOnClickListener(customOnClickListener);

        RoomFragmentNetlessCoursewareBinding binding = DataBindingUtil.inflate(inflater, R.layout.room_fragment_netless_courseware, container, false);
        binding.setLifecycleOwner(this);
        binding.setHandleNetlessCourseware(this);
        return binding;
    }

    @Override
    protected void initViews(View rootView)
    {
        // Kept because doAction and setCoursewareEmpty look views up after this method returns.
        this.view = rootView;

        PullToRefreshListView ptrlv = rootView.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.setPullToReFreshEnable(true);
        ptrlv.setLoadMoreEnable(false);
        ptrlv.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.app_layout_header18, null));
        ptrlv.setAdapter(netlessCoursewareAdapter);
    }

    @Override
    protected void doAction()
    {
        // For a non-teacher the method returns before any timer or observer is registered, so this
        // fragment reacts to none of the updates below and disposableTime stays null.
        if (!vmNetlessRoom.isTeacher())
        {
            return;
        }
        PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
        // Every 10 seconds, query the conversion progress of the first courseware still converting
        disposableTime = Observable.interval(0, 10000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>()
        {
            @Override
            public void accept(Long aLong) throws Exception
            {
                // The list value stays null until the first getCoursewares response arrives, so
                // early ticks do nothing.
                if (vmCourseware.getGetCoursewaresData().getValue() == null)
                {
                    return;
                }
                List<Courseware> coursewares = vmCourseware.getGetCoursewaresData().getValue().getList();
                for (Courseware courseware : coursewares)
                {
                    // Type 0 is whiteboard courseware and status 0 means still converting; for a
                    // list [done, A converting, B converting] only A is queried on this tick, and
                    // B waits until A leaves status 0.
                    if (courseware.getType() == 0 && courseware.getStatus() == 0)
                    {
                        BaseRequestData getProgress = new BaseRequestData(false, "getConvertProgress");
                        getProgress.addParam(vmNetlessRoom.getNetlessInfo().getRoomToken());
                        getProgress.addParam(courseware);
                        // Mode 1 tells the convert-result observer to update progress and status
                        // rather than open the pages.
                        getProgress.addParam(1);
                        RequestBeforeUtil.request(getContext(), getProgress, vmNetlessCoursewareConvert);
                        break;
                    }
                }
            }
        });

        vmNetlessWhiteboard.getJoined().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean joined)
            {
                if (joined)
                {
                    NetlessGlobalState globalState = (NetlessGlobalState) vmNetlessWhiteboard.getGlobalState();
                    // Without a global state the marker "init" is published; otherwise the deck
                    // recorded as checked is used.
                    if (globalState == null)
                    {
                        vmNetlessCourseware.getCheckedCourseware().setValue("init");
                        // Flipping the Boolean forces a change notification to refreshPath
                        // observers even when the checked value did not change.
                        vmNetlessCourseware.getRefreshPath().setValue(!vmNetlessCourseware.getRefreshPath().getValue());
                    }
                    else
                    {
                        vmNetlessCourseware.getCheckedCourseware().setValue(globalState.getCheckPpt());
                        vmNetlessCourseware.getRefreshPath().setValue(!vmNetlessCourseware.getRefreshPath().getValue());
                    }
                }
            }
        });

        vmQNUploadFile.getQnUploadResultData().observe(this, new Observer<ResponseData<BaseRequestData, String>>()
        {
            @Override
            public void onChanged(ResponseData<BaseRequestData, String> responseData)
            {
                if (responseData.getCode() == 0)
                {
                    // The first list entry is the stored file key, appended to the file host and
                    // passed through ServerSetting.url.
                    String url = ServerSetting.url("http://files.cdn.example/" + responseData.getList().get(0));
                    // Parameters come from the token request: index 0 the local path, 1 the
                    // request code, 2 the detected file type.
                    List<Object> params = responseData.getRequestData().getParams();
                    String fileName = FileUtil.getFileName((String) params.get(0));
                    int fileOption = (int) params.get(1);
                    String fileType = (String) params.get(2);
                    switch (fileOption)
                    {
                        case REQUEST_FILE:
                        {
                            // Office files go to static conversion, audio is added as file type 1
                            // and video as type 2; a type in none of these lists sends no further
                            // request.
                            if (supportFileType(Constants.OFFICE_FILES_SUFFIXS, fileType))
                            {
                                convertCourseware(url, fileName, "static_conversion");
                            }
                            else if (supportFileType(Constants.MEDIA_AUDIO_SUFFIXS, fileType))
                            {
                                addFile(url, fileName, 1);
                            }
                            else if (supportFileType(Constants.MEDIA_VIDEO_SUFFIXS, fileType))
                            {
                                addFile(url, fileName, 2);
                            }
                        }
                        break;

                        case REQUEST_DYNAMIC_COURSEWARE:
                        {
                            convertCourseware(url, fileName, "dynamic_conversion");
                        }
                        break;
                    }
                    return;
                }
                // On failure the error is reported and the loading dialog is closed, ending this
                // upload.
                HttpUtil.onHttpError(getContext(), responseData);
                ProgressDialogManager.dismissLoadingView();
            }
        });

        vmNetlessCoursewareConvert.getNetlessConvertData().observe(this, new Observer<ResponseData<BaseRequestData, NetlessConvert>>()
        {
            @Override
            public void onChanged(ResponseData<BaseRequestData, NetlessConvert> responseData)
            {
                if (responseData.getCode() == 0)
                {
                    // Parameters: channel name, type 0, then the file name, URL and conversion
                    // type read from the convert request (indices 3, 1 and 2), and the task UUID
                    // from the reply.
                    BaseRequestData addCourseware = new BaseRequestData(true, "addCourseware");
                    addCourseware.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
                    addCourseware.addParam(0);
                    addCourseware.addParam(responseData.getRequestData().getParams().get(3));
                    addCourseware.addParam(responseData.getRequestData().getParams().get(1));
                    addCourseware.addParam(responseData.getRequestData().getParams().get(2));
                    addCourseware.addParam(responseData.getList().get(0).getTaskUUID());
                    RequestBeforeUtil.request(getContext(), addCourseware, vmCourseware);
                    return;
                }
                HttpUtil.onHttpError(getContext(), responseData);
                ProgressDialogManager.dismissLoadingView();
            }
        });
        vmNetlessCoursewareConvert.getNetlessConvertResultData().observe(this, new HttpObserver<BaseRequestData, NetlessConvertTask>(getContext())
        {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<NetlessConvertTask> list)
            {
                // Index 2 is the mode set by the caller (1 = poll status, 2 = open pages) and
                // index 1 the courseware the query was made for.
                int fileType = (int) requestData.getParams().get(2);
                NetlessConvertTask netlessConvertTask = list.get(0);
                Courseware courseware = (Courseware) requestData.getParams().get(1);
                if (fileType == 1)
                {
                    // Finished maps to status 1 and NotFound or Fail to status 2, both reported to
                    // the server; Waiting or Converting keeps status 0 without a report, so
                    // polling picks it again; any other string leaves the status as it was.
                    courseware.setProgress(netlessConvertTask.getTask().getConvertedPercentage());
                    String convertStatus = netlessConvertTask.getTask().getConvertStatus();
                    if ("Finished".equals(convertStatus))
                    {
                        courseware.setStatus(1);
                        updateCoursewareStatus(courseware);
                    }
                    else if ("NotFound".equals(convertStatus) || "Fail".equals(convertStatus))
                    {
                        courseware.setStatus(2);
                        updateCoursewareStatus(courseware);
                    }
                    else if ("Waiting".equals(convertStatus) || "Converting".equals(convertStatus))
                    {
                        courseware.setStatus(0);
                    }
                    netlessCoursewareAdapter.notifyDataSetChanged();
                }
                else if (fileType == 2)
                {
                    // One scene per converted page, named from 1; for a deck with id 42 and three
                    // pages this gives scenes "1", "2", "3" under directory "/42", each page sized
                    // by width and height and sourced from the task prefix plus the file URL.
                    List<NetlessConvertTask.File> fileList = netlessConvertTask.getTask().getConvertedFileList();
                    Scene scenes[] = new Scene[fileList.size()];
                    for (int index = 0; index < fileList.size(); index++)
                    {
                        NetlessConvertTask.File file = fileList.get(index);
                        PptPage pptPage = new PptPage(String.valueOf(index + 1), file.getWidth(), file.getHeight());
                        pptPage.setSrc(netlessConvertTask.getTask().getPrefix() + file.getConversionFileUrl());
                        scenes[index] = new Scene(String.valueOf(index + 1), pptPage);
                    }

                    vmNetlessWhiteboard.putScenes("/" + courseware.getId(), scenes, 0);
                    String path = "/" + courseware.getId() + "/" + 1;
                    // The whiteboard is moved to the first page, "/42/1" in the example above.
                    vmNetlessWhiteboard.setScenePath(path, new Promise<Boolean>()
                    {
                        @Override
                        public void then(Boolean aBoolean)
                        {
                            if (aBoolean)
                            {
                                // The follow-up sets LiveData with setValue, which must run on the
                                // main thread, so the work is posted there through
                                // Observable.just.
                                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>()
                                {
                                    @Override
                                    public void accept(Integer integer) throws Exception
                                    {
                                        vmNetlessWhiteboard.scalePptToFit();
                                        NetlessGlobalState globalState = (NetlessGlobalState) vmNetlessWhiteboard.getGlobalState();
                                        // Recording the path in the global state lets a later
                                        // click on the same deck switch to it directly instead of
                                        // querying the conversion again.
                                        globalState.setCheckPpt(courseware.getId() + "");
                                        globalState.putPptPath(courseware.getId() + "", path);
                                        vmNetlessWhiteboard.setGlobalState(globalState);
                                        vmNetlessCourseware.getCheckedCourseware().setValue(courseware.getId() + "");
                                        vmNetlessCourseware.getRefreshPath().setValue(!vmNetlessCourseware.getRefreshPath().getValue());
                                    }
                                });
                            }
                        }

                        @Override
                        public void catchEx(SDKError sdkError)
                        {
                        }
                    });

                }
            }
        });

        vmCourseware.getAddCoursewareData().observe(this, new HttpObserver<BaseRequestData, Courseware>(getContext())
        {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<Courseware> list)
            {
                // The new entry is appended, the empty label hidden and the list scrolled to its
                // end.
                netlessCoursewareAdapter.addCourseware(list.get(0));
                setCoursewareEmpty(false);
                ptrlv.smoothScrollToPosition(netlessCoursewareAdapter.getCount());
            }
        });

        vmCourseware.getGetCoursewaresData().observe(this, new HttpObserver<BaseRequestData, Courseware>(getContext(), ptrlv)
        {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<Courseware> list)
            {
                // The empty label shows only when the fetched list has no entries.
                setCoursewareEmpty(list.isEmpty());
                netlessCoursewareAdapter.setCoursewares(list);
            }
        });

        vmNetlessCourseware.getCheckedCourseware().observe(this, new Observer<String>()
        {
            @Override
            public void onChanged(String checkedPPT)
            {
                // Null or empty ids are ignored; the "init" marker is passed on to the adapter
                // like any id.
                if (checkedPPT == null || StringUtil.isEmpty(checkedPPT))
                {
                    return;
                }
                netlessCoursewareAdapter.setCheckedPpt(checkedPPT);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the polling timer; it is null when doAction returned early for a non-teacher.
        if (disposableTime != null)
        {
            disposableTime.dispose();
        }
    }

    /**
     * The parameter order (room token, URL, conversion type, file name) is what the convert
     * observer reads back by index.
     */
    private void convertCourseware(String url, String fileName, String conversionType)
    {
        BaseRequestData convert = new BaseRequestData(false, "convertCourseware");
        convert.addParam(vmNetlessRoom.getNetlessInfo().getRoomToken());
        convert.addParam(url);
        convert.addParam(conversionType);
        convert.addParam(fileName);
        RequestBeforeUtil.request(getContext(), convert, vmNetlessCoursewareConvert);
    }

    /**
     * File type 1 is audio and 2 is video, as chosen in the upload-result observer.
     */
    private void addFile(String url, String fileName, int fileType)
    {
        BaseRequestData addFile = new BaseRequestData(true, "addFile");
        addFile.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
        addFile.addParam(fileName);
        addFile.addParam(url);
        addFile.addParam(fileType);
        RequestBeforeUtil.request(getContext(), addFile, vmCourseware);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or other non-OK result does nothing.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        String fileType;
        try
        {
            switch (requestCode)
            {
                case REQUEST_FILE:
                case REQUEST_DYNAMIC_COURSEWARE:
                {
                    String path = data.getStringExtra("extra_path");
                    // A null type means the file's type was not recognised, and the user is told
                    // it is unsupported.
                    fileType = FileTypeUtil.getFileType(FileUtil.createFile(path));
                    if (fileType == null)
                    {
                        ToastUtil.showToast(getContext(), R.string.not_support_file_type);
                        return;
                    }
                    // Dynamic conversion accepts only office file types, even if the chooser
                    // returned something else.
                    if (requestCode == REQUEST_DYNAMIC_COURSEWARE)
                    {
                        if (!supportFileType(Constants.OFFICE_FILES_SUFFIXS, fileType))
                        {
                            ToastUtil.showToast(getContext(), R.string.not_support_file_type);
                            return;
                        }
                    }
                    // Path, request code and file type ride along with the token request so the
                    // upload result knows how to continue.
                    BaseRequestData getQNToken = new BaseRequestData(true, "getQNUploadToken");
                    getQNToken.addParam(path);
                    getQNToken.addParam(requestCode);
                    getQNToken.addParam(fileType);
                    RequestBeforeUtil.request(getContext(), getQNToken, vmQNUploadFile);
                    break;
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Exact, case-sensitive match against the list; an empty list always gives false.
     */
    private boolean supportFileType(String[] suffixs, String type)
    {
        for (String suffix : suffixs)
        {
            if (suffix.equals(type))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the courseware with the final status (1 or 2) set by the convert-result observer.
     */
    public void updateCoursewareStatus(Courseware courseware)
    {
        BaseRequestData updateStatus = new BaseRequestData(false, "updateCoursewareStatus");
        updateStatus.addParam(courseware);
        RequestBeforeUtil.request(getContext(), updateStatus, vmCourseware);
    }

    /**
     * Subscription of the polling timer, held so onDestroy can stop it.
     */
    private Disposable disposableTime;

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener()
    {
        @Override
        public void onRefresh(PullToRefreshListView ptrlv)
        {
            // The empty label is hidden while loading; the getCoursewares observer shows it again
            // if the result is empty.
            setCoursewareEmpty(false);
            BaseRequestData getCoursewares = new BaseRequestData(false, "getCoursewares");
            getCoursewares.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
            RequestBeforeUtil.request(getContext(), getCoursewares, vmCourseware);
        }

        @Override
        public void onLoadMore(PullToRefreshListView ptrlv)
        {

        }
    };

    public void onClick(View view)
    {
        ViewEventUtil.click(view, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    case R.id.btn_upload_file:
                    {
                        Intent intent = new Intent(getActivity(), FileChooseActivity.class);
                        // The chooser is limited to the suffixes allowed for each request: every
                        // supported file type for a plain upload, office types only for dynamic
                        // courseware.
                        intent.putExtra("extra_suffixs", Constants.FILES_SUFFIXS);
                        startActivityForResult(intent, REQUEST_FILE);
                    }
                    break;

                    case R.id.btn_upload_dynamic_courseware:
                    {
                        Intent intent = new Intent(getActivity(), FileChooseActivity.class);
                        intent.putExtra("extra_suffixs", Constants.OFFICE_FILES_SUFFIXS);
                        startActivityForResult(intent, REQUEST_DYNAMIC_COURSEWARE);
                    }
                    break;
                }
            }
        });
    }

    private CustomOnClickListener<Courseware> customOnClickListener = new CustomOnClickListener<Courseware>()
    {
        @Override
        public void onClick(Courseware courseware)
        {
            // Only type 0 (whiteboard courseware) can be opened; other types show a toast, and
            // type 0 entries whose status is not 1 are ignored silently.
            if (courseware.getType() == 0)
            {
                if (courseware.getStatus() == 1)
                {
                    // Without a global state there is nowhere to record the choice, so the click
                    // is dropped.
                    if (vmNetlessWhiteboard.getGlobalState() == null)
                    {
                        return;
                    }
                    NetlessGlobalState globalState = (NetlessGlobalState) vmNetlessWhiteboard.getGlobalState();
                    // Clicking the deck already shown does nothing.
                    if (String.valueOf(courseware.getId()).equals(globalState.getCheckPpt()))
                    {
                        return;
                    }
                    // A deck opened before is switched to by its stored path; otherwise a mode 2
                    // progress query fetches its pages so the convert observer can build the
                    // scenes.
                    if (globalState.contains(courseware.getId() + ""))
                    {
                        String path = globalState.getPptPath(courseware.getId() + "");
                        // Unlike the first opening, this callback goes ahead whatever Boolean the
                        // SDK passes.
                        vmNetlessWhiteboard.setScenePath(path, new Promise<Boolean>()
                        {
                            @Override
                            public void then(Boolean aBoolean)
                            {
                                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>()
                                {
                                    @Override
                                    public void accept(Integer integer) throws Exception
                                    {
                                        vmNetlessWhiteboard.scalePptToFit();
                                        // Updates the global state instance read before the switch
                                        // and writes it back, so only the checked id changes.
                                        globalState.setCheckPpt(courseware.getId() + "");
                                        vmNetlessWhiteboard.setGlobalState(globalState);
                                        vmNetlessCourseware.getCheckedCourseware().setValue(courseware.getId() + "");
                                        vmNetlessCourseware.getRefreshPath().setValue(!vmNetlessCourseware.getRefreshPath().getValue());
                                    }
                                });
                            }

                            @Override
                            public void catchEx(SDKError sdkError)
                            {
                            }
                        });
                    }
                    else
                    {
                        BaseRequestData getProgress = new BaseRequestData(false, "getConvertProgress");
                        getProgress.addParam(vmNetlessRoom.getNetlessInfo().getRoomToken());
                        getProgress.addParam(courseware);
                        getProgress.addParam(2);
                        RequestBeforeUtil.request(getContext(), getProgress, vmNetlessCoursewareConvert);
                    }
                }
            }
            else
            {
                ToastUtil.showToast(getContext(), R.string.not_support_media);
            }
        }
    };

    /**
     * Root view stored by initViews.
     */
    private View view;

    private void setCoursewareEmpty(boolean show)
    {
        // INVISIBLE keeps the label's layout space when hidden.
        view.findViewById(R.id.tv_courseware_empty).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
