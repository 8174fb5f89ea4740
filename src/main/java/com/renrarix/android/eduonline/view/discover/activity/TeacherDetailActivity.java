/*
 * Shows one teacher's detail screen: a pull-to-refresh list whose header shows the teacher's
 * avatar, name, subscriber count and description, with rows supplied by TeacherDetailAdapter. The
 * teacher id arrives as an Intent extra. A pull-to-refresh or a LoginEvent asks VMTeacherDetail
 * for the detail, and a response with code 1 is copied into the teacher-detail LiveData, whose
 * observer redraws the header, the subscribe button and the adapter. Subscribing to the teacher or
 * to a series course goes through AccountStatusManager's dowithByLogin, shows a loading view and
 * calls a subscribe view model. EventBus events then patch the cached detail and re-post it so the
 * same observer redraws.
 */
package com.renrarix.android.eduonline.view.discover.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.databinding.DiscoverActivityTeacherDetailBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.discover.adapter.TeacherDetailAdapter;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.TeacherDetailEntity;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMTeacherDetail;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.LoginEvent;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.renrarix.android.eduonline.vm.subscribe.event.SubscribeSeriesCourseEvent;
import com.renrarix.android.eduonline.vm.subscribe.event.SubscribeTeacherEvent;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribeSeriesCourse;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribeTeacher;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherDetailActivity extends EOActivity {
	/**
	 * Intent extra key whose String value is the teacher id sent with every detail request.
	 */
	public static final String EXTRA_TEACHER_ID = "extra_teacher_id";
	private VMSubscribeSeriesCourse vmSubscribeSeriesCourse;
	private VMSubscribeTeacher vmSubscribeTeacher;
	private VMTeacherDetail vmTeacherDetail;
	private TeacherDetailAdapter teacherDetailAdapter = new TeacherDetailAdapter();
	/**
	 * Read once in initDatas and reused by refresh and by the LoginEvent handler; getStringExtra
	 * yields null when the extra is absent.
	 */
	private String teacherId;
	
	@Override
	protected void initDatas() {
		teacherId = getIntent().getStringExtra(EXTRA_TEACHER_ID);
		// Row subscribe actions from the adapter are routed to subscribeListener below.
		teacherDetailAdapter.setSubscribeListener(subscribeListener);
	}

	@Override
	protected void initDataBinding() {
		DiscoverActivityTeacherDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.discover_activity_teacher_detail);
		// Needed so LiveData bound in the layout follows this activity's lifecycle.
		binding.setLifecycleOwner(this);
		// Exposes this activity to the layout as its handler variable, so layout expressions can
		// reach public members such as onClick.
		binding.setHandleTeacherDetail(this);
		
		// ViewModelProviders.of(this) scopes all three view models to this activity, so they
		// outlive configuration changes.
		vmTeacherDetail =  ViewModelProviders.of(this).get(VMTeacherDetail.class);
		vmSubscribeSeriesCourse = ViewModelProviders.of(this).get(VMSubscribeSeriesCourse.class);
		vmSubscribeTeacher = ViewModelProviders.of(this).get(VMSubscribeTeacher.class);
	}

	@Override
	protected void initViews() {
		// Sizes the status-bar placeholder view to match the transparent status bar that onResume
		// sets up.
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
		
		PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
		ptrlv.setRefreshListener(refreshListener);
		headView = getLayoutInflater().inflate(R.layout.discover_layout_teacher_detail_head, null);
		ptrlv.addHeaderView(headView);
		ptrlv.addFooterView(getLayoutInflater().inflate(R.layout.app_layout_header80, null));
		ptrlv.setAdapter(teacherDetailAdapter);
		// The detail arrives as one response, so paging is off and onLoadMore does nothing.
		ptrlv.setLoadMoreEnable(false);
		// Header stays hidden until the teacher detail has loaded
		ptrlv.removeHeaderView(headView);
	}
	
	private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
		@Override
		public void onRefresh(PullToRefreshListView listView) {
			// Each pull re-requests the whole detail; the result comes back through
			// getTeacherDetailData, observed in doAction.
			vmTeacherDetail.reqeustTeacherDetail(teacherId);
		}
		
		@Override
		public void onLoadMore(PullToRefreshListView listView) {
			
		}
	};
	@Override
	protected void doAction() {
		vmTeacherDetail.getTeacherDetailData().observe(this, new Observer<ResponseData<TeacherDetailEntity, Object>>() {
			@Override
			public void onChanged(@Nullable ResponseData<TeacherDetailEntity, Object> data) {
				PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
				// The spinner is stopped before the code check, so it ends on failure as well as
				// success.
				ptrlv.stopRefresh();
				onHttpError(data);
				// Code 1 is treated as success; other codes leave the current screen untouched.
				if (data.getCode() == 1) {
					// Removing before adding keeps the header from appearing twice when the detail
					// is refreshed again.
					ptrlv.removeHeaderView(headView);
					ptrlv.addHeaderView(headView);
					// Copies the payload into a separate LiveData so the event handlers can edit
					// and re-post the same entity without a new response.
					vmTeacherDetail.getTeacherDetail().setValue(data.getT());
				}
			}
		});
		vmTeacherDetail.getTeacherDetail().observe(this, new Observer<TeacherDetailEntity>() {
			@Override
			public void onChanged(@Nullable TeacherDetailEntity teacherDetialEntity) {
				// An isSubscribe of 1 means subscribed; any other value shows the subscribe label.
				refreshSubscribe(teacherDetialEntity.getTeacher().getOtherInfo().isSubscribe == 1);
				refreshHeadView(teacherDetialEntity);
				teacherDetailAdapter.setTeacherDetialEntity(teacherDetialEntity);
			}
		});
		// The subscribe and unsubscribe observers only end the loading view and report errors; the
		// shown subscription state changes through the event handlers below.
		vmSubscribeSeriesCourse.getSubscribeData().observe(this, new Observer<ResponseData<String, SeriesCourseEntity>>() {
			@Override
			public void onChanged(@Nullable ResponseData<String, SeriesCourseEntity> responseData) {
				dismissLoadingView();
				onHttpError(responseData);
			}
		});
		vmSubscribeSeriesCourse.getUnsubscribeData().observe(this, new Observer<ResponseData<String, SeriesCourseEntity>>() {
			@Override
			public void onChanged(@Nullable ResponseData<String, SeriesCourseEntity> responseData) {
				dismissLoadingView();
				onHttpError(responseData);
			}
		});
		
		vmSubscribeTeacher.getSubscribeData().observe(this, new Observer<ResponseData<String, AccountEntity>>() {
			@Override
			public void onChanged(@Nullable ResponseData<String, AccountEntity> responseData) {
				dismissLoadingView();
				onHttpError(responseData);
			}
		});
		vmSubscribeTeacher.getUnsubscribeData().observe(this, new Observer<ResponseData<String, AccountEntity>>() {
			@Override
			public void onChanged(@Nullable ResponseData<String, AccountEntity> responseData) {
				dismissLoadingView();
				onHttpError(responseData);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Re-applied on every resume, so the transparent status bar and light mode are restored
		// whenever the screen comes back to the foreground.
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
		SystemUIUtil.setLightMode(getWindow());
	}

	private void refreshSubscribe(boolean isSubscribe) {
		Button btnSubscribe = findViewById(R.id.btn_subscribe);
		// The button is made visible here, once a detail has been delivered to the observer.
		btnSubscribe.setVisibility(View.VISIBLE);
		btnSubscribe.setText(isSubscribe ? R.string.cancel_subscribe : R.string.subscribe_teacher2);
	}
	/**
	 * Header view, attached to the list after the first successful load and filled by
	 * refreshHeadView.
	 */
	private View headView;
	private void refreshHeadView(TeacherDetailEntity teacherDetialEntity) {
		// The teacher's avatar path is appended to the base returned by ServerSetting.url.
		String avatarUrl =  ServerSetting.url("http://media-cdn.example/") + teacherDetialEntity.getTeacher().getAvatar();
		AppCompatImageView ivTeacherAvatar = headView.findViewById(R.id.iv_avatar);
		int radius = getResources().getDimensionPixelSize(R.dimen.size30);
		RoundedCorners roundedCorners = new RoundedCorners(radius);
		// Center crop runs before rounding, so the corners are cut from the cropped image; the
		// placeholder shows while the image loads.
		RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.app_avatar);
		Glide.with(this).load(avatarUrl).apply(options).into(ivTeacherAvatar);
		TextView tvTeacherName = headView.findViewById(R.id.tv_name);
		tvTeacherName.setText(teacherDetialEntity.getTeacher().getName());
		TextView tvSubscribeCount = headView.findViewById(R.id.tv_subscribe_count);
		// subscribedNum is turned into a String and inserted into the format text; for example, 25
		// becomes "25".
		tvSubscribeCount.setText(getString(R.string.how_many_person_subscribe, teacherDetialEntity.getTeacher().getOtherInfo().subscribedNum + ""));
		TextView tvIntroduce = headView.findViewById(R.id.tv_introduce);
		tvIntroduce.setText(teacherDetialEntity.getTeacher().getDescription());
	}
	
	private TeacherDetailAdapter.SubscribeListener subscribeListener = new TeacherDetailAdapter.SubscribeListener() {
		@Override
		public void doSubscribe(boolean isSubscribed, SeriesCourseEntity seriesCourseEntity) {
			// The request runs inside the Runnable passed to dowithByLogin together with this
			// activity.
			AccountStatusManager.getInstance().getAccount().dowithByLogin(TeacherDetailActivity.this, new Runnable() {
				@Override
				public void run() {
					TeacherDetailActivity.this.showLoadingView();
					// The adapter's flag picks the call: true calls subscribe, false calls
					// unsubscribe.
					if (isSubscribed) {
						vmSubscribeSeriesCourse.subscribe(seriesCourseEntity);
					} else {
						vmSubscribeSeriesCourse.unsubscribe(seriesCourseEntity);
					}
				}
			});
		}
	};
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEvent loginEvent) {
		// Reloads after a login so the subscription flags match the new account.
		vmTeacherDetail.reqeustTeacherDetail(teacherId);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SubscribeSeriesCourseEvent subscribeSeriesCourseEvent) {
		SeriesCourseEntity postSeriesCourseEntity = subscribeSeriesCourseEvent.getSeriesCourseEntity();
		TeacherDetailEntity teacherDetialEntity = vmTeacherDetail.getTeacherDetail().getValue();
		List<SeriesCourseEntity> seriesCourseEntityList = teacherDetialEntity.getPackageList();
		// indexOf matches by SeriesCourseEntity.equals; a course not in this teacher's list gives
		// -1 and is ignored.
		int position = seriesCourseEntityList.indexOf(postSeriesCourseEntity);
		if (position >= 0) {
			// Replaces the entry with the posted instance, then re-posts the same detail object so
			// the observer redraws the adapter.
			seriesCourseEntityList.set(position, postSeriesCourseEntity);
			vmTeacherDetail.getTeacherDetail().setValue(teacherDetialEntity);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SubscribeTeacherEvent subscribeTeacherEvent) {
		AccountEntity postTeacherEntity = subscribeTeacherEvent.getAccountEntity();
		TeacherDetailEntity teacherDetialEntity = vmTeacherDetail.getTeacherDetail().getValue();
		// Matches by AccountEntity.equals; only the count and the flag are copied, so header text
		// and button label both update on re-post.
		if (teacherDetialEntity.getTeacher().equals(postTeacherEntity)) {
			teacherDetialEntity.getTeacher().getOtherInfo().subscribedNum = postTeacherEntity.getOtherInfo().subscribedNum;
			teacherDetialEntity.getTeacher().getOtherInfo().isSubscribe = postTeacherEntity.getOtherInfo().isSubscribe;
			vmTeacherDetail.getTeacherDetail().setValue(teacherDetialEntity);
		}
	}
	
	private void subscribe() {
		AccountStatusManager.getInstance().getAccount().dowithByLogin(this, new Runnable() {
			@Override
			public void run() {
				showLoadingView();
				// Reads the cached detail, so this acts on whatever the last successful load or
				// event left there.
				AccountEntity teacherAccountEntity = vmTeacherDetail.getTeacherDetail().getValue().getTeacher();
				// Toggles: a stored 1 sends unsubscribe, any other value sends subscribe.
				boolean isSubscribe = teacherAccountEntity.getOtherInfo().isSubscribe == 1;
				if (isSubscribe) {
					vmSubscribeTeacher.unsubscribe(teacherAccountEntity);
				} else {
					vmSubscribeTeacher.subscribe(teacherAccountEntity);
				}
			}
		});
		
	}
	
	public void onClick(View view) {
		ViewEventUtil.click(view, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the subscribe button and the back button are handled; clicks from other ids
				// do nothing.
				switch (view.getId()) {
					case R.id.btn_subscribe :
						subscribe();
					break;
					case R.id.ib_back :
						TeacherDetailActivity.this.finish();
					break;
				}
			}
		});
	}
}
