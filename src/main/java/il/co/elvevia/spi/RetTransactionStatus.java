/*
 * Declares only an empty public constructor; everything else is inherited from ReturnObject.
 */
package il.co.elvevia.spi;

import internal.ReturnObject;

public class RetTransactionStatus extends ReturnObject {
	
	public RetTransactionStatus() {
	}
	
}
