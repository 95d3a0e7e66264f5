/*
 * Renders menu option labels as list rows, inflating item_option only when no recycled row is
 * passed in and restyling the row on every call. Each call first resets the text to a single-line,
 * left-aligned, ellipsized 16sp label with no icon and a transparent background. It then applies
 * at most one special case, chosen by comparing the label with a string resource or a fixed
 * English literal. Because of the reset, a recycled row never carries over the icon or layout it
 * had for another label.
 */
package com.zalletor.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

public class OptionAdapter extends ArrayAdapter<String> {

    public OptionAdapter(Context context, List<String> options) {
        // Resource id 0 is passed because getView inflates its own item_option layout instead of
        // using ArrayAdapter's built-in row.
        super(context, 0, options);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_option, parent, false);
        }

        TextView optionText = convertView.findViewById(R.id.optionText);
        ImageView optionIcon = convertView.findViewById(R.id.optionIcon);

        String item = getItem(position);
        optionText.setText(item);

        // Reset row state
        optionIcon.setVisibility(View.GONE);
        optionText.setSingleLine(true);
        optionText.setMaxLines(1);
        optionText.setGravity(Gravity.LEFT);
        optionText.setEllipsize(TextUtils.TruncateAt.END);
        optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        optionText.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // The first matching branch wins. Resource-based checks compare against the localized
        // text, so they follow the device language. A label that matches nothing keeps the reset
        // defaults.
        if (getContext().getString(R.string.amrit).equals(item)) {
            // Multiline, centered text for the amrit entry
            optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            optionText.setSingleLine(false);
            optionText.setMaxLines(Integer.MAX_VALUE);
            optionText.setEllipsize(null);
            optionText.setGravity(Gravity.CENTER);

        } else if (item.equals("Refresh")) {
            optionIcon.setImageResource(R.drawable.ic_reload);
            optionIcon.setVisibility(View.VISIBLE);
            optionText.setGravity(Gravity.LEFT);

        } else if (item.equals("Open in Browser")) {
            optionIcon.setImageResource(R.drawable.ic_open_newtab);
            optionIcon.setVisibility(View.VISIBLE);

        } else if (getContext().getString(R.string.activityHistoryTab).equals(item)) {
            optionIcon.setImageResource(R.drawable.ic_chronic);
            optionIcon.setVisibility(View.VISIBLE);

        } else if (getContext().getString(R.string.copy_link).equals(item)) {
            optionIcon.setImageResource(R.drawable.ic_copy);
            optionIcon.setVisibility(View.VISIBLE);

        } else if (getContext().getString(R.string.SiteInfo).equals(item)) {
            optionIcon.setImageResource(R.drawable.ic_data_info);
            optionIcon.setVisibility(View.VISIBLE);

        } else if (item.equals("Go to Main")) {
            optionIcon.setImageResource(R.drawable.ic_goto_main);
            optionIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
