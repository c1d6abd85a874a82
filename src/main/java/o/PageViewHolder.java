package o;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A page of o.PageAdapter: its item view is the FrameLayout the page's fragment view goes in. */
public class PageViewHolder extends RecyclerView.ViewHolder {
    public PageViewHolder(FrameLayout container) {
        super(container);
    }
}
