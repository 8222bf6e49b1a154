/*
 * Sets up the purchases screen: a two-column grid of MyShopping items in a pull-to-refresh list,
 * with spacing between cells, a refresh listener and an item listener. The item list is emptied at
 * the start of onCreate, the loading panel is hidden again before onCreate ends, and the empty
 * panel is shown when the list has no entries. Resume and pause report the page to Umeng
 * analytics.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.MyShoppingAdapter;
import com.brinotor.zjy.api.NetworkUtil;
import com.brinotor.zjy.model.MyShopping;
import com.brinotor.zjy.widget.SpaceItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyShoppingActivity extends BaseActivity {

    private final String TAG = "MyShoppingActivity";
    @Bind(R.id.xrecyclerView_myshopping)
    XRecyclerView mXRecyclerView;//加载更多的recyclerView
    @Bind(R.id.linear_no_network_container)
    LinearLayout mLinearNoNetworkContainer; //无网络显示
    @Bind(R.id.linear_empty_container)
    LinearLayout mLinearEmptyContainer;   //无数据时显示
    @Bind(R.id.linear_loading_container)
    LinearLayout mLinearLoadingContainer;  //加载时用

    /**
     * Backing list handed to the adapter; onCreate empties it before the adapter is built.
     */
    private ArrayList<MyShopping> items;
    private MyShoppingAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_myshopping;
    }

    @OnClick(R.id.linear_no_network_container)
    public void reLoad(View view) {

    }

    @Override
    public void customLeftBackClick(View v) {
        super.customLeftBackClick(v);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的购买");
        showBackButton(true);

        mLinearNoNetworkContainer.setVisibility(View.GONE);
        mLinearEmptyContainer.setVisibility(View.GONE);
        mLinearLoadingContainer.setVisibility(View.VISIBLE);
        if (items==null)
            items=new ArrayList<>();
        items.clear();

        // Two spans per row; with vertical orientation the grid fills two cells across and scrolls
        // down.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(mLayoutManager);

        //添加间隔装饰
        SpaceItemDecoration decoration=new SpaceItemDecoration(20);
        mXRecyclerView.addItemDecoration(decoration);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new MyShoppingAdapter(this,items);
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(new ShoppingRefreshListener(this));
        adapter.setItemListener(new ShoppingItemClickListener(this));

        if (NetworkUtil.isNetworkAvailable(context)){
            mLinearLoadingContainer.setVisibility(View.GONE);
        }else{
            mLinearLoadingContainer.setVisibility(View.GONE);
        }

        // The list holds only what was added after the clear at the top of onCreate; with no
        // entries the empty panel is shown.
        if (items!=null&&items.size()==0)
            mLinearEmptyContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same TAG, so analytics counts the time
        // between resume and pause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(context);
    }

}
