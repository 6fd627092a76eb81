/*
 * Checked exception carrying the animal a purchase targeted but the service no longer held.
 */
package ch.pelreren.animale4.service;

import ch.pelreren.animale4.domain_model.Animal;

public class AnimalDoesNotExistException extends Exception{
	
	private static final long serialVersionUID = 1L;
	private Animal animal;
	
	public AnimalDoesNotExistException(Animal animal){
		this.animal = animal;
	}

	public Animal getAnimal() {
		return animal;
	}
	
}
