/*
 * Builds the list part and the details part on a real SWT shell and lets them share one
 * addon-filled context with a proxy selection service. It then checks that choosing a list row
 * fills the details labels and enables the purchase control. The details part lives in a child
 * context so it can be disposed on its own, after which one more selection is sent. Widgets are
 * located by their child index in each composite.
 */
package ch.pelreren.animale4.ui.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.pelreren.animale4.core.Controller;
import ch.pelreren.animale4.core.ControllerAddon;
import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.domain_model.Dog;
import ch.pelreren.animale4.model.Model;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.e4.ui.workbench.modeling.ISelectionListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class AnimalPartsTest {

  /** The list's selection reaches the details part through this stand-in for the workbench's. */
  private static ESelectionService selectionService() {
    // The proxy stores registered listeners here. setSelection calls each listener with a null
    // part and the selected object, and every method returns null.
    List<ISelectionListener> listeners = new ArrayList<>();
    return (ESelectionService) Proxy.newProxyInstance(ESelectionService.class.getClassLoader(),
        new Class<?>[] { ESelectionService.class }, (proxy, method, args) -> {
          if (method.getName().equals("addSelectionListener")) {
            listeners.add((ISelectionListener) args[0]);
          } else if (method.getName().equals("removeSelectionListener")) {
            listeners.remove(args[0]);
          } else if (method.getName().equals("setSelection")) {
            listeners.forEach(listener -> listener.selectionChanged(null, args[0]));
          }
          return null;
        });
  }

  /**
   * The details children alternate caption and value labels, so row r's value sits at index 2r+1;
   * for example, row 3, the greeting, is child 7.
   */
  private static String text(Composite details, int row) {
    return ((Label) details.getChildren()[2 * row + 1]).getText();
  }

  @Test
  void selectingAListedAnimalShowsItsDetails() {
    Display display = Display.getDefault();
    Shell shell = new Shell(display);
    try {
      IEclipseContext context = EclipseContextFactory.create();
      ContextInjectionFactory.make(ControllerAddon.class, context);
      // The proxy is set after the addon and before either part is made, so injection hands it to
      // both parts.
      context.set(ESelectionService.class, selectionService());
      Composite listArea = new Composite(shell, SWT.NONE);
      Composite details = new Composite(shell, SWT.NONE);
      context.set(Composite.class, listArea);
      ContextInjectionFactory.make(AnimalListPart.class, context);
      // The child context gives the details part its own Composite while the model, controller and
      // selection service are still found in the parent.
      IEclipseContext detailsContext = context.createChild();
      detailsContext.set(Composite.class, details);
      ContextInjectionFactory.make(AnimalDetailsPart.class, detailsContext);
      // Child 10 follows the five caption and value pairs at indices 0 to 9. It is expected to be
      // the purchase control, disabled while nothing is selected.
      Control purchase = details.getChildren()[10];
      assertFalse(purchase.getEnabled());

      // The list refreshes only on the model's added-animals event, so loading must raise that
      // event for the item count below to hold.
      context.get(Controller.class).loadAnimals();
      org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List) listArea.getChildren()[0];
      assertEquals(10, list.getItemCount());
      Animal animal = context.get(Model.class).getAnimals().get(3);
      assertEquals(animal.getName(), list.getItem(3));
      list.select(3);
      // A programmatic select sends no event, so the Selection event is sent by hand to drive the
      // viewer's listener.
      list.notifyListeners(SWT.Selection, null);

      assertEquals(animal.getClass().getSimpleName(), text(details, 0));
      assertEquals(animal.getName(), text(details, 1));
      assertEquals(String.valueOf(animal.getAge()), text(details, 2));
      String greeting = animal instanceof Dog ? "Woof Woof, I am " : "Miaow, I am ";
      assertEquals(greeting + animal.getName(), text(details, 3));
      // The price is shown as the BigDecimal's string form followed by " CHF".
      assertEquals(animal.getPrice() + " CHF", text(details, 4));
      assertTrue(purchase.getEnabled());

      // An empty selection leaves the animal shown and purchasable.
      list.deselectAll();
      list.notifyListeners(SWT.Selection, null);
      assertEquals(animal.getName(), text(details, 1));
      assertTrue(purchase.getEnabled());

      // A closed details part no longer follows the selection.
      detailsContext.dispose();
      details.dispose();
      // The selection is sent after the details part and its composite are disposed, and the test
      // passes only if this call throws nothing.
      context.get(ESelectionService.class).setSelection(animal);
    } finally {
      // Disposing the shell releases every widget made in it, even when an assertion has failed.
      shell.dispose();
    }
  }

}
