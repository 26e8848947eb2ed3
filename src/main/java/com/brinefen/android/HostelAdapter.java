/*
 * List adapter that shows business units as rows with an image, name and description. Tapping a
 * row opens WebviewActivity with the unit's document link and name. The constructor keeps two
 * private copies of the given list: the full set and the one shown. Counts and rows come from the
 * shown list, which updateDataList can swap out. Rows are recycled through a Holder stored as the
 * view tag.
 */
package com.brinefen.android;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HostelAdapter extends BaseAdapter {

    private ArrayList<BuisnessUnit> displaySearchResult;
    Context context;
    private ArrayList<BuisnessUnit> completeDataSet;
    private LayoutInflater inflater;

    public HostelAdapter(Context context, ArrayList<BuisnessUnit> buisnessUnits) {
        // Copies protect the adapter from later changes to the caller's list.
        completeDataSet = new ArrayList<>(buisnessUnits);
        displaySearchResult = new ArrayList<>(buisnessUnits);

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Swaps in the caller's list as-is, without copying, and invalidates the view; completeDataSet
     * keeps the original set.
     */
    public void updateDataList(ArrayList<BuisnessUnit> buisnessUnits) {

        displaySearchResult = buisnessUnits;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return displaySearchResult.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView;

        Holder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and given a
        // Holder tag; otherwise the tag from the earlier inflate is reused.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.row_hostels, parent, false);
            holder = new Holder();
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (Holder) rowView.getTag();
        }
        final BuisnessUnit buisnessUnit = displaySearchResult.get(position);

        holder.BuisnessUnitName = rowView.findViewById(R.id.hostelName);
        holder.BuisnessUnitImage = rowView.findViewById(R.id.hostelImage);
        holder.vacancy = rowView.findViewById(R.id.vacancy);
        holder.price = rowView.findViewById(R.id.price);

        // Shows the primary color while loading and the add-image icon if loading fails; loading
        // into a recycled view replaces its earlier request.
        Picasso.with(context).load(buisnessUnit.image).placeholder(R.color.colorPrimary).error(R.drawable.ic_add_image).into(holder.BuisnessUnitImage);


        holder.BuisnessUnitName.setText(buisnessUnit.name);
        // Concatenation turns a null description into the text "null".
        holder.price.setText(buisnessUnit.description + "");

        // Set on every bind so a recycled row opens the unit now at this position, not the one it
        // first showed.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("pdfImage", buisnessUnit.pdf);
                intent.putExtra("pdfName",buisnessUnit.pdfName);
                context.startActivity(intent);
            }
        });

        return rowView;
    }

    public class Holder {
        TextView BuisnessUnitName;
        ImageView BuisnessUnitImage;
        TextView vacancy;
        TextView price;
    }

}
