/*
 * Adapts a list of tags for a RecyclerView. Each row shows the tag's area, department,
 * classification colour, status and dates. For tags that are still open, a row also shows a live
 * countdown to a deadline equal to the creation time plus a threshold in days. Each holder owns at
 * most one CountDownTimer. Attaching a row rebinds it, which restarts the countdown, and detaching
 * cancels it. Row taps and delete taps are passed to the two listener interfaces.
 * setmItemsNameList swaps the whole list.
 */
package com.obrivex.tagging.ui.taglist.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.tagging.R;
import com.obrivex.tagging.model.tags.get_tags.TagsTable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeTagsAdapter extends RecyclerView.Adapter<HomeTagsAdapter.HomeTagsViewHolder> {

    /**
     * Used to inflate rows and to read drawables and colours.
     */
    private Context mContext;
    /**
     * Held by reference; getItemCount and every bind read this list directly.
     */
    private List<TagsTable> mTagsTableList;
    private ITagsClickListener mITagsClickListener;
    private DeleteTagClickListener deleteTagClickListener;

    public HomeTagsAdapter(Context context, List<TagsTable> tagsTableList, ITagsClickListener itemsClickListener, DeleteTagClickListener deleteTagClickListener) {
        this.mContext = context;
        this.mTagsTableList = tagsTableList;
        this.mITagsClickListener = itemsClickListener;
        this.deleteTagClickListener = deleteTagClickListener;
    }

    @Override
    public HomeTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_item_tags, parent, false);
        return new HomeTagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeTagsViewHolder holder, int position) {
        holder.bindData(mTagsTableList.get(position), mITagsClickListener);
    }

    /**
     * Rebinding on attach restarts the countdown that onViewDetachedFromWindow cancelled.
     * NO_POSITION means the holder no longer maps to a row in the data, so it is skipped.
     */
    @Override
    public void onViewAttachedToWindow(HomeTagsViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.bindData(mTagsTableList.get(position), mITagsClickListener);
        }
    }

    /**
     * Stops the per-second updates for rows that have left the screen.
     */
    @Override
    public void onViewDetachedFromWindow(HomeTagsViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.timer != null) {
            holder.timer.cancel();
        }
    }

    /**
     * Replaces the list and rebinds every row; the counts and positions used by the holders come
     * from the new list.
     */
    public void setmItemsNameList(List<TagsTable> mItemsNameList) {
        this.mTagsTableList = mItemsNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTagsTableList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a holder is
        // only ever reused for the same position. A search still rebinds a position with another
        // tag, so bindData first puts every line back to its layout visibility.
        return position;
    }

    class HomeTagsViewHolder extends RecyclerView.ViewHolder {

        /**
         * At most one timer per holder: starting a new one and binding a tag without a countdown
         * both cancel the previous timer.
         */
        private CountDownTimer timer;
        private TextView txtAreaName, txtDepartment, txtTagName, txtIssue, txt_classification, txt_employee,
                txt_rejection_reason, txt_tag_type, txtStatus, txt_tag_seq_id, txt_created_date, txt_closed_date,
                txt_created_by_id, txt_completed_by, txt_time_remaining;
        private ConstraintLayout departmentLayout;
        private AppCompatImageView img_tag, img_delete;

        HomeTagsViewHolder(View itemView) {
            super(itemView);

            txtAreaName = itemView.findViewById(R.id.txt_area_name);
            txtDepartment = itemView.findViewById(R.id.txt_department);
            txtTagName = itemView.findViewById(R.id.txt_tag_name);
            txtIssue = itemView.findViewById(R.id.txt_issue);
            txtStatus = itemView.findViewById(R.id.txt_status);
            txt_tag_type = itemView.findViewById(R.id.txt_tag_type);
            txt_rejection_reason = itemView.findViewById(R.id.txt_rejection_reason);
            txt_classification = itemView.findViewById(R.id.txt_classification);
            txt_employee = itemView.findViewById(R.id.txt_employee);
            departmentLayout = itemView.findViewById(R.id.departmentLayout);
            txt_created_date = itemView.findViewById(R.id.txt_created_date);
            txt_closed_date = itemView.findViewById(R.id.txt_closed_date);
            txt_created_by_id = itemView.findViewById(R.id.txt_created_by_id);
            txt_completed_by = itemView.findViewById(R.id.txt_completed_by);
            txt_tag_seq_id = itemView.findViewById(R.id.txt_tag_seq_id);
            txt_time_remaining = itemView.findViewById(R.id.txt_time_remaining);
            img_tag = itemView.findViewById(R.id.img_tag);
            img_delete = itemView.findViewById(R.id.img_delete);
        }

        /**
         * Puts each optional line back to a default state first, because the holder may last have
         * shown a different tag. After that, each line is shown or hidden from the current tag's
         * fields alone.
         */
        void bindData(TagsTable tagsTable, ITagsClickListener mITagsClickListener) {
            for (View line : new View[]{txtDepartment, txt_classification, txt_created_date, txt_closed_date})
                line.setVisibility(View.VISIBLE);
            for (View line : new View[]{txt_tag_type, txt_rejection_reason, txt_employee, txt_completed_by, img_delete})
                line.setVisibility(View.GONE);
            txtAreaName.setText(Html.fromHtml("<b>Area: </b>" + tagsTable.getAREA_NAME()));
            txtTagName.setText(tagsTable.getTAG_NAME());

            if (tagsTable.getDEPARTMENT_NAME() != null) { //Show department, if we receive it from API
                txtDepartment.setText(tagsTable.getDEPARTMENT_NAME());
                // The comparison ignores case, so lower-casing the constant changes nothing.
                // Department names other than these two set no icon here.
                if (tagsTable.getDEPARTMENT_NAME().equalsIgnoreCase("Mechanical".toLowerCase())) {
                    txtDepartment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            mContext.getResources().getDrawable(R.drawable.ic_mechanical), null, null, null);
                } else if (tagsTable.getDEPARTMENT_NAME().equalsIgnoreCase("Electrical".toLowerCase())) {
                    txtDepartment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            mContext.getResources().getDrawable(R.drawable.ic_electricity), null, null, null);
                }
            } else { //Hide department, if we don't receive a department from API
                txtDepartment.setVisibility(View.GONE);
            }

            // SEQ_ID is read through toString, so it must be non-null for the bind to complete.
            txt_tag_seq_id.setText(tagsTable.getSEQ_ID().toString());
            if (tagsTable.getAUG_TAG_TYPES_NEW_NAME() != null) { //Display tag type only if we have it received from API
                txt_tag_type.setVisibility(View.VISIBLE);
                txt_tag_type.setText(Html.fromHtml("<b>TagType: </b>" + tagsTable.getAUG_TAG_TYPES_NEW_NAME()));
            }
            if (tagsTable.getCLASSIFICATION_NAME() != null) {
                txt_classification.setText("Classification: " + tagsTable.getCLASSIFICATION_NAME());

                // Classifications A, B and C each colour both the classification text and the tag
                // icon tint; any other value sets neither colour here.
                if (tagsTable.getCLASSIFICATION_NAME().equalsIgnoreCase("A")) {
                    txt_classification.setTextColor(mContext.getResources().getColor(R.color.tagtype_a_color));
                    img_tag.setColorFilter(ContextCompat.getColor(mContext, R.color.tagtype_a_color), PorterDuff.Mode.SRC_IN);
                } else if (tagsTable.getCLASSIFICATION_NAME().equalsIgnoreCase("B")) {
                    txt_classification.setTextColor(mContext.getResources().getColor(R.color.tagtype_b_color));
                    img_tag.setColorFilter(ContextCompat.getColor(mContext, R.color.tagtype_b_color), PorterDuff.Mode.SRC_IN);
                } else if (tagsTable.getCLASSIFICATION_NAME().equalsIgnoreCase("C")) {
                    txt_classification.setTextColor(mContext.getResources().getColor(R.color.tagtype_c_color));
                    img_tag.setColorFilter(ContextCompat.getColor(mContext, R.color.tagtype_c_color), PorterDuff.Mode.SRC_IN);
                }
            } else {
                txt_classification.setVisibility(View.GONE);
            }
            txtIssue.setText(Html.fromHtml("<b>Description: </b>" + tagsTable.getTAG_DESCRIPTION()));
            // Shown only when the reason is non-null and non-empty.
            if (tagsTable.getREJECTION_REASON() != null && !tagsTable.getREJECTION_REASON().isEmpty()) {
                txt_rejection_reason.setVisibility(View.VISIBLE);
                txt_rejection_reason.setText(Html.fromHtml("<b>Rejection Reason: </b>" + tagsTable.getREJECTION_REASON()));
            }
            if (tagsTable.getSTATUS() != null) {
                txtStatus.setText(Html.fromHtml("<b>Status: </b>" + tagsTable.getSTATUS()));
            }
            if (tagsTable.getEMPLOYEE_NAME() != null) {
                txt_employee.setVisibility(View.VISIBLE);
                txt_employee.setText(Html.fromHtml("<b>Employee: </b>" + (tagsTable.getEMPLOYEE_NAME())));
            }
            if (tagsTable.getCOMPLETED_BY() != null) {
                txt_completed_by.setVisibility(View.VISIBLE);
                txt_completed_by.setText(Html.fromHtml("<b>Completed By: </b>" + tagsTable.getCOMPLETED_BY()));
            }
            if (tagsTable.getCREATED_DATE() != null) {
                // The ISO 8601 creation timestamp is shown as day-month-year only.
                txt_created_date.setText(Html.fromHtml("<b>Created: </b>" + new SimpleDateFormat("dd-MM-yyyy").format(UtilClass.fromISO8601ToDate(tagsTable.getCREATED_DATE()))));
            } else {
                txt_created_date.setVisibility(View.GONE);
            }
            // A closed date appears only for tags whose status is Closed, and it is read from
            // MODIFIED_DATE. A null status compares false, so the line is hidden in that case.
            if (tagsTable.getMODIFIED_DATE() != null && "Closed".equalsIgnoreCase(tagsTable.getSTATUS())) {
                txt_closed_date.setText(Html.fromHtml("<b>Closed: </b>" + new SimpleDateFormat("dd-MM-yyyy").format(UtilClass.fromISO8601ToDate(tagsTable.getMODIFIED_DATE()))));
            } else {
                txt_closed_date.setVisibility(View.GONE);
            }
            if (tagsTable.getGENERATED_BY() != null) {
                txt_created_by_id.setText(Html.fromHtml("<b>Generated By: </b>" + tagsTable.getGENERATED_BY()));
            }
            // The delete icon appears only on Approved or Rejected tags whose CREATED_BY matches
            // the logged-in user's SEQ_ID, ignoring case.
            if ("Approved".equalsIgnoreCase(tagsTable.getSTATUS()) || "Rejected".equalsIgnoreCase(tagsTable.getSTATUS())) {
                if (tagsTable.getCREATED_BY().toString().equalsIgnoreCase(UtilClass.getLoggedinUserData().getSEQ_ID())) {
                    img_delete.setVisibility(View.VISIBLE);
                }
            }
            // A countdown needs a parseable creation time and a threshold, and the status must be
            // neither Rejected nor Closed. Otherwise any running timer is cancelled, so a reused
            // holder does not keep writing an old tag's time into this row.
            if (tagsTable.getCREATED_DATE() != null && tagsTable.getDAYS_THRESHOLD() != null
                    && UtilClass.fromISO8601ToDateWithTime(tagsTable.getCREATED_DATE()) != null
                    && !"Rejected".equalsIgnoreCase(tagsTable.getSTATUS()) && !"Closed".equalsIgnoreCase(tagsTable.getSTATUS())) {
                txt_time_remaining.setVisibility(View.VISIBLE);
                // Placeholder until the first tick; it stays if the deadline has already passed.
                txt_time_remaining.setText("00:00");
                startTimeRemainingTimer(txt_time_remaining, UtilClass.fromISO8601ToDateWithTime(tagsTable.getCREATED_DATE()), tagsTable.getDAYS_THRESHOLD());
            } else {
                if (timer != null) {
                    timer.cancel();
                }
                txt_time_remaining.setVisibility(View.GONE);
            }

            // Both listeners are set again on every bind so they capture the tag now shown in this
            // row.
            itemView.setOnClickListener(v -> mITagsClickListener.onItemClick(tagsTable));

            img_delete.setOnClickListener(v -> deleteTagClickListener.onDeleteTag(tagsTable));
        }

        /**
         * The deadline is the creation time plus daysThreshold calendar days. For example, a tag
         * created with threshold 3 whose creation was 1 day 2 hours ago has 1 day 22 hours left.
         */
        private void startTimeRemainingTimer(TextView txtTimeRemaining, Date tagCreatedTime, int daysThreshold) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(tagCreatedTime);
            calendar.add(Calendar.DAY_OF_MONTH, daysThreshold);

            // Cancelling before creating a new timer keeps two timers from writing into the same
            // row.
            if (timer != null) {
                timer.cancel();
            }

            long remainingMillis = calendar.getTimeInMillis() - System.currentTimeMillis();

            // Time left counts down in green, updating once a second. A deadline that has already
            // passed turns the text red at once, and no timer is started.
            if (remainingMillis > 0) {
                txtTimeRemaining.setTextColor(mContext.getResources().getColor(R.color.lime_green));
                timer = new CountDownTimer(remainingMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        long diff = millisUntilFinished;
                        // Splits the remaining time into units, with each unit minus the whole
                        // larger units. For example, 90061000 ms gives 1 day, 1 hour, 1 minute and
                        // 1 second, shown as "1 day(s) 1:1:1" without zero padding.
                        long day = TimeUnit.MILLISECONDS.toDays(diff);
                        long hour = TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(diff));
                        long minute = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff));
                        long second = TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff));

                        String res = day + " day(s) " + hour + ":" + minute + ":" + second;

                        txtTimeRemaining.setText(res);
                    }

                    @Override
                    public void onFinish() {
                        // At expiry the text turns red and keeps the value from the last tick.
                        txtTimeRemaining.setTextColor(mContext.getResources().getColor(R.color.red_color));
                    }
                };
                timer.start();
            } else {
                txtTimeRemaining.setTextColor(mContext.getResources().getColor(R.color.red_color));
            }
        }
    }

    /**
     * Receives the tag of a tapped row.
     */
    public interface ITagsClickListener {
        void onItemClick(TagsTable tagsTable);
    }

    /**
     * Receives the tag whose delete icon was tapped; the icon is visible only under the rule in
     * bindData.
     */
    public interface DeleteTagClickListener {
        void onDeleteTag(TagsTable tagsTable);
    }
}
