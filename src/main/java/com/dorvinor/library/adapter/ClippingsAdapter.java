/*
 * List adapter for saved clippings, where each row shows a thumbnail, title and text. The context
 * must be a SmediaReader, because the constructor casts it. setDeleteMode(true, position) reveals
 * a delete area on that one row. Tapping it removes the clipping from SmediaCropDatabaseHelper and
 * from the list, then leaves delete mode, which redraws the list.
 */
package com.dorvinor.library.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrinex.makunatlib.util.GeorgiaTextView;
import com.lanrinex.makunatlib.util.RobotoTextView;
import com.melviza.zhao.db.SmediaCropDatabaseHelper;
import com.dorvinor.library.R;
import com.dorvinor.library.SmediaReader;
import com.dorvinor.library.model.ClippingItem;

import java.util.List;

public class ClippingsAdapter extends ArrayAdapter<ClippingItem>
{

	List<ClippingItem> clippingList;
	boolean deleteMode = false;
	int deletePosition = 0;
	SmediaReader parentActivity;
	LinearLayout deleteArea;
	ClippingsAdapter adapter;

	public ClippingsAdapter(Context context, List<ClippingItem> objects)
	{
		super(context, R.layout.smedia_list_item_clipping, objects);
		clippingList = objects;
		parentActivity = (SmediaReader)context;
		adapter = this;
	}

	/**
	 * Together with getItemViewType returning the position, each row gets its own view type, so a
	 * recycled convertView only comes from the same position.
	 */
	@Override
	public int getViewTypeCount()
	{
		return Math.max(1, clippingList.size());
	}

	@Override
	public View getView(final int p, final View convertView, ViewGroup parent)
	{
		View view = convertView;
		if(view == null)
		{
			LayoutInflater layoutInflater = (LayoutInflater)getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.smedia_list_item_clipping,
					parent, false);
		}

		ImageView thumb = (ImageView)view.findViewById(R.id.clipping_thumb);
		RobotoTextView title = (RobotoTextView)view
				.findViewById(R.id.clipping_title);
		GeorgiaTextView content = (GeorgiaTextView)view
				.findViewById(R.id.clipping_content);
		deleteArea = (LinearLayout)view.findViewById(R.id.delete_area);
		// A sample size of 4 decodes the thumbnail at a quarter of each dimension, and the image
		// is read from file on every getView call.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 4;
		thumb.setImageBitmap(BitmapFactory.decodeFile(clippingList.get(p)
				.getUriPath(), opt));
		title.setText(clippingList.get(p).getTitleString());
		content.setText(clippingList.get(p).getContentString());

		// Only the row at deletePosition shows the delete area, and only while delete mode is on;
		// every other row hides it.
		if(this.deleteMode && deletePosition == p)
		{
			deleteArea.setVisibility(View.VISIBLE);
			deleteArea.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					SmediaCropDatabaseHelper.getInstance(getContext())
							.deleteClippingItem(clippingList.get(p));
					// The item is removed by position after its database delete;
					// setDeleteMode(false) then calls notifyDataSetChanged to redraw without it.
					clippingList.remove(p);
					setDeleteMode(false);
				}
			});
		}
		else
			deleteArea.setVisibility(View.GONE);

		return view;
	}

	/**
	 * Any call, with either overload, refreshes the list, since both overloads call
	 * notifyDataSetChanged.
	 */
	public void setDeleteMode(boolean mode, int position)
	{
		this.deleteMode = mode;
		this.deletePosition = position;
		this.notifyDataSetChanged();
	}

	public void setDeleteMode(boolean mode)
	{
		this.deleteMode = mode;
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position)
	{
		return position;
	}
}
