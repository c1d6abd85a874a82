/*
 * Supplies Glide a factory whose build returns a fresh default RequestOptions on each call.
 */
package o;

final class IdCardProvider implements com.bumptech.glide.Glide.RequestOptionsFactory {
    @Override
    public final com.bumptech.glide.request.RequestOptions build() {
        return new com.bumptech.glide.request.RequestOptions();
    }
}
