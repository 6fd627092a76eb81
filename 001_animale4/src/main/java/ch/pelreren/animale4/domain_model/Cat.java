/*
 * Cat variant of Animal whose greeting starts with a miaow.
 */
package ch.pelreren.animale4.domain_model;

public class Cat extends Animal{
	
	private static final long serialVersionUID = 1L;

	@Override
	public String sayName() {
		return "Miaow, I am " + getName();
	}
	
}
