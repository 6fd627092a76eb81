/*
 * Read-only view of the client model: dirty flag, animal list and master data, plus the property
 * name used in change events.
 */
package ch.pelreren.animale4.model;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.domain_model.MasterData;

import java.util.List;

public interface IModel {

  public static final String NAME = IModel.class.getName();

  public boolean isDirty();

  public List<Animal> getAnimals();

  public static final String ADDED_ANIMALS = "added_animals";

  public MasterData getMasterData();

}
