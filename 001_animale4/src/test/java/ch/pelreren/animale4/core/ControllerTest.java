/*
 * Tests the controller as the addon builds it in a fresh Eclipse context. The tests cover loading
 * through the handler, the ID-number rule for prices above the threshold, cancellation, repeated
 * purchase, and buying an animal that was only sold to the shop. Each test gets its own context
 * from the field initializer and setup, and ID answers come from a fake IdProvider.
 */
package ch.pelreren.animale4.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.domain_model.Cat;
import ch.pelreren.animale4.domain_model.Dog;
import ch.pelreren.animale4.model.Model;
import ch.pelreren.animale4.service.AnimalDoesNotExistException;
import ch.pelreren.animale4.service.IdRequiredException;
import ch.pelreren.animale4.ui.handlers.LoadHandler;

import java.math.BigDecimal;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ControllerTest {

  private final IEclipseContext context = EclipseContextFactory.create();
  private Controller controller;
  private Model model;

  @BeforeEach
  void startAddon() {
    // The controller and model are read from the context only after the addon is made, because the
    // tests rely on the addon having put them there.
    ContextInjectionFactory.make(ControllerAddon.class, context);
    controller = context.get(Controller.class);
    model = context.get(Model.class);
  }

  /**
   * The age is fixed at 3. The price is parsed from a string, so a value such as 500.01 is kept
   * exactly for the threshold comparison.
   */
  private static Animal animal(Animal animal, String name, String price) {
    animal.setName(name);
    animal.setAge(3);
    animal.setPrice(new BigDecimal(price));
    return animal;
  }

  /** Answers with the given number; null stands for Cancel. */
  private static IdProvider idProvider(String number) {
    return new IdProvider() {
      @Override
      public String getIdNumber(String reasonToDisplay) {
        return number;
      }
      @Override
      public boolean isUserCancelled() {
        // Only a null number signals Cancel; a blank string counts as an answer.
        return number == null;
      }
    };
  }

  @Test
  void loadHandlerFillsTheModelThroughTheAddonsController() {
    // The handler reaches the controller that the addon placed in the context, so it fills the
    // same model that this test reads.
    LoadHandler handler = ContextInjectionFactory.make(LoadHandler.class, context);
    ContextInjectionFactory.invoke(handler, Execute.class, context);
    assertEquals(10, model.getAnimals().size());
    assertEquals("Jackie", model.getAnimals().get(9).getName());
    assertEquals(new BigDecimal("500.00"), model.getMasterData().getPriceThresholdWherePurchasesRequireId());
  }

  @Test
  void purchaseAsksForAnIdNumberOnlyAboveTheThreshold() throws Exception {
    // The prices sit on either side of the 500.00 threshold. 500 compares equal to it, since
    // compareTo ignores scale, so no ID is asked; 500.01 is above it.
    Animal cheap = animal(new Dog(), "Rex", "500");
    Animal dear = animal(new Cat(), "Tom", "500.01");
    controller.sellAnimal(cheap);
    controller.sellAnimal(dear);
    // Reloading gives the model the service's animals, which equal the local objects by value, so
    // contains checks work on them.
    controller.loadAnimals();

    // Not asked, so the cancelling provider does not matter.
    assertTrue(controller.purchaseAnimal(cheap, idProvider(null)));
    assertFalse(model.getAnimals().contains(cheap));
    // The cancelled request returns false before the service is called, so Tom stays listed.
    assertFalse(controller.purchaseAnimal(dear, idProvider(null)));
    assertTrue(model.getAnimals().contains(dear));
    // A blank number reaches the service, which rejects it with IdRequiredException.
    assertThrows(IdRequiredException.class, () -> controller.purchaseAnimal(dear, idProvider(" ")));
    assertTrue(controller.purchaseAnimal(dear, idProvider("756.1234")));
    assertFalse(model.getAnimals().contains(dear));
    // Buying the same animal a second time fails because the service no longer has it.
    assertThrows(AnimalDoesNotExistException.class, () -> controller.purchaseAnimal(dear, idProvider("756.1234")));
  }

  @Test
  void animalSoldToTheShopCanBePurchasedWithoutLoad() throws Exception {
    controller.sellAnimal(animal(new Dog(), "Rex", "450"));
    // sellAnimal adds the animal to the model directly, so it is listed without a reload.
    Animal shown = model.getAnimals().get(0);
    assertEquals("Rex", shown.getName());
    assertTrue(controller.purchaseAnimal(shown, idProvider(null)));
    assertFalse(model.getAnimals().contains(shown));
  }

}
