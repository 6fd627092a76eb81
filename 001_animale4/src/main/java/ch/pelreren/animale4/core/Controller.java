package ch.pelreren.animale4.core;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.model.Model;
import ch.pelreren.animale4.service.AnimalDoesNotExistException;
import ch.pelreren.animale4.service.AnimalService;
import ch.pelreren.animale4.service.IdRequiredException;
import ch.pelreren.animale4.servicelocation.IServiceLocator;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Front controller: the handlers and parts call it, it works on the model and the service.
 */
public class Controller {

  @Inject private Model model;
  @Inject private IServiceLocator serviceLocator;

  private AnimalService getAnimalService() {
    return serviceLocator.getService(AnimalService.class);
  }

  public void loadAnimals() {
    AnimalService service = getAnimalService();
    model.setMasterData(service.getMasterData());
    // A copy: the model keeps the list it is given, the service its own.
    model.setAllAnimals(new ArrayList<Animal>(service.getAllAnimals()));
  }

  public void sellAnimal(Animal animal) {
    getAnimalService().sellAnimal(animal);
    model.addAnimal(animal);
  }

  /**
   * Returns false when the user cancelled the ID number request; nothing is bought then.
   */
  public boolean purchaseAnimal(Animal animal, IdProvider idProvider)
      throws IdRequiredException, AnimalDoesNotExistException {
    AnimalService service = getAnimalService();
    BigDecimal threshold = service.getMasterData().getPriceThresholdWherePurchasesRequireId();
    String idNumber = null;
    if (animal.getPrice().compareTo(threshold) > 0) {
      idNumber = idProvider.getIdNumber("An ID number is needed for purchases above " + threshold + " CHF");
      if (idProvider.isUserCancelled()) {
        return false;
      }
    }
    service.purchaseAnimal(animal, idNumber);
    model.setAllAnimals(new ArrayList<Animal>(service.getAllAnimals()));
    return true;
  }

}
