package o;

import java.util.ArrayList;
import java.util.List;

/** A range of UIDs, start to end inclusive, as a UID set ("1:3,7") names them. */
public final class UidRange {
   public final long start;
   public final long end;

   public UidRange(long start, long end) {
      this.start = start;
      this.end = end;
   }

   /** The ranges of a UID set; a malformed part stops the parse. */
   public static UidRange[] parse(java.lang.String set) {
      List<UidRange> ranges = new ArrayList<>();
      if (set != null) {
         for (java.lang.String part : set.split(",")) {
            try {
               int colon = part.indexOf(':');
               if (colon < 0) {
                  long uid = Long.parseLong(part.trim());
                  ranges.add(new UidRange(uid, uid));
               } else {
                  long a = Long.parseLong(part.substring(0, colon).trim());
                  long b = Long.parseLong(part.substring(colon + 1).trim());
                  ranges.add(new UidRange(Math.min(a, b), Math.max(a, b)));
               }
            } catch (NumberFormatException e) {
               break;
            }
         }
      }
      return ranges.toArray(new UidRange[0]);
   }

   public static int count(UidRange[] ranges) {
      int count = 0;
      for (UidRange range : ranges) {
         count += (int) (range.end - range.start + 1);
      }
      return count;
   }

   public static long[] toArray(UidRange[] ranges) {
      long[] uids = new long[count(ranges)];
      int i = 0;
      for (UidRange range : ranges) {
         for (long uid = range.start; uid <= range.end; ++uid) {
            uids[i++] = uid;
         }
      }
      return uids;
   }
}
