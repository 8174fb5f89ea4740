/*
 * Ready-course list response that parses like EOHttpResponse and also carries state set by the
 * caller. That state is a search text, empty by default, plus refresh and search flags, both false
 * until set. Nothing here reads these fields; they only pass the caller's context along with the
 * response.
 */
package com.renrarix.android.eduonline.http.response.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

public class SelectReadyCourseListResponse extends EOHttpResponse
{
	private String searchText = "";
	
	private boolean refresh;
	
	private boolean search;
	
	public boolean isRefresh()
	{
		return refresh;
	}

	public void setRefresh(boolean refresh)
	{
		this.refresh = refresh;
	}
	
	public boolean isSearch()
	{
		return search;
	}

	public void setSearch(boolean search)
	{
		this.search = search;
	}
	
	public SelectReadyCourseListResponse(Context context, Class<? extends JsonEntity> contentEntityClass)
	{
		super(context, contentEntityClass);
	}

	public String getSearchText()
	{
		return searchText;
	}

	public void setSearchText(String searchText)
	{
		this.searchText = searchText;
	}

}
