/*
 * Binds an expandable group's title and animates its arrow icon, turning it half a turn one way on
 * expand and back on collapse. The constructor runs the expand animation once, so a new holder
 * starts with the arrow in the expanded orientation.
 */
package com.mimerio.basicres.weigst.erecyclerview;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimerio.basicres.R;
import com.mimerio.basicres.weigst.erecyclerview.expandablerecyclerview.models.ExpandableGroup;
import com.mimerio.basicres.weigst.erecyclerview.expandablerecyclerview.viewholders.GroupViewHolder;

public class CommGroupViewHolder extends GroupViewHolder {

    private TextView bandName;
    private ImageView arrow;
    public CommGroupViewHolder(View itemView){
        super(itemView);
        bandName = itemView.findViewById(R.id.list_item_band_name);
        arrow = itemView.findViewById(R.id.list_item_band_arrow);
        expand();
    }
    public void setBandName(ExpandableGroup group) {
        bandName.setText(group.getTitle());
    }
    @Override
    public void expand() {
        animateExpand();
    }
    @Override
    public void collapse() {
        animateCollapse();
    }
    private void animateCollapse(){
        // Pivots at 0.5 of the view's own width and height so the arrow turns about its centre;
        // fillAfter keeps it at 180 degrees after the 300 ms run instead of snapping back.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }
    private void animateExpand(){
        // Turns from 180 back to 360 degrees, which renders the same as the unrotated arrow.
        RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

}
