/*
 * Writable model contract that adds mutators for animals and master data, and registration of
 * listeners for property change events.
 */
package ch.pelreren.animale4.model;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.domain_model.MasterData;

import java.beans.PropertyChangeListener;
import java.util.List;

public interface Model extends IModel{
	
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void removePropertyChangeListener(PropertyChangeListener listener);
	
	public void addAnimal(Animal a);
	public void setAllAnimals(List<Animal> a);
  public void setMasterData(MasterData masterData);
	
}
