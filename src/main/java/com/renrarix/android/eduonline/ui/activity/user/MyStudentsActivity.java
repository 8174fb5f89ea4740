/*
 * Shows the signed-in user's paired students in a pull-to-refresh list, and lets the user add a
 * student by mobile number or delete the checked students. A pull calls findPairClientList, and
 * onHttpSuccess routes each reply by its response class: a successful save or delete reloads the
 * list, and a loaded list is handed to studentAdapter and sets up the tv_edit button. The tv_edit
 * button steps through studentAdapter's edit flag and checked students, so refreshEdit must run
 * after any change to either to keep its label and color in step. All three requests go through
 * HttpManager with this activity as the callback.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.LoginListEntity;
import com.renrarix.android.eduonline.http.request.user.DeleteStudentPairRequest;
import com.renrarix.android.eduonline.http.request.user.DeleteStudentPairRequestEntity;
import com.renrarix.android.eduonline.http.request.user.FindPairClientListRequest;
import com.renrarix.android.eduonline.http.request.user.FindPairClientListRequestEntity;
import com.renrarix.android.eduonline.http.request.user.SaveStudentPairRequest;
import com.renrarix.android.eduonline.http.request.user.SaveStudentPairRequestEntity;
import com.renrarix.android.eduonline.http.response.user.DeleteStudentPairResponse;
import com.renrarix.android.eduonline.http.response.user.FindClientListResponse;
import com.renrarix.android.eduonline.http.response.user.SaveStudentPairResponse;
import com.renrarix.android.eduonline.manager.DialogUtil;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.user.StudentAdapter;

import library.androidbase.util.android.ApplicationUtil;
import util.base.JsonEntity;
import library.androidbase.util.java.StringUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.common.widget.ptrllv.PullToRefreshListView.RefreshListener;

/**
 * 我的学生
 */
