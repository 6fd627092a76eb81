/*
 * In-memory shop backend seeded with ten randomly typed and priced animals. A purchase removes an
 * animal from the list and fails if it is absent, or if it costs more than the threshold and no ID
 * number is given. A sale adds a fresh copy. Master data is built from the threshold constant on
 * each call.
 */
package ch.pelreren.animale4.service.impl;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.domain_model.Cat;
import ch.pelreren.animale4.domain_model.Dog;
import ch.pelreren.animale4.domain_model.MasterData;
import ch.pelreren.animale4.service.AnimalDoesNotExistException;
import ch.pelreren.animale4.service.AnimalService;
import ch.pelreren.animale4.service.IdRequiredException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnimalServiceImpl implements AnimalService{

	//master data
	private static final BigDecimal PRICE_THRESHOLD_WHERE_PURCHASES_REQUIRE_ID = new BigDecimal("500.00");
	
	private ArrayList<Animal> animals = new ArrayList<Animal>();
	private static final Random RANDOM = new Random();
	
	@SuppressWarnings("unchecked")
	public AnimalServiceImpl(){
		//create random database
		Class[] types = new Class[]{Dog.class, Cat.class};
		String[] names = new String[]{"Alfred", "Bella", "Charlie", "Dilbert", "Enricho", "Fred", "Gilbert", "Horus", "Ingrid", "Jackie"};
		for(int i = 0; i < names.length; i++){
			// Picks Dog or Cat with equal chance; the age below is 2 to 8, since nextInt(7) yields
			// 0 to 6.
			Class<? extends Animal> animalType = types[RANDOM.nextInt(types.length)];
			try {
				Animal animal = animalType.newInstance();
				animal.setName(names[i]);
				animal.setAge(RANDOM.nextInt(7)+2);
				// The result keeps the dividend's scale 0, so 45678 becomes 457; prices are whole
				// numbers from 400 to 600.
				animal.setPrice(new BigDecimal(RANDOM.nextInt(20000)+40000).divide(new BigDecimal(100), RoundingMode.HALF_DOWN));
				animals.add(animal);
			} catch (Exception e) {
				throw new RuntimeException("failed to create an animal", e);
			}
		}
	}
	
	public List<Animal> getAllAnimals() {
		// Returns the live list, so later purchases and sales show through it.
		return animals;
	}

	@Override
	public MasterData getMasterData() {
		return new MasterData(PRICE_THRESHOLD_WHERE_PURCHASES_REQUIRE_ID);
	}
	
	public void purchaseAnimal(Animal animal, String legalNumber) throws IdRequiredException, AnimalDoesNotExistException {

	  //we remove the animal here on the server side to double check that it 
	  //exists before letting the user purchase it!
	  boolean removed = animals.remove(animal);
	  // List.remove matches by equals and drops the first match; false means no such animal is in
	  // stock.
	  if(removed){
  	  // Compares as doubles and strictly, so a price of exactly 500 needs no ID while 501 does;
  	  // seeded prices run from 400 to 600.
  	  if(animal.getPrice().doubleValue() > PRICE_THRESHOLD_WHERE_PURCHASES_REQUIRE_ID.doubleValue()){
  			// The animal is appended back before throwing, so a refused purchase keeps it in stock
  			// but moves it to the end of the list.
  			if(legalNumber == null || legalNumber.trim().length() == 0){
  			  //put the animal back because we can't sell it if we didn't get the ID number
  			  animals.add(animal);
  				System.err.println("\r\n\r\nPassport number is mandatory for purchases above " 
  						+ PRICE_THRESHOLD_WHERE_PURCHASES_REQUIRE_ID + "!\r\n");
  				throw new IdRequiredException(PRICE_THRESHOLD_WHERE_PURCHASES_REQUIRE_ID);
  			}
  		}
  		//perform purchase...
  		System.out.println("\r\n\r\nYou now own a " + animal.getClass().getName() + 
  				" called " +  animal.getName() + " - passportNumer was " + legalNumber + "\r\n");
	  }else{
	    throw new AnimalDoesNotExistException(animal);
	  }
	}
	
	/**
	 * Stores a new instance of the same runtime class with copied name, age and price instead of
	 * the caller's object, so that class needs an accessible no-argument constructor; reflection
	 * failures become RuntimeException.
	 */
	public void sellAnimal(Animal soldAnimal) {
	  Animal animal = null;
	  try {
      animal = soldAnimal.getClass().newInstance();
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
		animal.setAge(soldAnimal.getAge());
		animal.setName(soldAnimal.getName());
		animal.setPrice(soldAnimal.getPrice());
		animals.add(animal);
	}
	
}
