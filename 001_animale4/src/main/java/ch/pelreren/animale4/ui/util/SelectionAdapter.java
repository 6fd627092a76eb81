package ch.pelreren.animale4.ui.util;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Sends both SWT selection callbacks to selected(), so one override handles both.
 */
public class SelectionAdapter implements SelectionListener  {

	@Override
	public void widgetSelected(SelectionEvent e) {
		selected(e);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as Enter or double-click, gets the same handling.
		selected(e);
	}

	/** Called for both normal and default selection; override to handle them. */
	public void selected(SelectionEvent e){}
}
