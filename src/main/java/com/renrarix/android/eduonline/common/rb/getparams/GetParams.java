/*
 * Contract for objects that supply the list of values a request carries.
 */
package com.renrarix.android.eduonline.common.rb.getparams;

import java.util.List;

public interface GetParams
{
	public List<Object> getParams();
}
