/*
 * Lists offline map downloads read from a content provider and opens a download dialog for a
 * tapped map. onViewCreated finds the RecyclerView, then onActivityCreated reads every row through
 * DownloadMapQuery into DownloadMapBean objects and installs an adapter that reports taps back to
 * onMapSelected.
 */
package com.caldalor.riding.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldalor.riding.R;
import com.caldalor.riding.adapter.DownloadMapAdapter;
import com.caldalor.riding.adapter.DownloadMapListener;
import com.caldalor.riding.bean.DownloadMapBean;
import com.caldalor.riding.provider.downloadmap.DownloadMapCursor;
import com.caldalor.riding.provider.downloadmap.DownloadMapQuery;

import java.util.ArrayList;
import java.util.List;

public class DownloadMapListFragment extends Fragment implements DownloadMapListener {
    /**
     * Assigned in onViewCreated, which runs before onActivityCreated uses it.
     */
    private RecyclerView recyclerView;

    @Override
    public void onMapSelected(DownloadMapBean map) {
        // The child fragment manager ties the dialog to this fragment; "downloadDialog" is its
        // tag.
        DownloadDialogFragment.newInstance(map).show(getChildFragmentManager(), "downloadDialog");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        DownloadMapQuery query = new DownloadMapQuery();
        // Reading starts at the first row, and no limit is set here.
        query.setOffset(0);
        DownloadMapCursor cursor = query.query(getActivity().getContentResolver());
        List<DownloadMapBean> maps = new ArrayList<>();
        // One bean per row, copied column by column; progress and status are a snapshot taken now,
        // so the list does not follow later download changes by itself.
        while (cursor.moveToNext()) {
            DownloadMapBean downloadMapBean = new DownloadMapBean();
            downloadMapBean.id = cursor.getId();
            downloadMapBean.name = cursor.getName();
            downloadMapBean.url = cursor.getUrl();
            downloadMapBean.size = cursor.getSize();
            downloadMapBean.type = cursor.getType();
            downloadMapBean.progress = cursor.getProgress();
            downloadMapBean.status = cursor.getDownloadState();
            maps.add(downloadMapBean);
        }
        // Closed once every row is copied, before the adapter is built, since the beans no longer
        // need the cursor. The query runs on the thread that calls this lifecycle method.
        cursor.close();
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(new DownloadMapAdapter(maps, this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_offline_map_all, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    }
}
