/*
 * Encodes a non-empty string as a Data Matrix symbol and renders it into a BitGrid. The text runs
 * through six mode encoders that share one EncodingState, switching whenever an encoder sets
 * nextMode. The codewords are then closed, padded to the chosen symbol's data capacity and
 * extended with error correction. A ModulePlacement lays the codeword bits out in diagonal sweeps,
 * and each region is wrapped in border rows and columns. The result is scaled by a whole-number
 * factor and centred in the requested size.
 */
package common;

import java.util.Map;

public final class DataMatrixBarcodeWriter implements BarcodeWriter {
    @Override
    public final BitGrid encode(java.lang.String str, BarcodeKind bitmapAnalyse, int width, int height,
                                Map<EncodeOption, ?> map) {
        // All three checks throw IllegalArgumentException before any encoding work. A zero width
        // or height is allowed and yields the symbol at one pixel per module.
        if (str.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (bitmapAnalyse != BarcodeKind.DATA_MATRIX) {
            throw new IllegalArgumentException(
                    "Can only encode DATA_MATRIX, but got ".concat(java.lang.String.valueOf(bitmapAnalyse)));
        } else if (width < 0 || height < 0) {
            StringBuilder sb = new StringBuilder("Requested dimensions can't be negative: ");
            sb.append(width);
            sb.append('x');
            sb.append(height);
            throw new IllegalArgumentException(sb.toString());
        } else {
            ShapeHint shape;
            Dimensions maxSize;
            Dimensions minSize;
            // Missing hints default to no shape constraint and no size bounds, the same as passing
            // a null map. The same values are stored on the state and passed again to
            // SymbolLayout.lookup.
            if (map != null) {
                ShapeHint hagelTemp = (ShapeHint) map.get(EncodeOption.DATA_MATRIX_SHAPE);
                shape = hagelTemp != null ? hagelTemp : ShapeHint.FORCE_NONE;
                Dimensions detail = (Dimensions) map.get(EncodeOption.MIN_SIZE);
                if (detail == null) {
                    detail = null;
                }
                Dimensions picAnalyse = (Dimensions) map.get(EncodeOption.MAX_SIZE);
                maxSize = picAnalyse != null ? picAnalyse : null;
                minSize = detail;
            } else {
                shape = ShapeHint.FORCE_NONE;
                maxSize = null;
                minSize = null;
            }
            // The array index is the mode number used by encodingMode and nextMode: 0 ASCII, 1
            // C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base256. Encoding always starts at index 0.
            ModeEncoder[] hagelTempArr = {new AsciiModeEncoder(), new C40ModeEncoder(), new TextModeEncoder(), new X12ModeEncoder(), new EdifactModeEncoder(), new Base256ModeEncoder()};
            EncodingState state = new EncodingState(str);
            state.shapeHint = shape;
            state.minSize = minSize;
            state.maxSize = maxSize;
            if (!str.startsWith("") || !str.endsWith("")) {
                if (str.startsWith("") && str.endsWith("")) {
                    state.codewords.append((char) 237);
                    state.skipAtEnd = 2;
                    state.pos += 7;
                }
            } else {
                state.codewords.append((char) 236);
                state.skipAtEnd = 2;
                state.pos += 7;
            }
            int encodingMode = 0;
            while (true) {
                boolean hasMore = true;
                // Encoding stops once pos reaches the message length minus skipAtEnd, so the
                // trailing characters counted in skipAtEnd are never passed to an encoder.
                if (state.pos >= state.message.length() - state.skipAtEnd) {
                    hasMore = false;
                }
                if (!hasMore) {
                    break;
                }
                hagelTempArr[encodingMode].process(state);
                // An encoder requests a mode change by setting nextMode. It is reset to -1 before
                // the switch so the same request is not acted on again on the next pass.
                if (state.nextMode >= 0) {
                    int nextMode = state.nextMode;
                    state.nextMode = -1;
                    encodingMode = nextMode;
                }
            }
            // codewordCount is taken before the symbol lookup, and capacity is the data capacity
            // of the symbol chosen for that count.
            int codewordCount = state.codewords.length();
            state.updateSymbolInfo(state.codewords.length());
            int capacity = state.symbolInfo.dataCapacity;
            // If the last active mode is C40, Text or X12 (indexes 1 to 3) and there is room,
            // codeword 254 is appended before padding. ASCII, EDIFACT and Base256 end without it.
            if (codewordCount < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                state.codewords.append((char) 254);
            }
            StringBuilder codewords = state.codewords;
            // The first pad codeword is always 129; the ones after it are scrambled by their
            // position.
            if (codewords.length() < capacity) {
                codewords.append((char) 129);
            }
            // Fill the remaining capacity with pad codewords
            while (codewords.length() < capacity) {
                // For the new codeword's 1-based position p, the value is ((p × 149) mod 253) + 1
                // + 129, reduced by 254 when above 254. With 5 codewords present, p = 6: 894 mod
                // 253 = 135, and 135 + 1 + 129 = 265, which wraps to 11.
                int padValue = (((codewords.length() + 1) * 149) % 253) + 1 + 129;
                if (padValue > 254) {
                    padValue -= 254;
                }
                codewords.append((char) padValue);
            }
            // The symbol is looked up again from the final padded length with the same hints. Its
            // region counts and sizes fix the placement matrix at regions across × region width
            // columns by regions down × region height rows.
            SymbolLayout symbol = SymbolLayout.lookup(state.codewords.toString().length(), shape, minSize, maxSize);
            java.lang.String fullCodewords = ErrorCorrector.addErrorCorrection(state.codewords.toString(), symbol);
            ModulePlacement placement = new ModulePlacement(fullCodewords, symbol.horizontalRegions() * symbol.regionWidth,
                    symbol.verticalRegions() * symbol.regionHeight);
            // pos is the index of the next codeword to place. The walk begins at row 4, column 0
            // and alternates upward and downward diagonal sweeps.
            int pos = 0;
            int row = 4;
            int col = 0;
            while (true) {
                // Corner cases of the module placement
                if (row == placement.numRows && col == 0) {
                    placement.placeModule(placement.numRows - 1, 0, pos, 1);
                    placement.placeModule(placement.numRows - 1, 1, pos, 2);
                    placement.placeModule(placement.numRows - 1, 2, pos, 3);
                    placement.placeModule(0, placement.numCols - 2, pos, 4);
                    placement.placeModule(0, placement.numCols - 1, pos, 5);
                    placement.placeModule(1, placement.numCols - 1, pos, 6);
                    placement.placeModule(2, placement.numCols - 1, pos, 7);
                    placement.placeModule(3, placement.numCols - 1, pos, 8);
                    pos++;
                }
                if (row == placement.numRows - 2 && col == 0 && placement.numCols % 4 != 0) {
                    placement.placeModule(placement.numRows - 3, 0, pos, 1);
                    placement.placeModule(placement.numRows - 2, 0, pos, 2);
                    placement.placeModule(placement.numRows - 1, 0, pos, 3);
                    placement.placeModule(0, placement.numCols - 4, pos, 4);
                    placement.placeModule(0, placement.numCols - 3, pos, 5);
                    placement.placeModule(0, placement.numCols - 2, pos, 6);
                    placement.placeModule(0, placement.numCols - 1, pos, 7);
                    placement.placeModule(1, placement.numCols - 1, pos, 8);
                    pos++;
                }
                if (row == placement.numRows - 2 && col == 0 && placement.numCols % 8 == 4) {
                    placement.placeModule(placement.numRows - 3, 0, pos, 1);
                    placement.placeModule(placement.numRows - 2, 0, pos, 2);
                    placement.placeModule(placement.numRows - 1, 0, pos, 3);
                    placement.placeModule(0, placement.numCols - 2, pos, 4);
                    placement.placeModule(0, placement.numCols - 1, pos, 5);
                    placement.placeModule(1, placement.numCols - 1, pos, 6);
                    placement.placeModule(2, placement.numCols - 1, pos, 7);
                    placement.placeModule(3, placement.numCols - 1, pos, 8);
                    pos++;
                }
                if (row == placement.numRows + 4 && col == 2 && placement.numCols % 8 == 0) {
                    placement.placeModule(placement.numRows - 1, 0, pos, 1);
                    placement.placeModule(placement.numRows - 1, placement.numCols - 1, pos, 2);
                    placement.placeModule(0, placement.numCols - 3, pos, 3);
                    placement.placeModule(0, placement.numCols - 2, pos, 4);
                    placement.placeModule(0, placement.numCols - 1, pos, 5);
                    placement.placeModule(1, placement.numCols - 3, pos, 6);
                    placement.placeModule(1, placement.numCols - 2, pos, 7);
                    placement.placeModule(1, placement.numCols - 1, pos, 8);
                    pos++;
                }
                // Sweep upward diagonally
                do {
                    // A cell is filled only if it lies inside the matrix and its module is still
                    // negative, meaning nothing has been placed there. Out-of-range steps are
                    // skipped, but the sweep continues.
                    if (row < placement.numRows && col >= 0 && placement.modules[(placement.numCols * row) + col] < 0) {
                        placement.placeCodeword(row, col, pos);
                        pos++;
                    }
                    row -= 2;
                    col += 2;
                } while (row >= 0 && col < placement.numCols);
                // Moving one row down and three columns right sets up the sweep in the opposite
                // direction. After the downward sweep, three rows down and one column right does
                // the same.
                row++;
                col += 3;
                int numRows;
                // Sweep downward diagonally
                do {
                    if (row >= 0 && col < placement.numCols && placement.modules[(placement.numCols * row) + col] < 0) {
                        placement.placeCodeword(row, col, pos);
                        pos++;
                    }
                    row += 2;
                    col -= 2;
                    numRows = placement.numRows;
                } while (row < numRows && col >= 0);
                row += 3;
                col++;
                // The walk ends only when a sweep leaves both the last row and the last column;
                // otherwise the corner checks and sweeps repeat.
                if (row >= numRows) {
                    int numCols = placement.numCols;
                    if (col >= numCols) {
                        // If the bottom-right module is still unplaced, it and the module
                        // diagonally above-left of it are set dark as a fixed fill.
                        if (placement.modules[((numRows - 1) * placement.numCols) + (numCols - 1)] < 0) {
                            placement.modules[((placement.numRows - 1) * placement.numCols) + (placement.numCols - 1)] = 1;
                            placement.modules[((placement.numRows - 2) * placement.numCols) + (placement.numCols - 2)] = 1;
                        }
                        int dataWidth = symbol.horizontalRegions() * symbol.regionWidth;
                        int dataHeight = symbol.verticalRegions() * symbol.regionHeight;
                        // Each region adds two rows and two columns of border, so a single 8 × 8
                        // data region gives a 10 × 10 grid.
                        ByteGrid grid = new ByteGrid(dataWidth + (symbol.horizontalRegions() * 2), dataHeight + (symbol.verticalRegions() * 2));
                        int dataRow = 0;
                        int gridRow = 0;
                        while (dataRow < dataHeight) {
                            // Before each region's first data row, a border row alternating dark
                            // and light (starting dark) is written across the full grid width.
                            if (dataRow % symbol.regionHeight == 0) {
                                int borderCol = 0;
                                for (int i = 0; i < dataWidth + (symbol.horizontalRegions() * 2); i++) {
                                    grid.cells[gridRow][borderCol] = (byte) (i % 2 == 0 ? 1 : 0);
                                    borderCol++;
                                }
                                gridRow++;
                            }
                            int gridCol = 0;
                            for (int dataCol = 0; dataCol < dataWidth; dataCol++) {
                                // Each region row starts with a solid dark cell and copies the
                                // modules, where only value 1 counts as dark. It ends with a cell
                                // that is dark on even data rows, which gives the region an
                                // alternating right border.
                                if (dataCol % symbol.regionWidth == 0) {
                                    grid.cells[gridRow][gridCol] = 1;
                                    gridCol++;
                                }
                                grid.cells[gridRow][gridCol] = (byte) (placement.modules[(placement.numCols * dataRow) + dataCol] == 1 ? 1 : 0);
                                gridCol++;
                                if (dataCol % symbol.regionWidth == symbol.regionWidth - 1) {
                                    grid.cells[gridRow][gridCol] = (byte) (dataRow % 2 == 0 ? 1 : 0);
                                    gridCol++;
                                }
                            }
                            gridRow++;
                            // After a region's last data row a solid dark border row is written,
                            // so gridRow advances by regionHeight + 2 per region.
                            if (dataRow % symbol.regionHeight == symbol.regionHeight - 1) {
                                int borderCol = 0;
                                for (int i = 0; i < dataWidth + (symbol.horizontalRegions() * 2); i++) {
                                    grid.cells[gridRow][borderCol] = 1;
                                    borderCol++;
                                }
                                gridRow++;
                            }
                            dataRow++;
                        }
                        int gridWidth = grid.width;
                        int gridHeight = grid.height;
                        // Example: a 12 × 12 grid requested at 100 × 50 gives multiple = min(100 /
                        // 12, 50 / 12) = min(8, 4) = 4. The left padding is (100 − 48) / 2 = 26
                        // and the top padding is (50 − 48) / 2 = 1.
                        int outputWidth = Math.max(width, gridWidth);
                        int outputHeight = Math.max(height, gridHeight);
                        int multiple = Math.min(outputWidth / gridWidth, outputHeight / gridHeight);
                        int leftPadding = (outputWidth - (gridWidth * multiple)) / 2;
                        int topPadding = (outputHeight - (multiple * gridHeight)) / 2;
                        BitGrid dataMatrixMatrix;
                        // If either requested dimension is below the grid size, that ratio is 1,
                        // so multiple is 1. The output is then exactly the grid size with no
                        // padding, even if the other dimension was larger.
                        if (height < gridHeight || width < gridWidth) {
                            leftPadding = 0;
                            topPadding = 0;
                            dataMatrixMatrix = new BitGrid(gridWidth, gridHeight);
                        } else {
                            dataMatrixMatrix = new BitGrid(width, height);
                        }
                        // All bits are cleared first, so only dark grid cells end up set.
                        int size = dataMatrixMatrix.bits.length;
                        for (int i = 0; i < size; i++) {
                            dataMatrixMatrix.bits[i] = 0;
                        }
                        int outputY = topPadding;
                        int inputY = 0;
                        while (inputY < gridHeight) {
                            int outputX = leftPadding;
                            int inputX = 0;
                            while (inputX < gridWidth) {
                                // Each dark cell fills a multiple × multiple block at its scaled
                                // position; light cells stay clear.
                                if (grid.cells[inputY][inputX] == 1) {
                                    dataMatrixMatrix.setRegion(outputX, outputY, multiple, multiple);
                                }
                                inputX++;
                                outputX += multiple;
                            }
                            inputY++;
                            outputY += multiple;
                        }
                        return dataMatrixMatrix;
                    }
                }
            }
        }
    }
}
