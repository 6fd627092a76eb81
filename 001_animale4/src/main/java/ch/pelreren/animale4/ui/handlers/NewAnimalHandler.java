/*
 * Command handler that lets the user describe an animal in a dialog and hands it to the Controller
 * to sell.
 */
package ch.pelreren.animale4.ui.handlers;

import ch.pelreren.animale4.core.Controller;
import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.ui.dialogs.NewAnimalDialog;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

public class NewAnimalHandler {

  @Inject private Controller controller;
  
  @Execute
  public void execute(@Named(IServiceConstants.ACTIVE_SHELL) Shell parent){
    final NewAnimalDialog dialog = new NewAnimalDialog(parent);
    // Only an OK result passes the animal on; cancelling or closing the dialog does nothing.
    if(dialog.open() == Dialog.OK){
      Animal animal = dialog.getAnimal();
      controller.sellAnimal(animal);
    }
  }
}
