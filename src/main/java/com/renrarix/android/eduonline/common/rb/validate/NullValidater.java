/*
 * Passes any non-null value of any type, including an empty string or an empty list.
 */
package com.renrarix.android.eduonline.common.rb.validate;

public class NullValidater implements Validate
{
	private int promptId;
	
	public NullValidater(int promptId)
	{
		this.promptId = promptId;
	}
	
	@Override
	public int getValidatePromptId()
	{
		return promptId;
	}
	
	@Override
	public boolean validate(Object value)
	{
		return value != null;
	}

}
