/*
 * Shows the offline maps whose stored download state is above 0, grouped under province headers in
 * a RecyclerView. When the activity is created, it first marks each city the OfflineMapManager
 * reports as downloaded with state 2 in the content provider. It then starts a CursorLoader on
 * that provider and attaches an adapter built on the shared mapList. Each finished load copies the
 * cursor rows into beans, regroups them by the two-digit adcode prefix and refreshes the adapter
 * in place. Tapping a row opens a delete confirmation whose callback removes the map and resets
 * its state to 0, which drops it from the query.
 */
package com.caldalor.riding.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.caldalor.riding.R;
import com.caldalor.riding.adapter.DividerItemDecoration;
import com.caldalor.riding.adapter.DownloadListAdapter;
import com.caldalor.riding.adapter.OnDownloadListClickListener;
import com.caldalor.riding.bean.DownloadMapBean;
import com.caldalor.riding.provider.downloadmap.DownloadMapContract;
import com.caldalor.riding.provider.downloadmap.DownloadMapCursor;
import com.caldalor.riding.provider.downloadmap.DownloadMapQuery;
import com.caldalor.riding.provider.downloadmap.DownloadStateUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已下载离线地图列表
 */
public class DownloadedMapFragment extends Fragment implements LoaderManager.LoaderCallbacks, OnDownloadListClickListener
{

    private RecyclerView recyclerView;

    /**
     * The adapter is built with this same list instance, so it is cleared and refilled in place
     * rather than reassigned. It holds province header beans interleaved with city beans.
     */
    private List<DownloadMapBean> mapList = new ArrayList<>();

    private DownloadListAdapter adapter;

