/*
 * Copies the given date's millisecond time into a new Date subclass.
 */
package o;

import java.util.Date;

public final class CopyDate extends Date {

	public CopyDate(Date joda){
		
		super();
		this.setTime(joda.getTime());
	}

  
}
