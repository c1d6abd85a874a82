/*
 * Builds a sale screen whose order has points, a total and a points rule, and answers the confirm
 * dialog through PointsRuleConfirmCallback. It then checks the order lines, the remaining points
 * and the priority the callback leaves on the rule.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import o.PromotionRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Club points as payment: the sale screen's confirm dialog turns points into an item of the order. */
@RunWith(RobolectricTestRunner.class)
public class ClubPointsTest {

    private static SaleScreen screen(int points, double total) {
        SaleScreen screen = new SaleScreen();
        screen.order.availablePoints = points;
        screen.order.totalAmount = total;
        screen.order.discountAmount = 0.0d;
        PromotionRule rule = new PromotionRule();
        rule.mId = "r1";
        rule.mRuleCode = "PTS";
        rule.mRuleName = "Club points";
        // Each point is worth 0.5 of the total under this rule.
        rule.mActionStop = 0.5d;
        screen.order.pointsSaleRule = rule;
        return screen;
    }

    @Test
    public void pointsWorthMoreThanTheOpenAmountAreCappedBelowIt() {
        // 100 points at 0.5 are worth 50, more than the 20 open: 38 points (19) are used.
        SaleScreen screen = screen(100, 20.0d);
        new PointsRuleConfirmCallback(screen).onResult(0);

        assertEquals(1, screen.order.lines.size());
        assertEquals(19.0d, screen.order.lines.get(0).price, 0.001d);
        // 100 points less the 38 used leave 62; an accepted answer leaves priority 99, a declined
        // one 98.
        assertEquals(62, screen.order.remainingPoints);
        assertEquals(99, screen.order.pointsSaleRule.mRulePriority);
    }

    @Test
    public void declinedPointsAddNothing() {
        SaleScreen screen = screen(10, 20.0d);
        // Answer 1 declines the points.
        new PointsRuleConfirmCallback(screen).onResult(1);

        assertTrue(screen.order.lines.isEmpty());
        assertEquals(98, screen.order.pointsSaleRule.mRulePriority);
    }
}
