package ch.pelreren.animale4.ui.dialogs;

import ch.pelreren.animale4.domain_model.Animal;
import ch.pelreren.animale4.domain_model.Cat;
import ch.pelreren.animale4.domain_model.Dog;

import java.math.BigDecimal;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the type, name, age and price of an animal that the user sells to the shop.
 */
public class NewAnimalDialog extends Dialog {

  private Combo typeCombo;
  private Text nameText;
  private Spinner ageSpinner;
  private Text priceText;
  private Animal animal;

  public NewAnimalDialog(Shell parentShell) {
    super(parentShell);
  }

  @Override
  protected void configureShell(Shell newShell) {
    super.configureShell(newShell);
    newShell.setText("New animal");
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    Composite area = (Composite) super.createDialogArea(parent);
    area.setLayout(new GridLayout(2, false));
    typeCombo = new Combo(area, SWT.READ_ONLY);
    typeCombo.setItems("Dog", "Cat");
    typeCombo.select(0);
    addCaption(typeCombo, "Type");
    nameText = new Text(area, SWT.BORDER);
    addCaption(nameText, "Name");
    ageSpinner = new Spinner(area, SWT.BORDER);
    addCaption(ageSpinner, "Age");
    priceText = new Text(area, SWT.BORDER);
    addCaption(priceText, "Price");
    return area;
  }

  /** Puts a caption label before the field on its row and gives the field its width. */
  private void addCaption(Control field, String caption) {
    Label label = new Label(field.getParent(), SWT.NONE);
    label.setText(caption);
    label.moveAbove(field);
    GridData data = new GridData();
    data.widthHint = 200;
    field.setLayoutData(data);
  }

  @Override
  protected void okPressed() {
    Animal newAnimal = typeCombo.getSelectionIndex() == 0 ? new Dog() : new Cat();
    try {
      newAnimal.setPrice(new BigDecimal(priceText.getText().trim()));
    } catch (NumberFormatException e) {
      // The dialog stays open so the price can be corrected.
      MessageDialog.openError(getShell(), "Error", "The price must be a number.");
      return;
    }
    newAnimal.setName(nameText.getText());
    newAnimal.setAge(ageSpinner.getSelection());
    animal = newAnimal;
    super.okPressed();
  }

  /** The animal built from the fields when OK was pressed. */
  public Animal getAnimal() {
    return animal;
  }

}
