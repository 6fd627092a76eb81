/*
 * Holds the shared name, age and price of a sellable animal and leaves the spoken greeting to
 * subclasses. Equality and hashing use all three fields plus the concrete class, so two separately
 * built instances with the same values count as one in lists.
 */
package ch.pelreren.animale4.domain_model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public abstract class Animal implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private int age;
	private BigDecimal price;

	public abstract String sayName();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * Equal by class and values, so the service's copy of a sold animal matches the one shown.
	 */
	@Override
	public boolean equals(Object o) {
		// Comparing exact classes rather than using instanceof keeps a Dog and a Cat with
		// identical values unequal.
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		Animal other = (Animal) o;
		return age == other.age && Objects.equals(name, other.name) && Objects.equals(price, other.price);
	}

	@Override
	public int hashCode() {
		// The class is hashed too, so equal objects always share a hash, as equals requires.
		return Objects.hash(getClass(), name, age, price);
	}

}
