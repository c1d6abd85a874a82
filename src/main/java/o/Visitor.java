/*
 * Visitor with one visit overload per element type, each returning a result of type E.
 */
package o;

interface Visitor<E> {
    E visit(OCRException start);

    E visit(PhoneDevException start);

    E visit(ScannerHwDevException start);

    E visit(Node start);

    E visit(ICardAT24Cxx start);

    E visit(ExpressionNode start);
}