    /**
     * Package-private so MapDeleteListener can remove maps through it. It is created in
     * onActivityCreated, so it is null before then.
     */
    OfflineMapManager offlineMapManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_offline_map_downloaded, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        return view;
    }

    /**
     * Maps an adcode string to a display name in two steps: the first two characters select an
     * intermediate index, and that index selects the name. For example, "110105" has prefix "11",
     * which gives index 27 and then "北京". The exact value "1" returns "全国概要图" at once, and prefix
     * "00" reaches the same name through index 33. Any unlisted prefix gives index -1 and an empty
     * string, so such items group under a header with an empty name. A value shorter than two
     * characters, other than "1", makes substring throw.
     */
    private String getProvinceName(String adcode) {

        int provinceId;
        String provinceName = "";

        if ("1".equals(adcode)) {

            return "全国概要图";

        } else {

            String pro = adcode.substring(0, 2);

            switch (pro) {
                case "00":
                    provinceId = 33;
                    break;
                case "11":
                    provinceId = 27;
                    break;
                case "12":
                    provinceId = 29;
                    break;
                case "13":
                    provinceId = 7;
                    break;
                case "14":
                    provinceId = 20;
                    break;
                case "15":
                    provinceId = 16;
                    break;
                case "21":
                    provinceId = 15;
                    break;
                case "22":
                    provinceId = 12;
                    break;
                case "23":
                    provinceId = 9;
                    break;
                case "31":
                    provinceId = 28;
                    break;
                case "32":
                    provinceId = 13;
                    break;
                case "33":
                    provinceId = 26;
                    break;
                case "34":
                    provinceId = 0;
                    break;
                case "35":
                    provinceId = 1;
                    break;
                case "36":
                    provinceId = 14;
                    break;
                case "37":
                    provinceId = 19;
                    break;
                case "41":
                    provinceId = 8;
                    break;
                case "42":
                    provinceId = 10;
                    break;
                case "43":
                    provinceId = 11;
                    break;
                case "44":
                    provinceId = 3;
                    break;
                case "45":
                    provinceId = 4;
                    break;
                case "46":
                    provinceId = 6;
                    break;
                case "50":
                    provinceId = 30;
                    break;
                case "51":
                    provinceId = 22;
                    break;
                case "52":
                    provinceId = 5;
                    break;
                case "53":
                    provinceId = 25;
                    break;
                case "54":
                    provinceId = 23;
                    break;
                case "61":
                    provinceId = 21;
                    break;
                case "62":
                    provinceId = 2;
                    break;
                case "63":
                    provinceId = 18;
                    break;
                case "64":
                    provinceId = 17;
                    break;
                case "65":
                    provinceId = 24;
                    break;
                case "81":
                    provinceId = 31;
                    break;
                case "82":
                    provinceId = 32;
                    break;
                default:
                    provinceId = -1;
            }

            switch (provinceId) {
                case 0:
                    provinceName = "安徽省";
                    break;
                case 1:
                    provinceName = "福建省";
                    break;
                case 2:
                    provinceName = "甘肃省";
                    break;
                case 3:
                    provinceName = "广东省";
                    break;
                case 4:
                    provinceName = "广西";
                    break;
                case 5:
                    provinceName = "贵州省";
                    break;
                case 6:
                    provinceName = "海南省";
                    break;
                case 7:
                    provinceName = "河北省";
                    break;
                case 8:
                    provinceName = "河南省";
                    break;
                case 9:
                    provinceName = "黑龙江";
                    break;
                case 10:
                    provinceName = "湖北省";
                    break;
                case 11:
                    provinceName = "湖南省";
                    break;
                case 12:
                    provinceName = "吉林省";
                    break;
                case 13:
                    provinceName = "江苏省";
                    break;
                case 14:
                    provinceName = "江西省";
                    break;
                case 15:
                    provinceName = "辽宁省";
                    break;
                case 16:
                    provinceName = "内蒙古";
                    break;
                case 17:
                    provinceName = "宁夏";
                    break;
                case 18:
                    provinceName = "青海省";
                    break;
                case 19:
                    provinceName = "山东省";
                    break;
                case 20:
                    provinceName = "山西省";
                    break;
                case 21:
                    provinceName = "陕西省";
                    break;
                case 22:
                    provinceName = "四川省";
                    break;
                case 23:
                    provinceName = "西藏";
                    break;
                case 24:
                    provinceName = "新疆";
                    break;
                case 25:
                    provinceName = "云南省";
                    break;
                case 26:
                    provinceName = "浙江省";
                    break;
                case 27:
                    provinceName = "北京";
                    break;
                case 28:
                    provinceName = "上海";
                    break;
                case 29:
                    provinceName = "天津";
                    break;
                case 30:
                    provinceName = "重庆";
                    break;
                case 31:
                    provinceName = "香港";
                    break;
                case 32:
                    provinceName = "澳门";
                    break;
                case 33:
                    provinceName = "全国概要图";
                    break;
                default:
                    provinceName = "";
            }
        }

        return provinceName;
    }

    /**
     * Flattens the items into a header-then-children list for the adapter. itemType 0 marks a
     * province header and itemType 1 marks a city row. For example, two Beijing cities and one
     * Shanghai city give five rows.
     */
    private List<DownloadMapBean> groupByProvince(List<DownloadMapBean> source) {

        List<DownloadMapBean> result = new ArrayList<>();

        // Keyed by province name, so every item whose prefix resolves to the same name shares one
        // group. A HashMap has no defined iteration order, so header order in the result need not
        // follow cursor order, while items within a group keep their source order.
        Map<String, List<DownloadMapBean>> groupedMapList = new HashMap<>();

        for (DownloadMapBean mapBean : source) {

            String provinceName = getProvinceName(String.valueOf(mapBean.adcode));

            List<DownloadMapBean> group = groupedMapList.get(provinceName);

            if (group == null) {

                group = new ArrayList<>();
            }

            group.add(mapBean);

            // Putting an existing list back changes nothing; the put only matters for the first
            // item of a province.
            groupedMapList.put(provinceName, group);
        }

        //给result中添加Province头
        for (Map.Entry<String, List<DownloadMapBean>> group : groupedMapList.entrySet()) {

            DownloadMapBean province = new DownloadMapBean();
            province.name = group.getKey();
            province.itemType = 0;
            result.add(province);

            for (DownloadMapBean item : group.getValue()) {

                // Each child is a fresh bean carrying only name, size, progress and status.
                // Adcode, code, type and url are not copied, so a clicked row offers only these
                // fields, and MapDeleteListener works by name.
                DownloadMapBean child = new DownloadMapBean();
                child.name = item.name;
                child.itemType = 1;
                child.size = item.size;
                child.progress = item.progress;
                child.status = item.status;
                result.add(child);
            }
        }

        return result;

    }

    /**
     * Rebuilds mapList from the full cursor on every load; the loader argument is not read.
     */
    public void updateMapList(android.support.v4.content.Loader<Cursor> loader, Cursor source)
    {
        // The cursor is read from before its first row, also when the loader hands the same
        // cursor on again.
        DownloadMapCursor mapCursor = new DownloadMapCursor(source);
        mapCursor.moveToPosition(-1);
        mapList.clear();
        List<DownloadMapBean> children = new ArrayList<>();
        while (mapCursor.moveToNext())
        {
            DownloadMapBean mapBean = new DownloadMapBean();
            mapBean.name = mapCursor.getName();
            mapBean.adcode = mapCursor.getAdcode();
            // code is filled from the same adcode column as adcode.
            mapBean.code = mapCursor.getAdcode();
            mapBean.size = mapCursor.getSize();
            mapBean.type = mapCursor.getType();
            mapBean.url = mapCursor.getUrl();
            mapBean.status = mapCursor.getDownloadState();
            mapBean.progress = mapCursor.getProgress();
            children.add(mapBean);
        }

        // Grouping runs after the loop because each header depends on all rows having been read.
        mapList.addAll(groupByProvince(children));

        // A full data-set refresh, since regrouping can reorder and re-head every row.
        adapter.notifyDataSetChanged();
    }


    @Override
    public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // Only rows with download_state above 0 are returned, newest _id first. A row reset to 0
        // by MapDeleteListener drops out on the next load. The null projection requests all
        // columns.
        return new android.support.v4.content.CursorLoader(getActivity(), DownloadMapContract.CONTENT_URI, null, " download_state>0 ", null, "_id desc");
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader loader, Object data)
    {
        // The raw LoaderCallbacks signature hands over an Object, so the cursor is cast here.
        updateMapList(loader, (Cursor) data);
    }

    /**
     * Nothing to release: updateMapList copies the rows into beans, so mapList keeps no reference
     * to the cursor.
     */
    @Override
    public void onLoaderReset(android.support.v4.content.Loader loader)
    {

    }

    /**
     * Each tap asks for confirmation first; only confirming runs MapDeleteListener.onConfirm,
     * which acts on this row's name.
     */
    @Override
    public void onDownloadItemClick(DownloadMapBean downloadMapBean)
    {
        DeleteConfirmDialog dialog = DeleteConfirmDialog.newInstance();
        dialog.show(this.getChildFragmentManager(), "deleteMapDilog");
        dialog.setDeleteCallback(new MapDeleteListener(this, downloadMapBean));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        offlineMapManager = new OfflineMapManager(getActivity(), null);
        // Brings the provider in line with the downloads the OfflineMapManager already holds
        // before the loader starts, so those rows carry state 2 when queried.
        for (OfflineMapCity offlineMapCity : offlineMapManager.getDownloadOfflineMapCityList())
        {
            // The city adcode is parsed to an int to match byAdcodes; a non-numeric adcode throws
            // NumberFormatException here.
            int cityCode = Integer.valueOf(offlineMapCity.getAdcode());
            DownloadStateUpdater stateUpdater = new DownloadStateUpdater();
            stateUpdater.setState(2);
            stateUpdater.update(getActivity().getContentResolver(), new DownloadMapQuery().byAdcodes(new int[]{cityCode}));
        }
        // Loader id 2 identifies this query within this fragment's LoaderManager, and this
        // fragment receives its callbacks.
        getLoaderManager().initLoader(2, null, this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets mapList itself and this fragment as its click listener, which is why
        // updateMapList changes that list in place.
        adapter = new DownloadListAdapter(mapList, this);
        recyclerView.setAdapter(adapter);
    }

}
