/*
 * Passes only a non-empty List; null and any value that is not a List fail.
 */
package com.renrarix.android.eduonline.common.rb.validate;

import java.util.List;

public class ListEmptyValidater implements Validate
{
	private int promptId;
	
	public ListEmptyValidater(int promptId)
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
		else if(value instanceof List)
		{
			List list = (List) value;
			// A list with one or more elements passes, even if those elements are null.
			return !list.isEmpty();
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
