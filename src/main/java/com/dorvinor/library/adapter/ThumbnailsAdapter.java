/*
 * Binds thumbnail items to rows showing a page number, an image decoded from a file path, divider
 * lines on each side and a highlight mask. Each position is its own view type, so a recycled row
 * only comes back to the position that built it. setCurrentPage turns a page or spread index into
 * a thumbnail position and refreshes the list; getView then masks that position and, in two-page
 * mode, the facing one.
 */
package com.dorvinor.library.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.artifex.mupdfdemo.MuPDFCore;
import com.lanrinex.makunatlib.util.RobotoTextView;
import com.dorvinor.library.R;
import com.dorvinor.library.activity.MainPDFActivity;

import java.util.List;

public class ThumbnailsAdapter extends ArrayAdapter<MainPDFActivity.ThumbnailsItem> {

    private int currentPage = 0;

    private List<MainPDFActivity.ThumbnailsItem> thumbList;
    private MuPDFCore muPDFCore;

    public ThumbnailsAdapter(Context context, List<MainPDFActivity.ThumbnailsItem> thumbList, MuPDFCore muPDFCore) {
        super(context, R.layout.smedia_list_item_thumbnail, thumbList);
        this.thumbList = thumbList;
        this.muPDFCore = muPDFCore;
    }

    @Override
    public int getViewTypeCount() {
        // One type per item means a recycled row is only returned to its own position, so
        // visibility changes made here, such as hiding a line or the whole row, never carry over
        // to another position.
        return thumbList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        if (convertView != null) {
            v = convertView;
        } else {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.smedia_list_item_thumbnail, parent, false);
        }

        RobotoTextView pageNumView = (RobotoTextView) v.findViewById(R.id.tv_page_thumbnail_num);
        ImageView leftImageView = (ImageView) v.findViewById(R.id.img_page_thumbnail);
        View maskView = v.findViewById(R.id.mask);

        View leftLineView = v.findViewById(R.id.left);
        View rightLineView = v.findViewById(R.id.right);

        pageNumView.setText(String.valueOf(thumbList.get(position).getImageNum()));
        leftImageView.setImageBitmap(BitmapFactory.decodeFile(thumbList.get(position).getImagePath()));
        // In two-page mode odd positions hide the left line and even positions hide the right one;
        // position 1 then gets its left line back and the last position its right line.
        if (muPDFCore.getDisplayPages() == 2) {
            if (position % 2 != 0) {
                leftLineView.setVisibility(View.GONE);
            } else {
                rightLineView.setVisibility(View.GONE);
            }
            if (position == 1) {
                leftLineView.setVisibility(View.VISIBLE);
            }
            if (position == thumbList.size() - 1) {
                rightLineView.setVisibility(View.VISIBLE);
            }
        } else {
            rightLineView.setVisibility(View.VISIBLE);
            leftLineView.setVisibility(View.VISIBLE);
        }
        // Items whose image number is 0 are hidden entirely.
        if (thumbList.get(position).getImageNum() == 0) {
            v.setVisibility(View.GONE);
        }
        // highlight the current page, together with its facing page in two-page mode
        if (position == currentPage) {
            maskView.setVisibility(View.VISIBLE);
        } else if (position == currentPage - 1 && currentPage % 2 != 0 && muPDFCore.getDisplayPages() == 2) {
            maskView.setVisibility(View.VISIBLE);
        } else if (position == currentPage + 1 && currentPage % 2 == 0 && muPDFCore.getDisplayPages() == 2) {

            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.INVISIBLE);
        }

        return v;
    }

    public void setCurrentPage(int currentPage) {
        if (muPDFCore.getDisplayPages() == 1) {
            this.currentPage = currentPage;
        } else {
            // In two-page mode the argument is a spread index: spread 3 becomes position 5, which
            // getView pairs with position 4.
            this.currentPage = currentPage * 2 - 1;
        }
        // Redraws the rows so the mask follows the new current page.
        notifyDataSetChanged();
    }
}
