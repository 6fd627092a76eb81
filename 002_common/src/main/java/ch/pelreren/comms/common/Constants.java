package ch.pelreren.comms.common;

/**
 * defines some constants used in our communication framework
 */
public interface Constants {

	/**
	 * name of a charset every Java platform must support, usable with Charset.forName
	 */
	public static final String DEFAULT_CHAR_ENCODING = "UTF-8";
}
