/*
 * A boolean check on a value, paired with the int prompt id that each implementation stores and
 * returns.
 */
package com.renrarix.android.eduonline.common.rb.validate;

public interface Validate<V>
{
	public boolean validate(V value);
	
	public int getValidatePromptId();
}
