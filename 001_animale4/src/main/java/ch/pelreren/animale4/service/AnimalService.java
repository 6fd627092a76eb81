/*
 * Contract for the animal shop backend: list stock, buy an animal with an optional ID number, sell
 * one into stock, read master data.
 */
package ch.pelreren.animale4.service;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.domain_model.MasterData;

import java.util.List;

public interface AnimalService {
	
	public List<Animal> getAllAnimals();
	public void purchaseAnimal(Animal animal, String legalNumber) throws IdRequiredException, AnimalDoesNotExistException;
	public void sellAnimal(Animal animal);
	public MasterData getMasterData();
	
}
