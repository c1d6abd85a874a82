/*
 * Adapts an array of image ids into fixed-size image cells for a list or grid view. The
 * constructor builds one storage base URL and reads the cell size from resources. getView then
 * loads each non-empty id from that URL with Glide, and blanks the cell for empty ids.
 */
package app;
import o.StringUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

final class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Its length is the item count; each position indexes into it directly.
     */
    private final java.lang.String[] imageIds;
    private final int imageWidth;
    private final int imageHeight;
    private final java.lang.String baseUrl;

    public ImageGridAdapter(Context context, java.lang.String[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        // Image names are appended to this storage base URL.
        StringBuilder sb = new StringBuilder();
        sb.append("https://storage.example/app-");
        // Each id later resolves to this prefix plus the id, with the instance id placed between
        // the fixed parts.
        sb.append(o.AppConfig.getInstanceId());
        sb.append("-images/");
        this.baseUrl = sb.toString();
        this.imageWidth = context.getResources().getDimensionPixelSize(2131165303);
        this.imageHeight = context.getResources().getDimensionPixelSize(2131165302);
    }

    @Override
    public final int getCount() {
        return this.imageIds.length;
    }

    @Override
    public final Object getItem(int i) {
        // No item objects or stable ids are exposed, so callers cannot rely on getItem or
        // getItemId.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView;
        // A recycled view keeps the layout, scale and background set here, so these are applied
        // only once.
        if (view == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(this.imageWidth, this.imageHeight));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            imageView.setBackgroundColor(-1);
        } else {
            imageView = (ImageView) view;
        }
        if (!StringUtil.isEmpty(this.imageIds[i])) {
            java.lang.String url = new StringBuilder().append(this.baseUrl).append(this.imageIds[i]).toString();
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                    .load(url)
                    .placeholder(2131230936)).error(2131230937)).into(imageView);
        } else {
            // Clearing cancels any pending load on a recycled view, so an earlier row's image
            // cannot arrive in this blank cell.
            Glide.with(this.context).clear(imageView);
            imageView.setImageDrawable(null);
        }
        return imageView;
    }
}
