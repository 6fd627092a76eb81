package ch.pelreren.animale4.ui.dialogs;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks for the ID number that purchases above the price threshold need.
 */
public class IdNumberDialog extends InputDialog {

  public IdNumberDialog(Shell parentShell) {
    super(parentShell, "ID number", "Please enter your ID number", "", null);
  }

  /** What was typed, or null after Cancel. */
  public String getNumber() {
    return getValue();
  }

}
