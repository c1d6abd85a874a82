/*
 * Decodes a QR symbol from a bit matrix. A GridParser reads version and format, the data mask is
 * removed in place, and codewords are read in zigzag order around the function patterns. They are
 * then split back into Reed-Solomon blocks, corrected, joined and parsed by BitStreamParser. If
 * this pass fails with a format or checksum error, the grid is restored, the parser is reset as
 * mirrored and the matrix is transposed. A second pass then runs and tags its result with
 * MirrorMetadata.
 */
package o;

import java.util.Map;

public final class MatrixEncoder {
  private final com.google.zxing.common.reedsolomon.ReedSolomonDecoder reedSolomon = new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(com.google.zxing.common.reedsolomon.GenericGF.QR_CODE_FIELD_256);

  public com.google.zxing.common.DecoderResult encode(scanner.BitMatrix matrix,
                                     Map<DecodeHint,?> map)  {
    // Every throwable leaves through sneakyThrow, so no checked exception is declared.
    try {
      GridParser state = new GridParser(matrix);
      InvalidFormatException formatError = null;
      ChecksumFailure checksumError = null;
      try {
        return createOutput(state, map);
      } catch (InvalidFormatException e) {
        formatError = e;
      } catch (ChecksumFailure e) {
        checksumError = e;
      }

      try {
        // Retry once, reading the grid as mirrored
        DataMaskPattern[] patterns = DataMaskPattern.values();
        // Once format info was known, createOutput unmasked the shared source in place. Applying
        // the recorded pattern again to the same modules puts the grid back before the mirrored
        // read.
        if (state.cachedDt != null) {
          int reference = state.cachedDt.dataMask;
          patterns[reference].unmask(state.source, state.source.height);
        }

        // Clearing both caches while mirrored is set makes getExt and readDt read version and
        // format again, this time from mirrored positions.
        state.cachedExt = null;
        state.cachedDt = null;
        state.mirrored = true;

        state.getExt();
        state.readDt();

        // Transpose the matrix
        for (int y = 0; y < state.source.width; y++) {
          // Each pair above the diagonal is visited once, and where the two modules differ,
          // flipping both swaps them. For x = 40 in row 3 with rowSize 2, the word is 3*2 + 40/32
          // = 7 and the bit is 40 & 31 = 8.
          for (int x = y + 1; x < state.source.height; x++) {
            if (state.source.get(y, x) != state.source.get(x, y)) {
              int offset = state.source.rowSize * y + x / 32;
              state.source.bits[offset] ^= 1 << (x & 0x1f);
              int mirroredOffset = state.source.rowSize * x + y / 32;
              state.source.bits[mirroredOffset] ^= 1 << (y & 0x1f);
            }
          }
        }

        // Decode the mirrored grid
        com.google.zxing.common.DecoderResult results = createOutput(state, map);
        results.setOther(new MirrorMetadata());
        return results;
      } catch (InvalidFormatException | ChecksumFailure e) {
        // Report the failure of the first attempt
        if (formatError != null) {
          // Only the error from the first pass was saved, so that error is rethrown and the
          // retry's own error is dropped.
          throw formatError;
        }
        throw checksumError;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Unmasks state.source in place, so the grid it leaves behind is not the one it was given.
   */
  private com.google.zxing.common.DecoderResult createOutput(GridParser state, Map<DecodeHint,?> map)
      throws InvalidFormatException, ChecksumFailure {
    try {
      com.google.zxing.qrcode.decoder.Version formatInfo = com.google.zxing.qrcode.decoder.Version.getVersionForNumber(state.getExt().number);
      com.google.zxing.qrcode.decoder.ErrorCorrectionLevel level = state.readDt()
          .errorLevel;
      FormatInfo mode = state.readDt();
      com.google.zxing.qrcode.decoder.Version version = com.google.zxing.qrcode.decoder.Version.getVersionForNumber(state.getExt().number);

      DataMaskPattern dataMask = DataMaskPattern.values()[mode.dataMask];
      int dimension = state.source.height;
      dataMask.unmask(state.source, dimension);

      int totalCodewords = version.getTotalCodewords();

      // The symbol side is 4 * version + 17 modules, for example 25 for version 2.
      int matrixWidth = (version.getVersionNumber() << 2) + 17;

      // Mark the function patterns, whose modules hold no data
      scanner.BitMatrix matrix = new scanner.BitMatrix(matrixWidth, matrixWidth);
      // Marks the finder corners with their separators and format areas: 9 by 9 at top left, 8 by
      // 9 at top right and 9 by 8 at bottom left.
      matrix.setRegion(0, 0, 9, 9);
      matrix.setRegion(matrixWidth - 8, 0, 8, 9);
      matrix.setRegion(0, matrixWidth - 8, 9, 8);

      // Mark alignment patterns
      int max = version.getAlignmentPatternCenters().length;
      // Every pair of alignment centers gets a 5 by 5 region, except the three pairs that fall in
      // finder corners. For version 2 with centers {6, 18}, max is 2 and only (18, 18) is marked,
      // covering 16 to 20.
      for (int x = 0; x < max; x++) {
        int i = version.getAlignmentPatternCenters()[x];
        for (int y = 0; y < max; y++) {
          if ((x == 0 && (y == 0 || y == max - 1)) || (x == max - 1 && y == 0)
              || (x == 0 && y == max - 1)) {
            continue;
          }
          matrix.setRegion(version.getAlignmentPatternCenters()[y] - 2, i - 2, 5, 5);
        }
      }

      // Mark timing patterns and version information
      matrix.setRegion(6, 9, 1, matrixWidth - 17);
      matrix.setRegion(9, 6, matrixWidth - 17, 1);
      if (version.getVersionNumber() > 6) {
        matrix.setRegion(matrixWidth - 11, 0, 3, 6);
        matrix.setRegion(0, matrixWidth - 11, 6, 3);
      }

      // Read the codewords from the grid
      byte[] rawCodewords = new byte[totalCodewords];

      int currentByte = 0;
      int y = dimension - 1, direction = -1, x = dimension - 1;
      int bits = 0, codewordsInd = 0;

      // zigzag scan over pairs of columns

      while (x > 0) {
        if (x == 6) {
          x--; // skip over column of timing pattern
        }

        while (y >= 0 && y < dimension) {
          for (int i = 0; i < 2; i++) {
            int xx = x - i;  // horizontal position

            if (matrix.get(xx, y)) {
              continue;
            }

            bits++;
            // Bits enter most significant first.
            currentByte <<= 1;
            if (state.source.get(xx, y)) {
              currentByte |= 1;
            }

            // don't confuse above byte (int) with next
            // byte (index)
            if (bits == 8) {
              rawCodewords[codewordsInd++] = (byte) currentByte;
              bits = 0;
              currentByte = 0;
            }
          }

          y += direction;
        }

        // At an edge, y has stepped to -1 or to dimension. Reversing and stepping once returns it
        // to the last row read, ready for the next pair of columns.
        direction = -direction;
        y += direction;
        x -= 2; // move to the next pair of columns
      }

      // The symbol is rejected unless its non-function modules yield exactly the version's
      // codeword count.
      if (codewordsInd != version.getTotalCodewords()) {
        throw InvalidFormatException.getInstance();
      }

      if (totalCodewords != formatInfo.getTotalCodewords()) {
        throw new IllegalArgumentException();
      }

      int numECBlocks = 0;
      com.google.zxing.qrcode.decoder.Version.ECBlocks ecBlock = formatInfo.getECBlocksForLevel(level);

      // Split into blocks
      for (com.google.zxing.qrcode.decoder.Version.ECB ecb : ecBlock.getECBlocks()) {
        numECBlocks += ecb.getCount();
      }

      CodewordBlock[] blocks = new CodewordBlock[numECBlocks];
      int numBlocks = 0;

      for (com.google.zxing.qrcode.decoder.Version.ECB ecbArray : ecBlock.getECBlocks()) {

        for (int a = 0; a < ecbArray.getCount(); a++, numBlocks++) {
          int numDataCodewords = ecbArray.getDataCodewords();
          int numBlockCodewords = ecBlock.getECCodewordsPerBlock() + numDataCodewords;

          blocks[numBlocks] = new CodewordBlock(numDataCodewords,
              new byte[numBlockCodewords]);
        }
      }

      // The code takes blocks[0] as the short length and scans back from the end for the last
      // block of that length; the increment then points at the first longer block. For lengths
      // {33, 33, 34, 34}, the scan stops at 1 and the longer blocks start at 2. If all lengths
      // match, the value ends at blocks.length.
      int shorterBlocksTotalCodewords = blocks[0].codewords.length;
      int longerBlocksStartAt = blocks.length - 1;

      while (longerBlocksStartAt >= 0) {
        if (blocks[longerBlocksStartAt].codewords.length
            == shorterBlocksTotalCodewords) {
          break;
        }

        longerBlocksStartAt--;
      }

      longerBlocksStartAt++;
      int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlock.getECCodewordsPerBlock();

      // Deinterleave the codewords into the blocks
      int rawCodewordsOffset = 0;

      // Codewords are interleaved. The i-th data codeword of each block comes in turn, then the
      // extra codeword of each longer block, then the EC codewords round robin.
      for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
        for (int iBlock = 0; iBlock < numBlocks; iBlock++) {
          blocks[iBlock].codewords[i] = rawCodewords[rawCodewordsOffset++];
        }
      }

      for (int iBlock = longerBlocksStartAt; iBlock < numBlocks; iBlock++) {
        blocks[iBlock].codewords[shorterBlocksNumDataCodewords]
            = rawCodewords[rawCodewordsOffset++];
      }

      int max1 = blocks[0].codewords.length;
      for (int i = shorterBlocksNumDataCodewords; i < max1; i++) {
        for (int iBlock = 0; iBlock < numBlocks; iBlock++) {
          // In a longer block, each EC codeword sits one place later because of its extra data
          // codeword.
          int iOffset = iBlock < longerBlocksStartAt ? i : i + 1;
          blocks[iBlock].codewords[iOffset] = rawCodewords[rawCodewordsOffset++];
        }
      }

      // Correct errors in each block and join the data codewords
      int totalDataCodewords = 0;
      for (int iBlock = 0; iBlock < numECBlocks; iBlock++) {
        totalDataCodewords += blocks[iBlock].dataCount;
      }
      byte[] resultBytes = new byte[totalDataCodewords];
      int resultOffset = 0;

      for (int iBlock = 0; iBlock < numECBlocks; iBlock++) {

        byte[] ecBytes = blocks[iBlock].codewords;
        int numDataCodewords = blocks[iBlock].dataCount;
        appendErrorCorrection(ecBytes, numDataCodewords);

        for (int i = 0; i < numDataCodewords; i++) {
          resultBytes[resultOffset++] = ecBytes[i];
        }
      }

      return BitStreamParser.parse(resultBytes,
          formatInfo,
          level,
          map);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Corrects the errors of a block in place
   *
   * @param codewordBytes data and error correction codewords of the block
   * @param numDataBytes the number of data codewords at the start of the block
   */

  private void appendErrorCorrection(byte[] codewordBytes, int numDataBytes) throws ChecksumFailure {
    int[] intArray = new int[codewordBytes.length];
    for (int i = 0; i < intArray.length; i++) {
      intArray[i] = codewordBytes[i] & 0xFF;  // Convert unsigned byte to int

    }
    try {
      // The second argument is the EC codeword count: the block length minus its data length.
      reedSolomon.decode(intArray, codewordBytes.length - numDataBytes);
    } catch (com.google.zxing.common.reedsolomon.ReedSolomonException e) {
      // A Reed-Solomon failure becomes ChecksumFailure, which makes encode try the mirrored read.
      throw ChecksumFailure.getInstance();
    }

    // Only the data codewords are written back; the EC bytes keep the values that were read.
    for (int i = 0; i < numDataBytes; i++) {
      codewordBytes[i] = (byte) intArray[i];
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
    // Callers write throw sneakyThrow(t) so the compiler sees the path end; no value is ever
    // returned.
    throw (T) thrown;
  }
}
