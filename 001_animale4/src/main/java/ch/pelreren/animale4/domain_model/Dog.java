/*
 * Dog variant of Animal whose greeting starts with woofs.
 */
package ch.pelreren.animale4.domain_model;

public class Dog extends Animal {

	private static final long serialVersionUID = 1L;

	@Override
	public String sayName() {
		return "Woof Woof, I am " + getName();
	}

}
