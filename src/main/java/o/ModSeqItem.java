package o;

/** The MODSEQ item of a FETCH response. */
public final class ModSeqItem {
   public final long modSeq;

   public ModSeqItem(long modSeq) {
      this.modSeq = modSeq;
   }
}
