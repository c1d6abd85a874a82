/*
 * Handles the reply to the club points dialog of a sale screen. On button 0 it works out how many
 * available points to spend at the rule's rate per point, caps them against the amount still open,
 * adds an order line for that value and stores the points left over. Either way it writes a marker
 * into the rule's priority field.
 */
package app;
import o.MessageDialog;

import android.graphics.ImageFormat;

public final class PointsRuleConfirmCallback implements MessageDialog.Callback {
    private SaleScreen screen;

    @Override // app.MessageDialog.Callback
    public final void onResult(int button) {
        SaleScreen saleScreen = this.screen;
        if (button == 0) {
            // Starts by assuming every available point is spent.
            int points = saleScreen.order.availablePoints;
            Tracer.trace(true, SaleOrder.decode(new char[0], -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
            Double amount = Double.valueOf(saleScreen.order.pointsSaleRule.mActionStop.doubleValue() * points);
            // Cap the points so that their value stays below the amount still open
            if (amount.doubleValue() > saleScreen.order.totalAmount.doubleValue() - saleScreen.order.discountAmount.doubleValue()) {
                // Example: 500 points at rate 0.5 are worth 250; with a total of 100 and a
                // discount of 10 the open amount is 90, so the limit is 89, points become floor(89
                // / 0.5) = 178 and the amount is 89.0.
                double limit = (saleScreen.order.totalAmount.doubleValue() - saleScreen.order.discountAmount.doubleValue()) - 1.0d;
                Tracer.trace(true, SaleOrder.decode(new char[0], -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
                points = (int) Math.floor(limit / saleScreen.order.pointsSaleRule.mActionStop.doubleValue());
                Tracer.trace(true, SaleOrder.decode(new char[0], -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
                amount = Double.valueOf(points * saleScreen.order.pointsSaleRule.mActionStop.doubleValue());
            }
            Tracer.trace(true, SaleOrder.decode(new char[0], -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
            Tracer.trace(true, SaleOrder.decode(new char[0], -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
            Tracer.trace(true, SaleOrder.decode(new char[0], -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
            // The line label joins the order's line prefix and the rule code with a space.
            saleScreen.order.addItem(saleScreen.order.pointsSaleRule.mId, saleScreen.order.linePrefix + " " + saleScreen.order.pointsSaleRule.mRuleCode, saleScreen.order.pointsSaleRule.mRuleName, amount, 0, Double.valueOf(0.0d), Double.valueOf(-1.0d), null, null, null, 1);
            // Remaining points are counted from the full available balance, so points that were
            // capped off stay with the customer.
            saleScreen.order.remainingPoints = saleScreen.order.availablePoints - points;
            Tracer.trace(true, SaleOrder.decode(new char[0], -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
            saleScreen.order.pointsSaleRule.mRulePriority = 99;
            return;
        }
        Tracer.trace(true, SaleOrder.decode(new char[0], -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
        saleScreen.order.pointsSaleRule.mRulePriority = 98;
    }

    public PointsRuleConfirmCallback(SaleScreen saleScreen) {
        this.screen = saleScreen;
    }
}
