/*
 * Feeds a RecyclerView with left menu rows, each showing an icon and a title. The checked row is
 * drawn in the selected colour and the others in white. onCreateViewHolder inflates a row and
 * binds its views, and onBindViewHolder fills it from the LeftMenu at that position. selectMenu
 * leaves only one menu checked and triggers a full rebind. Click handlers are attached only once a
 * listener has been set.
 */
package com.brinotor.zjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.model.LeftMenu;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;

public class LeftMenuAdapter extends RecyclerView.Adapter<LeftMenuAdapter.LeftMenuViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<LeftMenu> menus;
    /**
     * Stays null until setOnRecyclerViewClickListener is called; while it is null, rows get no
     * click handlers.
     */
    ItemListener listener;

    public LeftMenuAdapter(Context context, ArrayList<LeftMenu> menus) {
        this.context = context;
        this.menus = menus;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LeftMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_left_menu, parent, false);
        LeftMenuViewHolder viewHolder = new LeftMenuViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final LeftMenuViewHolder p, final int position) {
        LeftMenu leftMenu = menus.get(position);
        p.mImageLeftMenuIcon.setImageResource(leftMenu.getMenuIcon());
        p.mTextLeftMenuTitle.setText(leftMenu.getMenuTitle());
        boolean checked = leftMenu.isChecked();
        Log.e("LeftMenuAdapter", "checked==p=" + checked);
        Log.e("LeftMenuAdapter", "checked==position=" + position);
        // Both colours are set explicitly, since a recycled holder keeps the background of
        // whatever row it showed before.
        if (checked) {
            p.mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.left_menu_selected));
        } else {
            p.mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // Rows bound before setOnRecyclerViewClickListener is called get no handlers until they
        // are bound again.
        if (listener != null) {
            Log.e("LeftMenuAdapter", "checked==mOnRecyclerViewClickListener != null");
            p.mLinearLayout.setOnClickListener(new LeftMenuClickListener(this, p));
            p.mLinearLayout.setOnLongClickListener(new LeftMenuLongClickListener(this, p));
        }
    }

    /**
     * Unchecks every other menu, checks the one at position and rebinds all rows. For example,
     * with three menus and position 1, rows 0 and 2 end unchecked and row 1 ends checked. When
     * menus is null, the call does nothing.
     */
    public void selectMenu(int position) {
        if (null != menus) {
            for (int i = 0; i < menus.size(); i++) {
                if (i != position) {
                    menus.get(i).setIsChecked(false);
                }
            }
            menus.get(position).setIsChecked(true);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public void setOnRecyclerViewClickListener(ItemListener listener) {
        this.listener = listener;
    }

    class LeftMenuViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_left_menu_icon)
        ImageView mImageLeftMenuIcon;
        @Bind(R.id.text_left_menu_title)
        TextView mTextLeftMenuTitle;
        @Bind(R.id.linear_left_menu_container)
        LinearLayout mLinearLayout;

        public LeftMenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