public class MyStudentsActivity extends EOActivity
{
	/** TAG */
	private static final String TAG = "MyStudentsActivity";
	/**
	 * Created in initViews; holds both the list rows and the edit and checked state that
	 * refreshEdit and onClick read.
	 */
	private StudentAdapter studentAdapter;
	/**
	 * Header row of the list, holding the mobile field and add button; et_mobile_phone and btn_add
	 * are looked up through it, not through the activity.
	 */
	private View head;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initBroadcast();
		setContentView(R.layout.user_activity_mystudents);
		// Must follow setContentView, since initViews finds every view in the inflated layout.
		initViews();
	}

	private void initViews()
	{
		View v;
		PullToRefreshListView ptrlv;

		v = findViewById(R.id.iv_back);
		v.setOnClickListener(this);
		v = findViewById(R.id.tv_edit);
		v.setOnClickListener(this);

		ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
		// Pull-down is the trigger that loads the list; onLoadMore is empty, so load-more stays
		// off.
		ptrlv.setPullToReFreshEnable(true);
		ptrlv.setRefreshListener(refreshListener);
		ptrlv.setLoadMoreEnable(false);
		// Added as a list header so the add-student form scrolls with the rows.
		head = layoutInflater.inflate(R.layout.user_layout_mystudents_header, null);
		ptrlv.addHeaderView(head);
		v = head.findViewById(R.id.btn_add);
		v.setOnClickListener(this);
		v = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
		ptrlv.addFooterView(v);

		// The first listener keeps the tv_edit label in step with the adapter's edit and checked
		// state; the second hides the keyboard opened by the header's mobile field.
		studentAdapter = new StudentAdapter(this, new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				refreshEdit();
			}
		}, new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				ApplicationUtil.hideSoftInput(MyStudentsActivity.this, head.findViewById(R.id.et_mobile_phone));
			}
		});
		ptrlv.setAdapter(studentAdapter);
	}

	/**
	 * A field initializer, so it already exists when initViews registers it during onCreate.
	 */
	private RefreshListener refreshListener = new RefreshListener()
	{
		@Override
		public void onRefresh(PullToRefreshListView ptrlv)
		{
			findPairClientList();
		}

		@Override
		public void onLoadMore(PullToRefreshListView ptrlv)
		{
		}
	};

	/**
	 * Maps adapter state to the tv_edit label: not editing gives "edit" in user_tv16; editing with
	 * at least one student checked gives "delete"; editing with none checked gives "cancel", both
	 * of the last two in user_tv18.
	 */
	private void refreshEdit()
	{
		TextView tv;

		tv = (TextView) findViewById(R.id.tv_edit);
		if (studentAdapter.isEdit())
		{
			if (studentAdapter.isHaveCheckedStudent())
			{
				tv.setText(R.string.user_mystudents_delete);
				tv.setTextColor(getResources().getColor(R.color.user_tv18));
			}
			else
			{
				tv.setText(R.string.user_mystudents_cancel);
				tv.setTextColor(getResources().getColor(R.color.user_tv18));
			}
		}
		else
		{
			tv.setText(R.string.user_mystudents_edit);
			tv.setTextColor(getResources().getColor(R.color.user_tv16));
		}
	}

	/**
	 * Trims the typed number and checks it with StringUtil.isMobile; a failing number only shows a
	 * toast and sends nothing, and a passing one is sent with the main id.
	 */
	private void addStudent()
	{
		String mobile;
		EditText et;
		SaveStudentPairRequestEntity saveStudentPairRequestEntity;
		SaveStudentPairRequest saveStudentPairRequest;
		HttpResponse saveStudentPairResponse;

		et = (EditText) head.findViewById(R.id.et_mobile_phone);
		mobile = et.getText().toString().trim();
		if (!StringUtil.isMobile(mobile))
		{
			ToastUtil.showToast(this, R.string.user_mobilephone_number_error);
		}
		else
		{
			// This loading view is dismissed in the save branch of onHttpSuccess.
			showLoadingView();
			saveStudentPairRequestEntity = new SaveStudentPairRequestEntity(GlobalManager.getMainId(this), mobile);
			saveStudentPairRequest = new SaveStudentPairRequest(this, saveStudentPairRequestEntity);
			saveStudentPairResponse = new SaveStudentPairResponse(this, JsonEntity.class);
			HttpManager.startRequest(this, saveStudentPairRequest, saveStudentPairResponse, this);
		}
	}

	/**
	 * 获取配对用户列表
	 */
	private void findPairClientList()
	{
		FindPairClientListRequestEntity findPairClientListRequestEntity;
		FindPairClientListRequest findPairClientListRequest;
		HttpResponse findPairClientListResponse;

		// The main id and user type select whose pairs come back; the reply is parsed as
		// LoginListEntity, which onHttpSuccess casts back. No loading view is shown, since the
		// list's own refresh indicator is stopped in each callback.
		findPairClientListRequestEntity = new FindPairClientListRequestEntity(GlobalManager.getMainId(this), GlobalManager.getUserType(this));
		findPairClientListRequest = new FindPairClientListRequest(this, findPairClientListRequestEntity);
		findPairClientListResponse = new FindClientListResponse(this, LoginListEntity.class);
		HttpManager.startRequest(this, findPairClientListRequest, findPairClientListResponse, this);
	}

	/**
	 * Runs only from the confirm dialog in onClick, sending the ids the adapter reports as
	 * checked.
	 */
	private void deleteStudents()
	{
		DeleteStudentPairRequestEntity deleteStudentPairRequestEntity;
		DeleteStudentPairRequest deleteStudentPairRequest;
		HttpResponse deleteStudentPairResponse;

		showLoadingView();
		deleteStudentPairRequestEntity = new DeleteStudentPairRequestEntity(GlobalManager.getMainId(this), studentAdapter.getCheckedStudentIds());
		deleteStudentPairRequest = new DeleteStudentPairRequest(this, deleteStudentPairRequestEntity);
		deleteStudentPairResponse = new DeleteStudentPairResponse(this, JsonEntity.class);
		HttpManager.startRequest(this, deleteStudentPairRequest, deleteStudentPairResponse, this);
	}

	@Override
	protected void onHttpSuccess(HttpResponse response)
	{
		LoginListEntity loginListEntity;
		PullToRefreshListView ptrlv;
		EditText et;
		View v;

		super.onHttpSuccess(response);
		// Each response class gets its own branch; any other response type falls through with only
		// the base handling.
		if ((response instanceof SaveStudentPairResponse))
		{
			dismissLoadingView();
			et = (EditText) head.findViewById(R.id.et_mobile_phone);
			// Clears the field and the keyboard so the next number starts empty, then reloads so
			// the new student appears.
			et.setText("");
			ApplicationUtil.hideSoftInput(this, et);
			ToastUtil.showToast(this, R.string.user_mystudents_add_success);
			findPairClientList();
		}
		else if ((response instanceof FindClientListResponse))
		{
			ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			// Stops the pull indicator before the rows are replaced.
			ptrlv.stopRefresh();
			loginListEntity = (LoginListEntity) response.getJsonEntity();
			studentAdapter.setLogins(loginListEntity.getLogins());

			v = findViewById(R.id.tv_edit);
			// An empty list hides tv_edit, and INVISIBLE keeps its layout space; refreshEdit then
			// resets the label to match the adapter.
			if(loginListEntity.getLogins().size() > 0)
				v.setVisibility(View.VISIBLE);
			else
				v.setVisibility(View.INVISIBLE);
			refreshEdit();
		}
		else if (response instanceof DeleteStudentPairResponse)
		{
			dismissLoadingView();
			// Reloads after a delete so the removed students drop out and refreshEdit runs again.
			findPairClientList();
		}
	}

	@Override
	protected void onHttpCallbackPrompt(HttpResponse response, String promptMessage)
	{
		PullToRefreshListView ptrlv;

		super.onHttpCallbackPrompt(response, promptMessage);
		// Only the list request drives the refresh indicator, so only it needs stopping here; the
		// rest is left to the base class.
		if ((response instanceof FindClientListResponse))
		{
			ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			ptrlv.stopRefresh();
		}
	}

	@Override
	protected void onHttpError(HttpResponse response, String errorMessage)
	{
		PullToRefreshListView ptrlv;

		super.onHttpError(response, errorMessage);
		if ((response instanceof FindClientListResponse))
		{
			ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			ptrlv.stopRefresh();
		}
	}

	@Override
	public void onClick(View v)
	{
		// Clicks are ignored while the base class's clickable flag is false.
		if (clickable)
		{
			super.onClick(v);
			switch (v.getId())
			{
				case R.id.iv_back:
				{
					finish();
					break;
				}
				case R.id.tv_edit:
				{
					// Three cases: not editing enters edit mode; editing with, say, two students
					// checked asks for confirmation and then deletes them; editing with none
					// checked leaves edit mode.
					if (studentAdapter.isEdit())
					{
						if (studentAdapter.isHaveCheckedStudent())
						{
							DialogUtil.showDeleteStudentDialog(this, new OnClickListener()
							{
								@Override
								public void onClick(View view)
								{
									deleteStudents();
								}
							});
						}
						else
						{
							studentAdapter.setEdit(false);
							refreshEdit();
						}
					}
					else
					{
						studentAdapter.setEdit(true);
						refreshEdit();
					}
					break;
				}
				case R.id.btn_add:
				{
					addStudent();
					break;
				}
			}
		}
	}

	@Override
	protected String getHttpCallbackTag()
	{
		return (TAG);
	}
}
