/*
 * Command handler that asks the shared Controller to load animals; canExecute returns true, so the
 * command is always enabled.
 */
package ch.pelreren.animale4.ui.handlers;

import ch.pelreren.animale4.core.Controller;

import javax.inject.Inject;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;

public class LoadHandler {
	
	@Inject Controller controller;
	
	@Execute
	public void execute(){
		controller.loadAnimals();
	}
	
	@CanExecute
	public boolean canExecute(){
		return true;
	}
	
}
