/*
 * Holds a start/end index window tied to a RangeHolder and recomputes it by snapping a command's
 * left and right bounds to multiples of a factor.
 */
package o;

/**
 * 起止范围类
 */
public abstract class SplitRange {
    public int startIndex = 0;
    public int endIndex = 0;

    public RangeHolder holder;

    SplitRange() {

    }

    public SplitRange(RangeHolder holder) {
        startIndex = 0;
        endIndex = 0;

        this.holder = holder;
    }

    /**
     * 按调整因子对齐并调整起止范围
     *
     * @param cmd    提供左右边界与上限的对象
     * @param factor 调整因子
     */
    public void adjust(BitmapCommand cmd, int factor) {
        int xLeft = cmd.getLeft();
        int xRight = cmd.getRight();
        // With left 20, right 37, factor 10: left is aligned, so start is 20 - 10 = 10 and end is
        // min(30 + 10, limit) = 40; an unaligned left of 23 gives start 20. A zero factor throws
        // ArithmeticException.
        int confluenceLen = xLeft % factor == 0 ? factor : 0;

        startIndex = Math.max((xLeft / factor) * factor - confluenceLen, 0);
        endIndex = Math.min((xRight / factor) * factor + factor, (int) cmd.getLimit());
    }

}
