package ch.pelreren.comms.common;

/**
 * the supported serialization types
 */
public enum SerializationType {
	/**
	 * reordering these constants changes their ordinal() values and compareTo ordering
	 */
	JSON,
	XML,
	EMF_XMI,
	EMF_XML,
	JAVA_SERIALIZATION,
	CUSTOM;
}
