/*
 * Serializable holder for reference data, here only the price above which a purchase needs an ID
 * number; the value is fixed at construction and has no setter.
 */
package ch.pelreren.animale4.domain_model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MasterData implements Serializable{

	
	private static final long serialVersionUID = 1L;
	
	
	//master data: different permissions are needed depending on price
	private BigDecimal priceThresholdWherePurchasesRequireId;

	public MasterData(BigDecimal priceThresholdWherePurchasesRequireId) {
		this.priceThresholdWherePurchasesRequireId = priceThresholdWherePurchasesRequireId;
	}

	public BigDecimal getPriceThresholdWherePurchasesRequireId() {
	  return priceThresholdWherePurchasesRequireId;
	}

}
