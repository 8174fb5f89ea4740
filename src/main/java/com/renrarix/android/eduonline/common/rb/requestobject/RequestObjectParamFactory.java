/*
 * Static builders that pair a validator with a value source for common inputs. The TextView
 * builders validate the view itself and send its trimmed text. The other builders except
 * getNormalParam validate the raw object and send it unchanged as the parameter.
 */
package com.renrarix.android.eduonline.common.rb.requestobject;

import android.widget.TextView;

import com.renrarix.android.eduonline.common.rb.getparams.NormalGetParams;
import com.renrarix.android.eduonline.common.rb.getparams.TvContentGetParams;
import com.renrarix.android.eduonline.common.rb.validate.ListEmptyValidater;
import com.renrarix.android.eduonline.common.rb.validate.MinValueValidater;
import com.renrarix.android.eduonline.common.rb.validate.NullValidater;
import com.renrarix.android.eduonline.common.rb.validate.StringEmptyValidater;
import com.renrarix.android.eduonline.common.rb.validate.TextViewEmptyValidater;
import com.renrarix.android.eduonline.common.rb.validate.TextViewLengthValidater;

import java.util.List;

public class RequestObjectParamFactory
{
	public static RequestObjectParam getValidaterTextViewEmptyParam(
			TextView textView, int promptId)
	{
		// The same view is both the validated object and the text source, so the check and the
		// sent value see the same content.
		return new RequestObjectParam(textView, new TextViewEmptyValidater(
				promptId), new TvContentGetParams(textView));
	}

	public static RequestObjectParam getValidaterTextViewLengthParam(
			TextView textView, int promptId, int min, int max)
	{
		// min and max are inclusive lengths of the trimmed text: with min 6 and max 16, "abcdef"
		// passes, but " abc " trims to "abc" (3) and fails.
		return new RequestObjectParam(textView, new TextViewLengthValidater(
				promptId, min, max), new TvContentGetParams(textView));
	}
	
	public static RequestObjectParam getNormalParam(Object object)
	{
		// The object and the validator are both null, so the value is sent with no check and
		// getValidates returns null.
		return new RequestObjectParam(null,null,new NormalGetParams(object));
	}
	
	public static RequestObjectParam getValidaterMinValueParam(Object param, int promptId, long minValue)
	{
		// minValue is compared strictly against a Date's milliseconds or a Long; any other type
		// fails.
		return new RequestObjectParam(param,new MinValueValidater(promptId, minValue),new NormalGetParams(param));
	}
	
	public static RequestObjectParam getValidaterNullParam(Object param, int promptId)
	{
		return new RequestObjectParam(param,new NullValidater(promptId),new NormalGetParams(param));
	}
	
	public static RequestObjectParam getValidaterStringEmptyParam(Object param, int promptId)
	{
		return new RequestObjectParam(param,new StringEmptyValidater(promptId),new NormalGetParams(param));
	}
	
	/**
	 * The raw List accepts any element type; only emptiness is checked.
	 */
	public static RequestObjectParam getValidaterListEmptyParam(List param, int promptId)
	{
		return new RequestObjectParam(param,new ListEmptyValidater(promptId),new NormalGetParams(param));
	}
}
