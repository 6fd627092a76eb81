/*
 * Keeps the client-side animal list and master data, and fires an ADDED_ANIMALS property change
 * whenever the list is added to or replaced, so listeners can reread getAnimals.
 */
package ch.pelreren.animale4.model.impl;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.domain_model.MasterData;
import ch.pelreren.animale4.model.IModel;
import ch.pelreren.animale4.model.Model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelImpl implements Model {

  /**
   * Set by addAnimal only and never cleared; setAllAnimals leaves it unchanged.
   */
  private boolean dirty = false;
  private List<Animal> animals = new ArrayList<Animal>();
  protected transient PropertyChangeSupport pcs = new PropertyChangeSupport(this);
  private MasterData masterData;

  @Override
  public boolean isDirty() {
    return dirty;
  }

  private void setDirty() {
    dirty = true;
  }

  @Override
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    pcs.addPropertyChangeListener(listener);
  }

  @Override
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    pcs.removePropertyChangeListener(listener);
  }

  @Override
  public void addAnimal(Animal a) {
    setDirty();
    animals.add(a);
    // Old and new values are both null, which PropertyChangeSupport still delivers because it
    // skips only equal non-null pairs; listeners must reread the list themselves.
    pcs.firePropertyChange(IModel.ADDED_ANIMALS, null, null);
  }

  @Override
  public void setAllAnimals(List<Animal> a) {
    // Keeps the caller's list itself, so later addAnimal calls write into that list.
    animals = a;
    pcs.firePropertyChange(IModel.ADDED_ANIMALS, null, null);
  }

  @Override
  public List<Animal> getAnimals() {
    return Collections.unmodifiableList(animals);
  }

  @Override
  public MasterData getMasterData() {
    return masterData;
  }

  @Override
  public void setMasterData(MasterData masterData) {
    this.masterData = masterData;
  }

}
