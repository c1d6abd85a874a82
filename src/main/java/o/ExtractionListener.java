/*
 * Exposes the current asset pack handle and receives the extraction service to attach.
 */
package o;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

public interface ExtractionListener {
    AssetPackHandle current();
    void attachService(AssetPackExtractionService extractionService);
}
