/*
 * Wraps one value given at construction as a single-element parameter list.
 */
package com.renrarix.android.eduonline.common.rb.getparams;

import java.util.ArrayList;
import java.util.List;

public class NormalGetParams implements GetParams
{
	private List<Object> objects;
	public NormalGetParams(Object object)
	{
		// The list is built once, so every getParams call returns the same list, and a null
		// argument gives a one-element list holding null.
		objects = new ArrayList<Object>();
		objects.add(object);
	}
	@Override
	public List<Object> getParams()
	{
		return objects;
	}
}
