/*
 * Callback that performs the actual request once RequestBeforeUtil has validated the parameters
 * and filled in the request data.
 */
package com.renrarix.android.eduonline.common.rb;

import com.renrarix.android.eduonline.common.http.BaseRequestData;

public interface RequestDo<R extends BaseRequestData>
{
    public void doRequest(R r);
}
