package o;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** {@link AssetLoader} implementation which loads an asset as a {@link ParcelFileDescriptor}. */
public final class ParcelFdLoader extends AssetLoader {
  @Override
  protected final void close(Object data) throws IOException {
    ((ParcelFileDescriptor) data).close();
  }

  public ParcelFdLoader(AssetManager assets, java.lang.String fileName) {
    super(assets, fileName);
  }

  @Override
  public final Class<ParcelFileDescriptor> getType() {
    return ParcelFileDescriptor.class;
  }

  @Override
  protected final Object open(AssetManager assets, java.lang.String fileName)
      throws IOException {
    return assets.openFd(fileName).getParcelFileDescriptor();
  }
}
