/*
 * Feeds the server's area list to a spinner, one row per area, each row showing the area name.
 */
package com.obrivex.eptw.ui.hse_observations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrivex.eptw.R;
import com.obrivex.eptw.databinding.SimpleTextViewBinding;
import com.obrivex.eptw.model.new_workpermit.InitialInformation;

import java.util.List;

public class AreaAdapter extends BaseAdapter {

    private SimpleTextViewBinding binding;
    Context context;
    LayoutInflater inflter;
    private List<InitialInformation.Area> areaArrayList;

    //constructor
    public AreaAdapter(Context applicationContext, List<InitialInformation.Area> areaArrayList) {
        this.context = applicationContext;
        this.areaArrayList = areaArrayList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    public int getCount() {
        // The list must not be null. A reply with no body would fail here the first time the
        // spinner asks for its size.
        return areaArrayList.size();
    }

    public InitialInformation.Area getItem(int i) {
        return areaArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers find areas by position through getItem, as the area
        // spinner listener does.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is not reused. No parent is
        // given, so the layout's root parameters are not applied.
        view = inflter.inflate(R.layout.simple_text_view, null);
        TextView name = (TextView) view.findViewById(R.id.tv_auto_complete);
        name.setText(areaArrayList.get(i).getAreaName());
        return view;
    }
}
