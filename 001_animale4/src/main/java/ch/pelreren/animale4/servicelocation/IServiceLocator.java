/*
 * Looks up a service implementation by its class or interface type.
 */
package ch.pelreren.animale4.servicelocation;

public interface IServiceLocator {

	public abstract <T> T getService(Class<T> clazz);

}
