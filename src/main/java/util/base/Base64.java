package util.base;

/**
 * Standard Base64 (RFC 4648, with padding) of a byte array.
 */
public class Base64 {

	public static byte[] encode(byte[] data) {
		return java.util.Base64.getEncoder().encode(data);
	}
}
