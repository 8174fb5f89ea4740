/*
 * Checks that a Date or a Long lies strictly above a lower bound held as a long.
 */
package com.renrarix.android.eduonline.common.rb.validate;

import java.util.Date;

public class MinValueValidater implements Validate
{
	private int promptId;
	
	private long min;
	
	public MinValueValidater(int promptId, long min)
	{
		this.promptId = promptId;
		this.min = min;
	}
	
	@Override
	public boolean validate(Object value)
	{
		if(value == null)
		{
			return false;
		}
		else if(value instanceof Date)
		{
			Date date = (Date) value;
			// A Date is compared by epoch milliseconds, so min must be given in milliseconds; a
			// value equal to min fails.
			return date.getTime() > min;
		}
		else if(value instanceof Long)
		{
			// Only a boxed Long matches here; an Integer such as 5 falls to the last branch and
			// fails, even when min is 0.
			return ((Long)value).longValue() > min;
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
