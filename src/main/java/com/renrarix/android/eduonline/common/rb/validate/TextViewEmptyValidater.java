/*
 * Passes only a TextView whose text still has content after trimming.
 */
package com.renrarix.android.eduonline.common.rb.validate;

import android.widget.TextView;

import library.androidbase.util.java.StringUtil;

public class TextViewEmptyValidater implements Validate
{
	private int promptId;
	
	public TextViewEmptyValidater(int promptId)
	{
		this.promptId = promptId;
	}
	
	@Override
	public boolean validate(Object value)
	{
		if(value == null)
		{
			return false;
		}
		else
		{
			// The text is trimmed before StringUtil.isEmpty runs, so leading and trailing spaces
			// don't count as content; any object that is not a TextView fails.
			return value instanceof TextView && !StringUtil.isEmpty(((TextView)value).getText().toString().trim());
		}
	}

	@Override
	public int getValidatePromptId()
	{
		return promptId;
	}
	
}
