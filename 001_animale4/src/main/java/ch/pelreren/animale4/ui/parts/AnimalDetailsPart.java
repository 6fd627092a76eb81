/*
 * Shows the selected animal's details and lets the user buy it. The part listens to the workbench
 * selection service from construction until disposal. Whenever an Animal is selected it fills its
 * labels and enables the purchase button. Pressing the button calls the Controller with the
 * current animal and an IdProvider that opens an ID number dialog when asked. The part then
 * reports success, or each kind of failure, in a message dialog.
 */
package ch.pelreren.animale4.ui.parts;

import ch.pelreren.animale4.core.Controller;
import ch.pelreren.animale4.core.IdProvider;
import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.service.AnimalDoesNotExistException;
import ch.pelreren.animale4.service.IdRequiredException;
import ch.pelreren.animale4.ui.dialogs.IdNumberDialog;
import ch.pelreren.animale4.ui.util.SelectionAdapter;

import java.lang.reflect.UndeclaredThrowableException;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.e4.ui.workbench.modeling.ISelectionListener;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AnimalDetailsPart implements ISelectionListener{
	
	@Inject private Controller controller;
	@Inject private ESelectionService selectionService;
	private Label nameLabel;
	private Label ageLabel;
	private Label helloLabel;
	private Label priceLabel;
	private Label typeLabel;
	/**
	 * Last Animal shown; null until the first Animal selection, which is also when the purchase
	 * button becomes enabled.
	 */
	private Animal currentSelection;
	private Button purchase;
	/**
	 * Used by the IdProvider to find the active shell when its dialog opens.
	 */
	@Inject private IEclipseContext ctx;
	
	@Inject
	public AnimalDetailsPart() {
	}

	@PostConstruct
	public void postConstruct(Composite parent){
		buildUI(parent);
		// buildUI must run first because selection events write into the labels and button it
		// creates.
		bindUI();
	}
	
	private void bindUI(){
		//NOTE! every time we do ADD listener we need to remember to remove it later! otherwise!
		selectionService.addSelectionListener(this);
	}

	@PreDestroy
	public void preDestroy(){
		selectionService.removeSelectionListener(this);
	}

	@Override
	public void selectionChanged(MPart part, Object selection) {
		// Other selections, including null, are ignored, so the labels and currentSelection keep
		// the last animal.
		if (selection instanceof Animal) {
			currentSelection = (Animal) selection;
			nameLabel.setText(currentSelection.getName());
			ageLabel.setText(String.valueOf(currentSelection.getAge()));
			helloLabel.setText(currentSelection.sayName());
			// Uses BigDecimal's toString, so a price of 457 shows as "457 CHF".
			priceLabel.setText(currentSelection.getPrice() + " CHF");
			typeLabel.setText(currentSelection.getClass().getSimpleName());
			purchase.setEnabled(true);
		}
	}

	private void buildUI(Composite parent) {
		// Two columns of unequal width: each row holds a caption label and then its value label,
		// and the button starts a new row in the first column.
		parent.setLayout(new GridLayout(2, false));
		Label typeCaptionLabel = new Label(parent, SWT.NONE);
		typeCaptionLabel.setText("Type");
		typeLabel = new Label(parent, SWT.NONE);
		GridData typeData = new GridData();
		// Value labels start empty, so a width hint keeps room for the text selectionChanged sets
		// later.
		typeData.widthHint = 200;
		typeLabel.setLayoutData(typeData);
		Label nameCaptionLabel = new Label(parent, SWT.NONE);
		nameCaptionLabel.setText("Name");
		nameLabel = new Label(parent, SWT.NONE);
		GridData nameData = new GridData();
		nameData.widthHint = 200;
		nameLabel.setLayoutData(nameData);
		Label ageCaptionLabel = new Label(parent, SWT.NONE);
		ageCaptionLabel.setText("Age");
		ageLabel = new Label(parent, SWT.NONE);
		GridData ageData = new GridData();
		ageData.widthHint = 200;
		ageLabel.setLayoutData(ageData);
		Label helloCaptionLabel = new Label(parent, SWT.NONE);
		helloCaptionLabel.setText("Hello");
		helloLabel = new Label(parent, SWT.NONE);
		GridData helloData = new GridData();
		helloData.widthHint = 200;
		helloLabel.setLayoutData(helloData);
		Label priceCaptionLabel = new Label(parent, SWT.NONE);
		priceCaptionLabel.setText("Price");
		priceLabel = new Label(parent, SWT.NONE);
		GridData priceData = new GridData();
		priceData.widthHint = 200;
		priceLabel.setLayoutData(priceData);
		purchase = new Button(parent, SWT.PUSH);
		purchase.setText("Purchase this animal");
		purchase.addSelectionListener(new SelectionAdapter(){
			@Override
			public void selected(SelectionEvent e) {
				handlePurchase();
			}
		});
		// Disabled until an Animal is selected, which keeps handlePurchase from running with a
		// null currentSelection.
		purchase.setEnabled(false);
	}

	protected void handlePurchase() {
		// Runs from the button listener on the UI thread, where Display.getCurrent is set.
		Shell shell = Display.getCurrent().getActiveShell();
		try {
			boolean success = controller.purchaseAnimal(currentSelection, createIdProvider());
			// Only a true result is congratulated; false shows no dialog.
			if(success){
				MessageDialog.openWarning(shell, "Congratulations", "The " + currentSelection.getClass().getSimpleName().toLowerCase() + " is all yours!");
			}
		} catch (IdRequiredException ex) {
			MessageDialog.openWarning(shell, "Warning", "For purchases above " + ex.getThreshold() + " CHF you need to provide your ID number.");
		} catch (AnimalDoesNotExistException e) {
			MessageDialog.openError(shell, "Error", e.getAnimal().getName() + " has already been sold to someone else I'm afraid.");
		} catch(UndeclaredThrowableException ex){
			MessageDialog.openError(shell, "Error", "Failed to purchase the animal: " + ex.getCause().getMessage());
		}
	}

  private IdProvider createIdProvider() {
    return new IdProvider() {
      // Reset on each getIdNumber call, so isUserCancelled reflects only the latest request.
      private boolean userCancelledIdNumber = false;
      @Override
      public boolean isUserCancelled() {
        return userCancelledIdNumber;
      }
      @Override
      public String getIdNumber(String reasonToDisplay) {
        userCancelledIdNumber = false;
        IdNumberDialog dialog = new IdNumberDialog((Shell)ctx.get(IServiceConstants.ACTIVE_SHELL));
        // OK returns the entered number; any other close returns null and marks the request
        // cancelled.
        if(dialog.open() == Dialog.OK){
          return dialog.getNumber();
        }else{
          userCancelledIdNumber = true;
          return null;
        }
      }
    };
  }

}
