/*
 * Searches courses by keyword within an optional category and shows the hits in a two-column
 * XRecyclerView. onCreate reads categoryId from the extras, sets up the list with a SearchAdapter
 * over searchResults, hooks up the load and item-click listeners, and opens the keyboard. Pressing
 * the IME search key stores the trimmed text in keyword and, when a network is available, calls
 * search(). search() sends categoryId and keyword to ZjyApi.searchCourses with a callback that
 * holds this activity.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.SearchAdapter;
import com.brinotor.zjy.api.NetworkUtil;
import com.brinotor.zjy.api.ZjyApi;
import com.brinotor.zjy.model.Search;
import com.brinotor.zjy.widget.SpaceItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Description : 视频搜索
 */
public class SearchActivity extends BaseActivity {

    private final String logTag = "SearchActivity";

    @Bind(R.id.editText_search_content)
    EditText mEditSearchContent;

    @Bind(R.id.xrecyclerView_video_search)
    XRecyclerView mXRecyclerView;

    private String categoryId;
    /**
     * Holds the last submitted query. search() reads it, so any later call repeats that query
     * until a new one is submitted.
     */
    private String keyword = "";

    /**
     * 搜索适配器
     */
    SearchAdapter searchAdapter;

    /**
     * 搜索结果
     */
    ArrayList<Search> searchResults;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.text_search_cancel)
    public void cancel(View v){
        hideKeyboard();
        finish();
    }

    @OnEditorAction(R.id.editText_search_content)
    public boolean actionSearch(TextView textView, int actionId, KeyEvent keyEvent){
        // Other editor actions fall through untouched. The method always returns false, so the
        // event is not reported as consumed and default IME handling continues.
        if(EditorInfo.IME_ACTION_SEARCH == actionId){
            keyword = mEditSearchContent.getText().toString().trim();
            // The keyboard is hidden whether or not the network is up, but not when the box is
            // empty, which leaves it open for typing.
            if(!TextUtils.isEmpty(keyword)){
                if(NetworkUtil.isNetworkAvailable(context)){
                    search();
                }else{
                    Toast.makeText(context, "网络开小差啦!", Toast.LENGTH_SHORT).show();
                }
                // 收起键盘
                hideKeyboard();
            }else{
                showToast("搜索内容不能为空!");
            }

        }

        return false;
    }

    /**
     * 打开输入法
     */
    private void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) mEditSearchContent.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so it shows the keyboard only if it is hidden
        // at this point.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mEditSearchContent.findFocus();
        mEditSearchContent.requestFocus();
    }

    /**
     * 关闭键盘
     */
    private void hideKeyboard(){
        InputMethodManager manager = (InputMethodManager) mEditSearchContent.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // isActive() guards the hide call, and the edit text's window token picks which window's
        // input to close.
        if(manager.isActive()){
            manager.hideSoftInputFromWindow(mEditSearchContent.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null == searchResults){
            searchResults = new ArrayList<>();
        }

        searchResults.clear();
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            // categoryId stays null when there are no extras or no such key, and it is passed to
            // searchCourses that way.
            categoryId = bundle.getString("categoryId");
        }

        // 第一个参数为Context ， 第二个参数为spanCount 每行显示两个 :两列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
        // 设置为纵向显示
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 给XRecyclerView加上Layout
        mXRecyclerView.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20);
        mXRecyclerView.addItemDecoration(itemDecoration);

        // 下拉进度条样式
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        // 下拉图标
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // searchResults, emptied above, is the list handed to the adapter here.
        searchAdapter = new SearchAdapter(context, searchResults);
        mXRecyclerView.setAdapter(searchAdapter);

        // 下拉刷新监听
        mXRecyclerView.setLoadingListener(new SearchLoadListener(this));

        // 点击事件监听
        searchAdapter.setItemListener(new SearchItemClickListener(this));

        // 设置是否支持上拉加载更多
        mXRecyclerView.setLoadingMoreEnabled(false);

        // Called last, after the list is set up. Load-more was switched off just above, so the
        // list offers only pull-to-refresh.
        showKeyboard();
    }

    /**
     * 搜索
     */
    public void search(){
        // Uses the stored fields, not the current box text: categoryId may be null, and keyword is
        // the last trimmed non-empty query, or "" before any search.
        ZjyApi.searchCourses(context, categoryId, keyword, new SearchResultCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(logTag);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(logTag);
        MobclickAgent.onPause(context);
    }
}
