/*
 * Reads a TextView's current text, trimmed, as a one-element parameter list each time getParams is
 * called.
 */
package com.renrarix.android.eduonline.common.rb.getparams;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TvContentGetParams implements GetParams
{
	private TextView textView;
	public TvContentGetParams(TextView textView)
	{
		this.textView = textView;
	}
	@Override
	public List<Object> getParams()
	{
		// With no view, the result is null rather than an empty list.
		if(textView == null)
		{
			return null;
		}
		else
		{
			// A fresh list on each call picks up edits made after construction.
			List<Object> list = new ArrayList<Object>();
			list.add(textView.getText().toString().trim());
			return list;
		}
	}
}
