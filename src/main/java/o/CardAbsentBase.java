/*
 * Base for types that carry a Body, left null by the no-argument constructor, and expose
 * face-cover and per-position eye settings.
 */
package o;

public abstract class CardAbsentBase {
    public Body body;

    public CardAbsentBase() {
    }

    public CardAbsentBase(Body coAuthenticationBody) {
        body = coAuthenticationBody;
    }

    public final Body getBody() {
        return body;
    }

    public abstract FaceCoverSetting getFaceCover();

    public abstract CardAbsentBase withBody(Body coAuthenticationBody);

    public abstract EyeSetting withEye(int eyePosition, EyeSetting DisplayMode);
}
