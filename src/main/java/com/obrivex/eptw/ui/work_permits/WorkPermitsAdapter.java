/*
 * RecyclerView adapter that shows a list of WorkPermit rows and reports taps through two callback
 * interfaces. Each row shows bold labels with the permit's fields, and its from and to dates are
 * converted from ISO 8601 and reformatted. Tapping a row calls OnItemClickListener. A PDF icon is
 * shown and wired to OnPdfClickListener only when the calledFrom tag names an opened or in-review
 * listing. The list can be swapped at any time through setListingResponseList.
 */
package com.obrivex.eptw.ui.work_permits;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WorkPermitsAdapter extends RecyclerView.Adapter<WorkPermitsAdapter.WorkPermitViewHolder> {

    private final LayoutInflater mInflater;
    private List<WorkPermit> mItemsNameList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnPdfClickListener onPdfClickListener;
    Context mContext;

    private String calledFrom;

    /**
     * Leaves calledFrom and the PDF listener null; with a null calledFrom, bind always hides the
     * PDF icon.
     */
    public WorkPermitsAdapter(Context context, List<WorkPermit> itemsList, OnItemClickListener onClickListener)  {
        mInflater = LayoutInflater.from(context);
        mItemsNameList = itemsList;
        mContext = context;
        this.mOnItemClickListener = onClickListener;
        this.calledFrom = null;
    }

    public WorkPermitsAdapter(Context context, List<WorkPermit> itemsList, OnItemClickListener onClickListener, String calledFrom, OnPdfClickListener onPdfClickListener)  {
        mInflater = LayoutInflater.from(context);
        mItemsNameList = itemsList;
        mContext = context;
        this.mOnItemClickListener = onClickListener;
        this.calledFrom = calledFrom;
        this.onPdfClickListener = onPdfClickListener;
    }

    /**
     * Stores the caller's list itself rather than a copy, then rebinds every row.
     */
    public void setListingResponseList(List<WorkPermit> departmentwiseCountsList) {
        mItemsNameList = departmentwiseCountsList;
        notifyDataSetChanged();
    }

    @Override
    public WorkPermitsAdapter.WorkPermitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mitemview = mInflater.inflate(R.layout.single_item_workpermit, parent, false);
        return new WorkPermitViewHolder(mitemview);
    }

    @Override
    public void onBindViewHolder(WorkPermitsAdapter.WorkPermitViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so no rows are bound in that case.
        if (mItemsNameList != null) {
            WorkPermit tree = mItemsNameList.get(position);
            holder.bind(tree, mOnItemClickListener);
        }
    }

    private void setItemNameList(List<WorkPermit> itemNameList) {
        mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList == null ? 0 : mItemsNameList.size();
    }

    /**
     * Inner class, so bind reads the enclosing adapter's calledFrom, mContext and
     * onPdfClickListener.
     */
    class WorkPermitViewHolder extends RecyclerView.ViewHolder {
        private TextView ptwNo, issuerName, authorizerName, areaName, fromDateTime, toDateTime, workType, status;
        TextView showPdf;

        public WorkPermitViewHolder(View itemView) {
            super(itemView);
            ptwNo = itemView.findViewById(R.id.txt_ptw_no);
            issuerName = itemView.findViewById(R.id.txt_issuer);
            authorizerName = itemView.findViewById(R.id.txt_authorizer);
            areaName = itemView.findViewById(R.id.txt_area_name);
            fromDateTime = itemView.findViewById(R.id.txt_from_date_time);
            toDateTime = itemView.findViewById(R.id.txt_to_date_time);
            status = itemView.findViewById(R.id.txt_status);
            showPdf = itemView.findViewById(R.id.img_show_webView);
            workType = itemView.findViewById(R.id.txt_work_type);
        }

        public void bind(final WorkPermit workPermit, final OnItemClickListener listener) {
            System.out.println(workPermit.getAreaQrCode());
            // Field values are concatenated into the HTML as they are; a null getter result shows
            // as the text "null".
            ptwNo.setText(Html.fromHtml("<b>PTW No.: </b>" + workPermit.getSeqId()));
            issuerName.setText(Html.fromHtml("<b>Issuer: </b>" +workPermit.getIssuerName()));
            authorizerName.setText(Html.fromHtml("<b>Authorizer: </b>" +workPermit.getAuthorizerName()));
            areaName.setText(Html.fromHtml("<b>Area: </b>" +workPermit.getAreaName()));
            status.setText(Html.fromHtml("<b>Status: </b>" +workPermit.getStatus()));
            workType.setText(Html.fromHtml("<b>WorkType: </b>" + workPermit.getWorkTypeName()));

            // Uses the default locale's formatter. The date parsing is done by the core UtilClass
            // helper, and its result is formatted as day-month-year with a 24-hour time.
            fromDateTime.setText(Html.fromHtml("<b>From: </b>" +new SimpleDateFormat("dd-MM-yyyy' 'HH:mm:ss").format(UtilClass.fromISO8601ToDateWithTime(workPermit.getFromDate()))));
            toDateTime.setText(Html.fromHtml("<b>To: </b>" +new SimpleDateFormat("dd-MM-yyyy' 'HH:mm:ss").format(UtilClass.fromISO8601ToDateWithTime(workPermit.getToDate()))));
            itemView.setOnClickListener(view -> listener.onItemClick(workPermit));
            System.out.println(mContext.getClass().getSimpleName());
            // The match ignores case. If calledFrom is non-null but contains neither word,
            // visibility is not changed here, so the icon keeps whatever the layout or an earlier
            // bind of this recycled holder set.
            if (calledFrom != null){
                // A PDF tap calls onPdfClickListener, which is set only by the five-argument
                // constructor.
                if (calledFrom.toLowerCase().contains("opened") || calledFrom.toLowerCase().contains("inreview")){
                    showPdf.setVisibility(View.VISIBLE);
                    showPdf.setOnClickListener(view -> {
                        onPdfClickListener.onShowPdfClick(workPermit);
                    });

                }
            } else {
                showPdf.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(WorkPermit workPermit);
    }

    public interface OnPdfClickListener {
        void onShowPdfClick(WorkPermit workPermit);
    }
}
