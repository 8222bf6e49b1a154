/*
 * Shows a list of CourseMovie chapters in a grid, one item per chapter with its title, and draws
 * checked chapters with a selected background and white text. getView reuses recycled item views
 * through a GridViewHolder stored as the view's tag. selectChapter moves the checked mark to a
 * single chapter and then asks the grid to redraw. The adapter reads and changes the caller's list
 * directly, so the caller and the adapter share the same chapter objects.
 */
package com.brinotor.zjy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinotor.zjy.R;
import com.brinotor.zjy.model.CourseMovie;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 自定义GridView适配器
 */
public class CustomGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<CourseMovie> chapters;
    private HashMap<Integer, CourseMovie> moviesById;

    public CustomGridViewAdapter(Context context, ArrayList<CourseMovie> chapters) {
        this.context = context;
        this.chapters = chapters;
        inflater = LayoutInflater.from(context);

        if (null == moviesById)
            moviesById = new HashMap<>();
        moviesById.clear();
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        CourseMovie movie = chapters.get(position);
        // A null convertView means there is nothing to recycle, so a new item is inflated and its
        // holder is saved as the tag for later reuse.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_grid_chapter, parent, false);
            holder = new GridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Both branches set the background and the colour because a recycled view still carries
        // the previous chapter's look.
        if (movie.isChecked()) {
            holder.mLinearCourseChapterContainer.setBackgroundResource(R.drawable.grid_chapter_selected_shape);
            holder.mTextCourseTitle.setTextColor(Color.WHITE);
        } else {
            holder.mLinearCourseChapterContainer.setBackgroundResource(R.drawable.grid_chapter_normal_shape);
            holder.mTextCourseTitle.setTextColor(0xFF333333);
        }
        String title = movie.getTitle();
        // Empty or null titles set an empty string, so a recycled view does not keep another
        // chapter's title.
        if (!TextUtils.isEmpty(title)) {
            holder.mTextCourseTitle.setText(title);
        } else {
            holder.mTextCourseTitle.setText("");
        }
        return convertView;
    }

    /**
     * Unchecks every chapter, checks the one at position, and then redraws all cells with
     * notifyDataSetChanged. A position outside the list throws IndexOutOfBoundsException after the
     * others have already been unchecked.
     */
    public void selectChapter(int position) {
        if (null != chapters) {
            for (int i = 0; i < chapters.size(); i++) {
                chapters.get(i).setChecked(false);
            }
            chapters.get(position).setChecked(true);
            notifyDataSetChanged();
        }
    }

    class GridViewHolder {
        @Bind(R.id.linear_grid_course_chapter_container)
        LinearLayout mLinearCourseChapterContainer;
        @Bind(R.id.text_grid_course_chapter_title)
        TextView mTextCourseTitle;

        public GridViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
