/*
 * Backs a list of editable rows whose count is fixed when the adapter is built, pairing each row
 * index with one MeetingMinutePoints object that collects that row's typed text. Points are
 * created lazily as rows are bound. The list returned by getListMeetingMinutesPoints therefore
 * holds only rows bound so far, plus any points a caller adds to it. Each holder's watcher writes
 * edits straight into the point of the row it currently shows.
 */
package com.obrivex.eptw.ui.new_workpermit.meeting_minutes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.R;
import com.obrivex.eptw.model.new_workpermit.MeetingMinutePoints;

import java.util.ArrayList;
import java.util.List;

public class MeetingMinutesAdapter extends RecyclerView.Adapter<MeetingMinutesAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row count reported by getItemCount; it also sets the point list's initial capacity, but the
     * list itself starts empty.
     */
    private int data;
    private List<MeetingMinutePoints> listMeetingMinutesPoints;

    MeetingMinutesAdapter(Context context, int data){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        listMeetingMinutesPoints =  new ArrayList<>(data);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_item_meeting_minutes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // One point per row, made when the row is first bound; a re-bind keeps the row's point.
        while (listMeetingMinutesPoints.size() <= position)
            listMeetingMinutesPoints.add(new MeetingMinutePoints());
        // Because the padding runs up to the bound index, binding row 2 first on an empty list
        // creates three points, and this row gets the third.
        holder.binData(listMeetingMinutesPoints.get(position));
    }

    public List<MeetingMinutePoints> getListMeetingMinutesPoints(){
        return listMeetingMinutesPoints;
    }

    @Override
    public int getItemCount() {
        return data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private EditText editableTextView;
        private TextWatcher textWatcher;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            editableTextView = (EditText) itemView.findViewById(R.id.editTextMessage);
        }

        /**
         * The field shows the given point's text. Every text change copies the whole current field
         * text into the point, so it always holds the latest full text, not just the changed part.
         */
        public void binData(MeetingMinutePoints object){
            // A recycled holder still carries the previous row's watcher. Removing it before
            // setText keeps the new text from being written into the old row's point, and the new
            // watcher is added only after setText so loading the text doesn't write it back.
            if (textWatcher != null)
                editableTextView.removeTextChangedListener(textWatcher);
            editableTextView.setText(object.getPoints());
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    System.out.println(i + i1 + i2);
                    object.setPoints(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            editableTextView.addTextChangedListener(textWatcher);
        }
    }
}
