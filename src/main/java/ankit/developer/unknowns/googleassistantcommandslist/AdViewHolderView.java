/*
 * Holds the icon, name label and card layout of one inflated list row, so an adapter can fill a
 * recycled row without searching its views again.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdViewHolderView extends RecyclerView.ViewHolder {
    public ImageView appicon;
    public TextView appname;
    public RelativeLayout rel_cardList;


    /**
     * A lookup yields null when the row layout lacks that id.
     */
    public AdViewHolderView(View itemView) {
        super(itemView);
        appicon=(ImageView)itemView.findViewById(R.id.imglogo);
        appname=(TextView)itemView.findViewById(R.id.txtname);
        rel_cardList = (RelativeLayout) itemView.findViewById(R.id.rel_cardList);

    }

}
