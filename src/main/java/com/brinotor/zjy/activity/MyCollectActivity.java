/*
 * Shows the user's collected items in a pull-to-refresh list. onCreate fills the list from
 * MyCollect rows stored with LitePal, so cached entries appear before any network result; each
 * resume with network resets paging and queues a LoadCollectTask. The loading, empty and
 * no-network panels switch with the state, and lastId and page are the paging state every fresh
 * load resets.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.MyCollectAdapter;
import com.brinotor.zjy.api.NetworkUtil;
import com.brinotor.zjy.model.MyCollect;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MyCollectActivity extends BaseActivity {

    private final String TAG = "MyCollectActivity";
    @Bind(R.id.xrecyclerView_mycollect)
    XRecyclerView mXRecyclerView;//加载更多的recyclerView
    @Bind(R.id.linear_no_network_container)
    LinearLayout mLinearNoNetworkContainer; //无网络显示
    @Bind(R.id.linear_empty_container)
    LinearLayout mLinearEmptyContainer;   //无数据时显示
    @Bind(R.id.linear_loading_container)
    LinearLayout mLinearLoadingContainer;  //加载时用

    ArrayList<MyCollect> collects;
    /**
     * Paging cursor: "0" and 0 mark a load from the start; reLoad and onResume reset both before
     * calling loadData.
     */
    String lastId ="0";
    int page=0;
    MyCollectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycollect;
    }

    @OnClick(R.id.linear_no_network_container)
    public void reLoad(View view) {
        // A tap on the no-network panel retries only if the network is back; otherwise the panel
        // just stays visible.
        if (NetworkUtil.isNetworkAvailable(context)) {
            //重新有网络，
            mLinearNoNetworkContainer.setVisibility(View.GONE);
            //显示加载
            mLinearLoadingContainer.setVisibility(View.VISIBLE);
            lastId = "0";
            page = 0;
            loadData();
        } else {
            mLinearNoNetworkContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void customLeftBackClick(View v) {
        super.customLeftBackClick(v);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的收藏");
        showBackButton(true);

        mLinearNoNetworkContainer.setVisibility(View.GONE);
        mLinearEmptyContainer.setVisibility(View.GONE);
        mLinearLoadingContainer.setVisibility(View.VISIBLE);
        // collects is null on a fresh instance, so it is created here, then emptied before cached
        // rows are added.
        if (collects==null)
            collects=new ArrayList<>();
        collects.clear();

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(mLayoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(17);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new MyCollectAdapter(this,collects);
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(new RefreshListener(this));

        adapter.setOnRecyclerViewClickListener(new CollectItemClickListener(this));
        // Cached rows are shown at once; a null or empty result leaves the list empty and the
        // adapter unnotified.
        List<MyCollect> tem= loadCollects();
        if (tem!=null&&tem.size()>0){
            collects.clear();
            collects.addAll(tem);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkUtil.isNetworkAvailable(context)){
            lastId = "0";
            page = 0;
            loadData();
        }else{
            mLinearLoadingContainer.setVisibility(View.GONE);
            // The no-network panel appears only when there is nothing to show: if onCreate loaded,
            // say, 3 cached rows, size is 3 and the cached list stays visible with just the toast.
            if (collects!=null&&collects.size()==0)
                mLinearNoNetworkContainer.setVisibility(View.VISIBLE);
            Toast.makeText(context, "暂时没有网络!", Toast.LENGTH_SHORT).show();
        }
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(context);
    }

     final void loadData() {
        // Posting runs the task on the UI thread after the current lifecycle or click call
        // returns, not inside it.
        new Handler().post(new LoadCollectTask(this));
    }

    /**
     * Removes all stored MyCollect rows from the same table loadCollects reads.
     */
    final void clearCollects(){ DataSupport.deleteAll(MyCollect.class); }

    void saveCollects(ArrayList<MyCollect> collects){
        DataSupport.saveAll(collects);
    }

    private List<MyCollect> loadCollects(){
        return DataSupport.findAll(MyCollect.class);
    }

}
