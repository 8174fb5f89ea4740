package util.base;

import java.io.Serializable;

/**
 * Root of the util entities; serializable so entities travel in Intents and Bundles.
 */
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
}
