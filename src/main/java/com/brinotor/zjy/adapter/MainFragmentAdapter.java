/*
 * Shows main menu entries in a RecyclerView as square tiles, each with an image and a coloured
 * title taken from its MainMenu. The tile side is half of menuSize, which the constructor computes
 * once from the screen width, so two tiles together span the screen width less 16dp. Click and
 * long-click handlers are attached at bind time, and only when a listener is set.
 */
package com.brinotor.zjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.api.DensityUtil;
import com.brinotor.zjy.model.MainMenu;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MainFragmentAdapter extends RecyclerView.Adapter<MainFragmentAdapter.MainMenuViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<MainMenu> menus;
    ItemListener listener;
    private int menuSize;

    public void setOnRecyclerViewClickListener(ItemListener listener) {
        this.listener = listener;
    }

    public MainFragmentAdapter(Context context, ArrayList<MainMenu> menus) {
        this.context = context;
        this.menus = menus;
        inflater = LayoutInflater.from(context);
        // This is the screen width minus a 16dp margin. For instance, if the screen is 1080 pixels
        // wide and dp2px returns 48, menuSize is 1032 and each tile is 516 by 516.
        menuSize = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 16.0F);
    }

    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_main_menu, parent, false);
        MainMenuViewHolder viewHolder = new MainMenuViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MainMenuViewHolder p, final int position) {
        MainMenu menu = menus.get(position);
        // New params replace the layout's own on every bind, fixing both width and height to
        // menuSize / 2 before requestLayout.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(menuSize / 2, menuSize / 2);
        p.mLinearMenuContainer.setLayoutParams(params);
        p.mLinearMenuContainer.requestLayout();

        p.mImageMenu.setImageResource(menu.getImageRes());
        p.mMenuTitle.setText(menu.getTitle());
        // getTitleColor gives a colour resource ID, which is resolved to a colour value here.
        p.mMenuTitle.setTextColor(context.getResources().getColor(menu.getTitleColor()));

        if (listener != null) {
            p.mLinearMenuContainer.setOnClickListener(new MainMenuClickListener(this, p));
            p.mLinearMenuContainer.setOnLongClickListener(new MainMenuLongClickListener(this, p));
        }

    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    class MainMenuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_main_menu_container)
        LinearLayout mLinearMenuContainer;
        @Bind(R.id.image_item_main_menu)
        ImageView mImageMenu;
        @Bind(R.id.text_item_main_menu)
        TextView mMenuTitle;

        public MainMenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
