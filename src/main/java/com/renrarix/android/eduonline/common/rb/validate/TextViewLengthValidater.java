/*
 * Accepts a TextView whose trimmed text length falls in the inclusive range from min to max.
 */
package com.renrarix.android.eduonline.common.rb.validate;

import android.widget.TextView;

import library.androidbase.util.java.StringUtil;

public class TextViewLengthValidater implements Validate
{
	private int promptId;
	
	private int min;
	
	private int max;
	
	public TextViewLengthValidater(int promptId, int min, int max)
	{
		this.promptId = promptId;
		this.min = min;
		this.max = max;
	}
	
	@Override
	public boolean validate(Object value)
	{
		if(value == null)
		{
			return false;
		}
		else if(value instanceof TextView)
		{
			TextView textView = (TextView) value;
			// Length is counted after trimming, so "  ab  " counts as 2 characters.
			String content = textView.getText().toString().trim();
			// StringUtil.isEmpty runs before the range, so text it flags fails even when min is 0;
			// with min 2 and max 4, "abc" (3) passes and "abcde" (5) fails.
			return !StringUtil.isEmpty(content) && content.length()>=min && content.length()<=max;
		}
		else
		{
			return false;
		}
		
	}

	@Override
	public int getValidatePromptId()
	{
		return promptId;
	}
	
}
