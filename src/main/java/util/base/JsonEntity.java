/*
 * Default JSON entity: parseJsonString ignores its input and toObject returns null until a
 * subclass overrides them.
 */
package util.base;

import java.io.Serializable;

import org.json.JSONException;

/**
 * JSON解析实体基类
 */
public class JsonEntity extends BaseEntity implements JsonParser, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public void parseJsonString(String object) throws JSONException {

	}

	@Override
	public Object toObject() {
		return null;
	}
}
