package o;

final class IdCardProvider implements com.bumptech.glide.Glide.RemoteActionCompatParcelizer {
    @Override
    public final IdCard IconCompatParcelizer() {
        return new IdCard();
    }
}
