/*
 * Lists the user's watch history in an XRecyclerView, backed by WatchHistory rows stored locally
 * through LitePal. onCreate shows the loading view, wires the adapter and listeners, and fills the
 * list from the local table when it has rows. Each onResume resets the paging state and posts a
 * fetch when the network is up. Otherwise it hides the loading view and shows the no-network view,
 * but only over an empty list. clearHistory, saveHistory and queryHistory wrap the LitePal table.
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
import com.brinotor.zjy.adapter.WatchHistoryAdapter;
import com.brinotor.zjy.model.WatchHistory;
import com.brinotor.zjy.api.NetworkUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class WatchHistoryActivity extends BaseActivity {

    // ui声明
    @Bind(R.id.xrecyclerView_watch_history)
    XRecyclerView mXRecyclerView;
    @Bind(R.id.linear_no_network_container)
    LinearLayout mLinearNoNetworkContainer;
    @Bind(R.id.linear_empty_container)
    LinearLayout mLinearEmptyContainer;
    @Bind(R.id.linear_loading_container)
    LinearLayout mLinearLoadingContainer;


    private final String pageName = "WatchHistoryActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_history;
    }

    // 业务参数声明
    ArrayList<WatchHistory> histories;
    WatchHistoryAdapter adapter;

    /**
     * Paging state: reLoad and onResume reset lastId to "0" and pageIndex to 0 together before
     * each call to loadHistory.
     */
    String lastId = "0";
    int pageIndex = 0;



    // 点击重新加载
    @OnClick(R.id.linear_no_network_container)
    public  void reLoad(View v)
    {
        // A tap on the no-network view retries only when the network is back; otherwise the view
        // stays shown.
        if(NetworkUtil.isNetworkAvailable(context))
        {
            mLinearNoNetworkContainer.setVisibility(View.GONE);
            mLinearLoadingContainer.setVisibility(View.VISIBLE);
            lastId = "0";
            pageIndex = 0;
            loadHistory();
        }
        else
        {
            mLinearNoNetworkContainer.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void customLeftBackClick(View view) {
        super.customLeftBackClick(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("观看记录");
        showBackButton(true);

        // 恢复UI
        mLinearNoNetworkContainer.setVisibility(View.GONE);
        mLinearEmptyContainer.setVisibility(View.GONE);
        mLinearLoadingContainer.setVisibility(View.VISIBLE);

        // ui初始化逻辑

        if(histories == null)
            histories = new ArrayList<>();

        histories.clear();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(17);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new WatchHistoryAdapter(this,histories);
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(new WatchHistoryLoadListener(this));
        adapter.setItemListener(new WatchHistoryItemClickListener(this));

        List<WatchHistory> temp = queryHistory();

        // Stored rows replace the list only when the query returns some, so they show before
        // onResume starts a fetch.
        if(temp != null && temp.size() >0)
        {
            // 有本地数据先加载本地数据
            histories.clear();
            histories.addAll(temp);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // This check runs on every return to the screen, not just the first, so the list is
        // fetched again from the start each time.
        if(NetworkUtil.isNetworkAvailable(context))
        {
            // 有网络则重新加载
            lastId = "0";
            pageIndex = 0;
            loadHistory();
        }
        else
        {
            // 网络开小差
            mLinearLoadingContainer.setVisibility(View.GONE);
            // The no-network view replaces only an empty list; rows already shown stay visible,
            // and only the toast appears.
            if(histories != null && histories.size() == 0)
                mLinearNoNetworkContainer.setVisibility(View.VISIBLE);

            Toast.makeText(context, "网络开小差啦!", Toast.LENGTH_SHORT).show();
        }



        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }


    // 加载记录
    final void loadHistory() {
        // Posting to a new Handler defers the fetch to a later turn of the current thread's
        // message queue instead of running it inline.
        new Handler().post(new FetchWatchHistoryRunnable(this));
    }

    final void clearHistory()
    {
        // Deletes every WatchHistory row in the local table.
        DataSupport.deleteAll(WatchHistory.class);
    }

    void saveHistory(ArrayList<WatchHistory> newList)
    {
        // Stores each entry of newList as a row through LitePal.
        DataSupport.saveAll(newList);
    }

    private List<WatchHistory> queryHistory()
    {
        return DataSupport.findAll(WatchHistory.class);
    }

}
