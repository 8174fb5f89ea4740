/*
 * Passes only a String that StringUtil.isEmpty does not flag; null and every other type fail.
 */
package com.renrarix.android.eduonline.common.rb.validate;

import library.androidbase.util.java.StringUtil;

public class StringEmptyValidater implements Validate
{
	private int promptId;
	
	public StringEmptyValidater(int promptId)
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
		else if(!(value instanceof String))
		{
			return false;
		}
		else
		{
			String str = (String) value;
			return !StringUtil.isEmpty(str);
		}
	}

	@Override
	public int getValidatePromptId()
	{
		return promptId;
	}
}
