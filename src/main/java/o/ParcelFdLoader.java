/*
 * Opens a named asset through AssetManager.openFd and hands back its ParcelFileDescriptor; the
 * Glide base fetcher calls loadResource to produce the data and close to release it, while
 * getDataClass tells it the type.
 */
package o;

import com.bumptech.glide.load.data.AssetPathFetcher;
import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** {@link AssetLoader} implementation which loads an asset as a {@link ParcelFileDescriptor}. */
public final class ParcelFdLoader extends AssetPathFetcher {
  /**
   * The cast means close must only receive values produced by loadResource.
   */
  @Override
  protected final void close(Object data) throws IOException {
    ((ParcelFileDescriptor) data).close();
  }

  public ParcelFdLoader(AssetManager assets, java.lang.String fileName) {
    super(assets, fileName);
  }

  @Override
  public final Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }

  @Override
  protected final Object loadResource(AssetManager assets, java.lang.String fileName)
      throws IOException {
    return assets.openFd(fileName).getParcelFileDescriptor();
  }
}
