package o;

/**
 * Fixed table of symbol sizes; instances are created only for the table, and read looks them up.
 */
public final class DataMatrixVersion {
    /**
     * The rows and cols pair must be unique in this table, because read returns the first match.
     */
    private static final DataMatrixVersion[] SYMBOLS = {new DataMatrixVersion(1, 10, 10, 8, 8, new BlockGroup(5, new Block(1, 3))),
            new DataMatrixVersion(2, 12, 12, 10, 10, new BlockGroup(7, new Block(1, 5))),
            new DataMatrixVersion(3, 14, 14, 12, 12, new BlockGroup(10, new Block(1, 8))),
            new DataMatrixVersion(4, 16, 16, 14, 14, new BlockGroup(12, new Block(1, 12))),
            new DataMatrixVersion(5, 18, 18, 16, 16, new BlockGroup(14, new Block(1, 18))),
            new DataMatrixVersion(6, 20, 20, 18, 18, new BlockGroup(18, new Block(1, 22))),
            new DataMatrixVersion(7, 22, 22, 20, 20, new BlockGroup(20, new Block(1, 30))),
            new DataMatrixVersion(8, 24, 24, 22, 22, new BlockGroup(24, new Block(1, 36))),
            new DataMatrixVersion(9, 26, 26, 24, 24, new BlockGroup(28, new Block(1, 44))),
            new DataMatrixVersion(10, 32, 32, 14, 14, new BlockGroup(36, new Block(1, 62))),
            new DataMatrixVersion(11, 36, 36, 16, 16, new BlockGroup(42, new Block(1, 86))),
            new DataMatrixVersion(12, 40, 40, 18, 18, new BlockGroup(48, new Block(1, 114))),
            new DataMatrixVersion(13, 44, 44, 20, 20, new BlockGroup(56, new Block(1, 144))),
            new DataMatrixVersion(14, 48, 48, 22, 22, new BlockGroup(68, new Block(1, 174))),
            new DataMatrixVersion(15, 52, 52, 24, 24, new BlockGroup(42, new Block(2, 102))),
            new DataMatrixVersion(16, 64, 64, 14, 14, new BlockGroup(56, new Block(2, 140))),
            new DataMatrixVersion(17, 72, 72, 16, 16, new BlockGroup(36, new Block(4, 92))),
            new DataMatrixVersion(18, 80, 80, 18, 18, new BlockGroup(48, new Block(4, 114))),
            new DataMatrixVersion(19, 88, 88, 20, 20, new BlockGroup(56, new Block(4, 144))),
            new DataMatrixVersion(20, 96, 96, 22, 22, new BlockGroup(68, new Block(4, 174))),
            new DataMatrixVersion(21, 104, 104, 24, 24, new BlockGroup(56, new Block(6, 136))),
            new DataMatrixVersion(22, 120, 120, 18, 18, new BlockGroup(68, new Block(6, 175))),
            new DataMatrixVersion(23, 132, 132, 20, 20, new BlockGroup(62, new Block(8, 163))),
            new DataMatrixVersion(24, 144, 144, 22, 22, new BlockGroup(new Block(8, 156), new Block(2, 155))), new DataMatrixVersion(25, 8, 18, 6, 16, new BlockGroup(7, new Block(1, 5))), new DataMatrixVersion(26, 8, 32, 6, 14, new BlockGroup(11, new Block(1, 10))), new DataMatrixVersion(27, 12, 26, 10, 24, new BlockGroup(14, new Block(1, 16))), new DataMatrixVersion(28, 12, 36, 10, 16, new BlockGroup(18, new Block(1, 22))), new DataMatrixVersion(29, 16, 36, 14, 16, new BlockGroup(24, new Block(1, 32))), new DataMatrixVersion(30, 16, 48, 14, 22, new BlockGroup(28, new Block(1, 49)))};
    final int id;
    final int rows;
    final int cols;
    final int dataRows;
    final int dataCols;
    final BlockGroup blockGroup;
    final int totalCodewords;

    private DataMatrixVersion(int id, int rows, int cols, int dataRows, int dataCols, BlockGroup blockGroup) {
        this.id = id;
        this.rows = rows;
        this.cols = cols;
        this.dataRows = dataRows;
        this.dataCols = dataCols;
        // Total is the sum of count times (dataCodewords + eccPerBlock) over all blocks; for id 1
        // that is 1 × (3 + 5) = 8.
        this.blockGroup = blockGroup;
        int n = blockGroup.eccPerBlock;
        Block[] blocks = blockGroup.blocks;
        int sum = 0;

        for (Block block : blocks) {
            // For id 24: 8 × (156 + 62) + 2 × (155 + 62) = 1744 + 434 = 2178.
            sum += block.count * (block.dataCodewords + n);
        }

        this.totalCodewords = sum;
    }

    /**
     * Odd rows or cols are rejected before searching, and an unmatched pair also throws InvalidFormatException.
     */
    public static DataMatrixVersion read(int rows, int cols) throws InvalidFormatException {
        if ((rows & 1) == 0 && (cols & 1) == 0) {
            for (DataMatrixVersion status : SYMBOLS) {
                // Order matters, so (8, 18) finds id 25 but (18, 8) finds nothing and throws.
                if (status.rows == rows && status.cols == cols) {
                    return status;
                }
            }

            throw InvalidFormatException.getInstance();
        } else {
            throw InvalidFormatException.getInstance();
        }
    }

    @Override
    public final java.lang.String toString() {
        return java.lang.String.valueOf(this.id);
    }

    static final class Block {
        final int count;
        final int dataCodewords;

        private Block(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }

    static final class BlockGroup {
        final int eccPerBlock;
        final Block[] blocks;

        /**
         * Two-block groups always use 62 error-correction codewords per block.
         */
        BlockGroup(Block block, Block block2) {
            this(62, block, block2);
        }

        /**
         * Single-block groups take their error-correction count from the caller.
         */
        private BlockGroup(int eccPerBlock, Block block) {
            this.eccPerBlock = eccPerBlock;
            this.blocks = new Block[]{block};
        }

        private BlockGroup(int i, Block block, Block block2) {
            this.eccPerBlock = 62;
            this.blocks = new Block[]{block, block2};
        }

    }
}
