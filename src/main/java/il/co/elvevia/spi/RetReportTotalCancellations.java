/*
 * Adds no members; its state and behavior come entirely from ReturnObject.
 */
package il.co.elvevia.spi;

import internal.ReturnObject;

public class RetReportTotalCancellations extends ReturnObject {
	
}
