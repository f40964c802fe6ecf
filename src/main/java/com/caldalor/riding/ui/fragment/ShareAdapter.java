/*
 * Feeds ShareItem entries into the share dialog's grid, one cell per item, showing its label with
 * its icon drawn above the text. Cells are recycled through a ShareItemViewHolder stored in each
 * view's tag. getItem returns the ShareItem itself, so click listeners can read its type.
 */
package com.caldalor.riding.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldalor.riding.R;

import java.util.List;

/**
 * 实现分享的GridView的适配器
 */
public class ShareAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<ShareItem> items;

    public ShareAdapter(Context context, List<ShareItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public ShareItem getShareItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getShareItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; the adapter has no other key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareItemViewHolder holder;

        // A new cell is inflated and tagged only when there is no view to recycle. Recycled cells
        // reuse the stored holder and skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_grid_item, parent, false);
            holder = new ShareItemViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.share_grid_item_title);

            convertView.setTag(holder);
        } else {
            holder = (ShareItemViewHolder) convertView.getTag();
        }

        ShareItem item = getShareItem(position);
        holder.titleView.setText(item.label);
        // The arguments are left, top, right and bottom, so the icon sits above the label.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0);

        return convertView;
    }
}
