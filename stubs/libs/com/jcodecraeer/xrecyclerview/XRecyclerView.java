package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which no registry serves; written from the
 * app's calls. A RecyclerView whose adapter is wrapped: position 0 is the pull-to-refresh header, then the
 * header views added with addHeaderView(View), then the app's items, then the load-more footer.
 * Pulling down at the top past the header's height starts a refresh (onRefresh()); scrolling to the last item
 * of a list longer than the screen loads more (onLoadMore()) while loading more is enabled and not ended.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_HEADER = -3; // -3, -4, ... one per header view
    private static final float DRAG_RATE = 2;

    // Told when the list is pulled down past the header, and when it is scrolled to its last item
    public interface LoadingListener {

        // refresh: the list was pulled down past the header
        void onRefresh();

        // load more: the list was scrolled to its last item
        void onLoadMore();
    }

    private final ArrayList<View> headerViews = new ArrayList<>();
    private final int refreshHeight;
    private final LinearLayout refreshHeader;
    private final ImageView refreshArrow;
    private final ProgressBar refreshProgress;
    private final TextView refreshText;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int headerHeight;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        refreshHeader = new LinearLayout(context);
        refreshArrow = new ImageView(context);
        refreshProgress = new ProgressBar(context, null, 0, android.R.style.Widget_ProgressBar_Inverse);
        refreshText = new TextView(context);
        refreshHeader.addView(refreshArrow);
        refreshHeader.addView(refreshProgress);
        refreshHeader.addView(refreshText);
        footer = new LinearLayout(context);
        footerProgress = new ProgressBar(context, null, 0, android.R.style.Widget_ProgressBar_Inverse);
        footerText = new TextView(context);
        footer.addView(footerProgress);
        footer.addView(footerText);
        refreshHeader.setGravity(Gravity.CENTER);
        footer.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshComplete();
    }

    // Adds a header view below the refresh header (before setAdapter)
    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapAdapter(adapter));
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footer.setVisibility(GONE);
        }
    }

    // The real library picks an animated indicator by style; this stand-in shows a plain ProgressBar
    public void setRefreshProgressStyle(int style) {
    }

    // The real library picks an animated indicator by style; this stand-in shows a plain ProgressBar
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        refreshArrow.setImageResource(resId);
    }

    // a load has ended
    public void loadMoreComplete() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    // there is nothing more to load until the next refresh
    public void noMoreLoading() {
        loadingMore = false;
        noMore = true;
        footerProgress.setVisibility(GONE);
        footerText.setText("没有了");
        footer.setVisibility(VISIBLE);
    }

    // the refresh has ended; the list starts again from its first page
    public void refreshComplete() {
        refreshing = false;
        noMore = false;
        setHeaderHeight(0);
        refreshArrow.setVisibility(VISIBLE);
        refreshProgress.setVisibility(GONE);
        refreshText.setText("下拉刷新");
        footer.setVisibility(GONE);
    }

    private void setHeaderHeight(int height) {
        headerHeight = height;
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = height;
        refreshHeader.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (!refreshing && isOnTop() && (deltaY > 0 || headerHeight > 0)) {
                    setHeaderHeight(Math.max(0, (int) (headerHeight + deltaY / DRAG_RATE)));
                    refreshText.setText(headerHeight > refreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (headerHeight > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && headerHeight > 0) {
                    if (headerHeight > refreshHeight && loadingListener != null) {
                        refreshing = true;
                        noMore = false;
                        setHeaderHeight(refreshHeight);
                        refreshArrow.setVisibility(GONE);
                        refreshProgress.setVisibility(VISIBLE);
                        refreshText.setText("正在刷新...");
                        loadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    // The refresh header is laid out at the top: the list is scrolled to its start
    private boolean isOnTop() {
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    // Loads more when the last item is on screen and the list does not all fit on it
    private void checkLoadMore() {
        LayoutManager manager = getLayoutManager();
        if (loadingListener == null || !loadingMoreEnabled || loadingMore || noMore || refreshing
                || !(manager instanceof LinearLayoutManager) || manager.getChildCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last >= manager.getItemCount() - 2 && manager.getItemCount() > manager.getChildCount()) {
            loadingMore = true;
            footerProgress.setVisibility(VISIBLE);
            footerText.setText("正在加载...");
            footer.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    /**
     * The app's adapter behind the refresh header and header views, and before the footer.
     * The app notifies removals with the row's layout position (getLayoutPosition(), which counts the
     * headers), so the app adapter's notices are passed on with their positions as they come.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        private int headers() {
            return headerViews.size() + 1;
        }

        @Override
        public int getItemCount() {
            return headers() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headers()) {
                return TYPE_HEADER - (position - 1);
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - headers());
        }

        private boolean isFixed(int viewType) {
            return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER || viewType <= TYPE_HEADER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (!isFixed(viewType)) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            View view = viewType == TYPE_REFRESH_HEADER ? refreshHeader
                    : viewType == TYPE_FOOTER ? footer : headerViews.get(TYPE_HEADER - viewType);
            ViewHolder holder = new ViewHolder(view) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isFixed(getItemViewType(position))) {
                adapter.onBindViewHolder(holder, position - headers());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFixed(getItemViewType(position)) ? manager.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
