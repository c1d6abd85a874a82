/*
 * Pairs a string-to-string map, empty when created, with a TrackState built from the given
 * PukInfo.
 */
package terminal;

import app.PukInfo;
import java.util.HashMap;

 final class FwtSetValue {
	 HashMap<String, String> map ;
	 TrackState track3;

	  public FwtSetValue(PukInfo firstTrackInputInfo){
		 map = new HashMap<String, String>();
		 track3 = new TrackState(firstTrackInputInfo);
	 }

}
