/*
 * Holds the outcome of one HTTP request: a TaskError with its message, the parsed HttpEntity and
 * JsonEntity, and the callbacks to notify. The task calls parseResult to build both entities from
 * the response text, then saveDataToDB, then callback, which passes the task to each registered
 * HttpCallback in list order. setTaskError derives the message through getErrMsg from errsMsg, a
 * list a subclass fills in setErrsMsg.
 */
package util.http;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.base.JsonEntity;
import library.androidbase.util.java.StringUtil;

/**
 * Http响应基类，处理了网络状态异常，服务器正常返回数据处理，服务器异常数据处理
 */
public abstract class HttpResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private HttpRequest httpRequest;
	/**
	 * Classes instantiated by parseResult through newInstance, so each needs an accessible
	 * no-argument constructor.
	 */
	protected Class<? extends HttpEntity> baseEntityClass;
	protected Class<? extends JsonEntity> jsonEntityClass;


	public TaskError getTaskError() {
		return taskError;
	}

	/**
	 * Also replaces the message, overwriting anything set earlier with setTaskErrorMessage; NONE
	 * maps to an empty string.
	 */
	public void setTaskError(TaskError taskError) {
		this.taskError = taskError;
		setTaskErrorMessage(getErrMsg(taskError));
	}

	public String getTaskErrorMessage() {
		return taskErrorMessage;
	}

	public void setTaskErrorMessage(String taskErrorMessage) {
		this.taskErrorMessage = taskErrorMessage;
	}

	public HttpEntity getBaseEntity() {
		return baseEntity;
	}

	public void setBaseEntity(HttpEntity baseEntity) {
		this.baseEntity = baseEntity;
	}

	public JsonEntity getJsonEntity() {
		return jsonEntity;
	}

	public void setJsonEntity(JsonEntity jsonEntity) {
		this.jsonEntity = jsonEntity;
	}

	/**
	 * A fresh response counts as error-free with an empty message until a stage records an error.
	 */
	private TaskError taskError = TaskError.NONE;
	private String taskErrorMessage = "";
	private HttpEntity baseEntity;
	private JsonEntity jsonEntity;
	/**
	 * Listeners notified by callback; setHttpCallbacks swaps in the caller's list object rather
	 * than copying entries.
	 */
	private List<HttpCallback> httpCallbacks = new ArrayList<HttpCallback>();

	public HttpResponse(Class<? extends HttpEntity> baseEntityClass,
			Class<? extends JsonEntity> jsonEntityClass) {
		this.baseEntityClass = baseEntityClass;
		this.jsonEntityClass = jsonEntityClass;
	}

	public HttpRequest getHttpRequest() {
		return httpRequest;
	}
	public void setHttpRequest(HttpRequest httpRequest) {
		this.httpRequest = httpRequest;
	}

	public Class<? extends HttpEntity> getBaseEntityClass() {
		return baseEntityClass;
	}
	public void setBaseEntityClass(Class<? extends HttpEntity> baseEntityClass) {
		this.baseEntityClass = baseEntityClass;
	}
	public Class<? extends JsonEntity> getJsonEntityClass() {
		return jsonEntityClass;
	}
	public void setJsonEntityClass(Class<? extends JsonEntity> jsonEntityClass) {
		this.jsonEntityClass = jsonEntityClass;
	}
	public List<HttpCallback> getHttpCallbacks() {
		return httpCallbacks;
	}
	public void setHttpCallbacks(List<HttpCallback> httpCallbacks) {
		this.httpCallbacks = httpCallbacks;
	}

	/************************************************************************************************************
	 * 把服务器返回值转为类对象，此方法只是对象转换，不做任何逻辑处理
	 * @param resultText 字符串
	 * @throws Exception 
	 ***********************************************************************************************************/
	public void parseResult(String resultText) throws Exception {
		// 依次实例化baseEntity，jsonEntity，parse函数返回entity可能需要的json字段
		baseEntity = baseEntityClass.newInstance();
		// parseResponse returns the part of the text meant for jsonEntity; when that part is
		// empty, jsonEntity is still created but left unparsed.
		String jsonText = baseEntity.parseResponse(resultText);
		jsonEntity = jsonEntityClass.newInstance();
		if(!StringUtil.isEmpty(jsonText)) {
			jsonEntity.parseJsonString(jsonText);
		}
	}

	/************************************************************************************************************
	 * 服务器正常返回后保存进DB，子类覆盖此方法处理
	 ***********************************************************************************************************/
	public void saveDataToDB(Context context, HttpTask httpTask) throws Exception {
	}

	/**
	 * 回掉HttpCallback
	 */
	public void callback(HttpTask httpTask) {
		// Callbacks run one after another on the calling thread; adding or removing entries during
		// the loop makes the ArrayList iterator throw ConcurrentModificationException.
		Iterator<HttpCallback> iterator = httpCallbacks.iterator();
		while (iterator.hasNext()) {
			iterator.next().onHttpComplete(httpTask);
		}
	}

	public enum TaskError {
		NONE, NETWORK_NOT_OPEN, CLIENT_EXCEPTION, SERVER_NO_RESPONSE, SEVER_EXCEPTION, SERVER_DATA_EXCEPTION
	};

	/**
	 * Messages indexed from NETWORK_NOT_OPEN at 0 to SERVER_DATA_EXCEPTION at 4; it needs at least
	 * five entries before any error other than NONE is set, or getErrMsg throws
	 * IndexOutOfBoundsException.
	 */
	protected List<String> errsMsg = new ArrayList<String>();

	/************************************************************************************************************
	 * 设置错误信息，网络访问问题以及服务器返回在指定范围内的错误信息，按照errsMsg的数组顺序设置提示信息,代码写在setErrsMsg方法
	 *************************************************************************************************************/
	public abstract void setErrsMsg();

	/**
	 * 获取错误信息
	 * @param taskError 错误异常
	 * @return
	 */
	public String getErrMsg(TaskError taskError) {
		String errMsg = "";
		// The index is the enum ordinal minus one: SEVER_EXCEPTION has ordinal 4 and reads
		// errsMsg.get(3), while NONE falls to default and yields "".
		switch (taskError) {
		case NETWORK_NOT_OPEN:
			errMsg = errsMsg.get(0);
			break;
		case CLIENT_EXCEPTION:
			errMsg = errsMsg.get(1);
			break;
		case SERVER_NO_RESPONSE:
			errMsg = errsMsg.get(2);
			break;
		case SEVER_EXCEPTION:
			errMsg = errsMsg.get(3);
			break;
		case SERVER_DATA_EXCEPTION:
			errMsg = errsMsg.get(4);
			break;
		default:
			break;
		}
		return errMsg;
	}
}
