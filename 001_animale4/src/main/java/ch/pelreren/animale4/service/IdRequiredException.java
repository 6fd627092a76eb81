/*
 * Checked exception raised when a purchase lacks an ID number, carrying the price threshold that
 * triggered it.
 */
package ch.pelreren.animale4.service;

import java.math.BigDecimal;

public class IdRequiredException extends Exception{
	
	private static final long serialVersionUID = 1L;
	private BigDecimal threshold;
	
	public IdRequiredException(BigDecimal threshold){
		this.threshold = threshold;
	}

	public BigDecimal getThreshold() {
		return threshold;
	}
	
}
