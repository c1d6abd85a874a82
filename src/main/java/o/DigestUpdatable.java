/*
 * Contract for values that feed their content into a MessageDigest; it also redeclares equals and
 * hashCode and shares a UTF-8 charset constant.
 */
package o;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdatable {
   Charset UTF_8 = Charset.forName("UTF-8");

   void updateDigest(MessageDigest digest);

   @Override
   boolean equals(Object other);

   @Override
   int hashCode();
}
