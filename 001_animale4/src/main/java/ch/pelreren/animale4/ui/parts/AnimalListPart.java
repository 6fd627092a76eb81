/*
 * Shows the model's animals in a single-selection list labelled by name, and forwards the first
 * selected element to the workbench selection service. A listener registered at creation and
 * removed at destruction resets the list input whenever the model fires its added-animals event.
 */
package ch.pelreren.animale4.ui.parts;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.model.IModel;
import ch.pelreren.animale4.model.Model;

import java.beans.PropertyChangeListener;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Lists the model's animals by name and makes the clicked one the workbench selection.
 */
public class AnimalListPart {

	@Inject private Model model;
	@Inject private ESelectionService selectionService;
	private ListViewer viewer;

	/**
	 * Only the added-animals property refreshes the list. The viewer is created in postConstruct
	 * before this listener is registered, so it is set by the time the listener runs.
	 */
	private final PropertyChangeListener modelListener = event -> {
		if (IModel.ADDED_ANIMALS.equals(event.getPropertyName())) {
			viewer.setInput(model.getAnimals());
		}
	};

	@PostConstruct
	public void postConstruct(Composite parent) {
		viewer = new ListViewer(parent, SWT.SINGLE | SWT.V_SCROLL);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(LabelProvider.createTextProvider(animal -> ((Animal) animal).getName()));
		// An empty selection yields a null first element, and that null is passed on as the new
		// selection.
		viewer.addSelectionChangedListener(
				event -> selectionService.setSelection(event.getStructuredSelection().getFirstElement()));
		viewer.setInput(model.getAnimals());
		model.addPropertyChangeListener(modelListener);
	}

	@PreDestroy
	public void preDestroy() {
		// Removing the listener stops the model from resetting the input of a disposed viewer
		// after the part closes.
		model.removePropertyChangeListener(modelListener);
	}

}
