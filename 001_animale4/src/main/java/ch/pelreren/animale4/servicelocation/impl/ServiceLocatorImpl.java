package ch.pelreren.animale4.servicelocation.impl;

import ch.pelreren.animale4.service.AnimalService;
import ch.pelreren.animale4.service.impl.AnimalServiceImpl;
import ch.pelreren.animale4.servicelocation.IServiceLocator;

/**
 * Holds the one in-memory AnimalService that lives as long as this locator.
 */
public class ServiceLocatorImpl implements IServiceLocator {

	private final AnimalService animalService = new AnimalServiceImpl();

	@Override
	public <T> T getService(Class<T> clazz) {
		return clazz.isInstance(animalService) ? clazz.cast(animalService) : null;
	}

}
