/*
 * Full-screen popup built from the custom_high_pop layout, with rows added one per addItem call.
 * Each row is inflated from custom_high_pop_item, labelled, given the click listener and appended
 * to the end of contentGroup. addItem returns the popup, so calls chain before showAtBottom shows
 * it against the bottom edge.
 */
package com.dy.brush.window;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dy.brush.R;

public class CustomHighPopup extends CustomPopup {

    public CustomHighPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.custom_high_pop, null));
    }

    public CustomHighPopup addItem(String name, View.OnClickListener clickListener) {
        View view = getContentView();
        // The content view is passed as parent only for layout params; attachToRoot is false
        // because the row goes into contentGroup.
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R.layout.custom_high_pop_item, (ViewGroup) view, false);
        TextView tvName = itemView.findViewById(R.id.name);
        tvName.setText(name);
        tvName.setOnClickListener(clickListener);
        ViewGroup contentGroup = view.findViewById(R.id.contentGroup);
        contentGroup.addView(itemView, contentGroup.getChildCount());
        return this;
    }


    public void showAtBottom(View view) {
        super.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
