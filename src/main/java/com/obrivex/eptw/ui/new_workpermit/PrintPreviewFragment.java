/*
 * Turns a permit's JSON into a static HTML page for a WebView. Top-level plain values become rows
 * of one two-column table. Each non-empty array becomes its own table after that one, headed by
 * the keys of its first element. toHtml fills the two parts in separate buffers and joins them at
 * the end, and text() renders and escapes a single value.
 */
package com.obrivex.eptw.ui.new_workpermit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrivex.eptw.databinding.FragmentPrintPreviewBinding;

import java.util.Map;

/**
 * Print preview of a complete permit, handed over as raw JSON under "WorkPermit": its fields, then
 * each list (signatures, checklists, workers...) as a table, drawn in the web view.
 */
public class PrintPreviewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPrintPreviewBinding binding = FragmentPrintPreviewBinding.inflate(inflater, container, false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Print Preview");
        }
        // A missing key gives null here, which toHtml turns into an empty table.
        String json = getArguments().getString("WorkPermit");
        // The page is built in memory and handed over as data rather than loaded from an address.
        binding.webViewWorkPermit.loadDataWithBaseURL(null, toHtml(json), "text/html", "UTF-8", null);
        return binding.getRoot();
    }

    private static String toHtml(String json) {
        StringBuilder html = new StringBuilder("<html><body><h3>Work Permit</h3><table border='1'>");
        // Lists go into a second buffer so every list table follows the field table, whatever the
        // key order in the JSON.
        StringBuilder lists = new StringBuilder();
        if (json != null) {
            JsonObject permit = JsonParser.parseString(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : permit.entrySet()) {
                if (field.getValue().isJsonArray()) {
                    // Empty arrays are skipped, so no heading appears for them.
                    if (field.getValue().getAsJsonArray().size() == 0)
                        continue;
                    lists.append("<h4>").append(TextUtils.htmlEncode(field.getKey())).append("</h4><table border='1'>");
                    boolean header = true;
                    for (JsonElement row : field.getValue().getAsJsonArray()) {
                        // The header comes from the first element only. For example, rows
                        // {A:1,B:2} then {B:3} give columns A and B, and the second row's 3 lands
                        // under A.
                        if (header && row.isJsonObject()) {
                            lists.append("<tr>");
                            for (String key : row.getAsJsonObject().keySet())
                                lists.append("<th>").append(TextUtils.htmlEncode(key)).append("</th>");
                            lists.append("</tr>");
                        }
                        // Cleared after the first element even when it is no object, so a list
                        // that starts with a plain value gets no header row.
                        header = false;
                        lists.append("<tr>");
                        if (row.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> cell : row.getAsJsonObject().entrySet())
                                lists.append("<td>").append(text(cell.getValue())).append("</td>");
                        } else {
                            // A non-object element, such as a plain string, fills a single cell.
                            lists.append("<td>").append(text(row)).append("</td>");
                        }
                        lists.append("</tr>");
                    }
                    lists.append("</table>");
                } else {
                    // Nested objects are not arrays, so they land here as one cell of raw JSON
                    // text.
                    html.append("<tr><th>").append(TextUtils.htmlEncode(field.getKey())).append("</th><td>")
                            .append(text(field.getValue())).append("</td></tr>");
                }
            }
        }
        return html.append("</table>").append(lists).append("</body></html>").toString();
    }

    private static String text(JsonElement value) {
        // Primitives show as plain text, so strings lose their quotes. Objects and arrays show as
        // JSON, and JSON null gives an empty cell. Everything is HTML-escaped, e.g. a<b becomes
        // a&lt;b.
        return value.isJsonNull() ? "" : TextUtils.htmlEncode(value.isJsonPrimitive() ? value.getAsString() : value.toString());
    }
}
