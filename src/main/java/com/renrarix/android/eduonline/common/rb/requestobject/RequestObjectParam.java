/*
 * Bundles the object to check, the validators to run on it and the sources of request values, so
 * one entry can be both validated and turned into parameters. The fields are plain mutable state
 * behind getters and setters; nothing here runs the validators or reads the sources.
 */
package com.renrarix.android.eduonline.common.rb.requestobject;

import com.renrarix.android.eduonline.common.rb.getparams.GetParams;
import com.renrarix.android.eduonline.common.rb.validate.Validate;

import java.util.ArrayList;
import java.util.List;

public class RequestObjectParam
{
	private Object object;
	
	private List<Validate> validates;
	
	private List<GetParams> getParamsList;

	/**
	 * The given lists are stored by reference, not copied.
	 */
	public RequestObjectParam(Object object, List<Validate> validates,
			List<GetParams> getParamsList)
	{
		super();
		this.object = object;
		this.validates = validates;
		this.getParamsList = getParamsList;
	}

	public RequestObjectParam(Object object, Validate validate,
			GetParams getParams)
	{
		super();
		this.object = object;
		// A null validator leaves validates null rather than an empty list, so readers must
		// null-check it; getParamsList works the same way below.
		if (validate != null)
		{
			validates = new ArrayList<Validate>();
			validates.add(validate);
		}
		if (getParams != null)
		{
			getParamsList = new ArrayList<GetParams>();
			getParamsList.add(getParams);
		}
	}

	public Object getObject()
	{
		return object;
	}

	public void setObject(Object object)
	{
		this.object = object;
	}

	public List<Validate> getValidates()
	{
		return validates;
	}

	public void setValidates(List<Validate> validates)
	{
		this.validates = validates;
	}

	public List<GetParams> getGetParamsList()
	{
		return getParamsList;
	}

	public void setGetParamsList(List<GetParams> getParamsList)
	{
		this.getParamsList = getParamsList;
	}
	
}
