/*
 * Builds the shared widgets in a Robolectric activity and checks their view state after user-like
 * actions: the Publish label and progress swap, a DropDownMenu choice from its popup,
 * MyRecylerViewAdapter binding by mime type, CommGroupViewHolder's title and arrow, and the spans
 * from HtmlImageOnClick. Custom attributes are passed through Robolectric's attribute-set builder
 * so they reach the widget constructors the way inflation would pass them. Each test builds its
 * own widget on a fresh activity.
 */
package com.mimerio.basicres.weigst;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimerio.basiclib.module.ImageItem;
import com.mimerio.basicres.utils.HtmlUtils;
import com.mimerio.basicres.utils.adapter.MyRecylerViewAdapter;
import com.mimerio.basicres.weigst.button.Publish;
import com.mimerio.basicres.weigst.erecyclerview.CommGroupViewHolder;
import com.mimerio.basicres.weigst.erecyclerview.expandablerecyclerview.models.ExpandableGroup;
import com.mimerio.basicres.weigst.statusbar.DropDownMenu;
import com.mimerio.hscp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private Activity activity;

    @Before
    public void activity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void publishShowsItsTextThenProgressAndCallsBack() {
        // The tvName attribute supplies the label the button shows at first.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tvName, "提交作业").build();
        Publish publish = new Publish(activity, attrs);
        List<String> clicks = new ArrayList<>();
        publish.setOnClickListener2(() -> clicks.add("click"));
        TextView label = publish.findViewById(R.id.tv_p_name);
        View progress = publish.findViewById(R.id.pb_p_progress);
        assertEquals("提交作业", label.getText().toString());

        // Clicking the root fires listener2. callClick then hides the label as INVISIBLE, which
        // keeps its space, and shows the progress bar; callOver brings the label back.
        publish.findViewById(R.id.rl_p_root).performClick();
        publish.callClick();
        assertEquals(View.INVISIBLE, label.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        publish.callOver();
        assertEquals(View.VISIBLE, label.getVisibility());
        // Only one click is recorded, so callClick swaps the views without calling the listener
        // itself.
        assertEquals(List.of("click"), clicks);
    }

    @Test
    public void dropDownMenuOpensItsListAndAPickReplacesTheLabel() {
        // Both icons are supplied as mipmap references for the selected and unselected states.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ddmenuSelectedIcon, "@mipmap/ic_add2")
                .addAttribute(R.attr.ddmenuUnselectedIcon, "@mipmap/coursepic").build();
        DropDownMenu menu = new DropDownMenu(activity, attrs);
        // The menu is set as the content view before its tabs are built and clicked.
        activity.setContentView(menu);
        List<String> picked = new ArrayList<>();
        // A single tab titled "年级" has two options; the listener receives the tab's tag and the
        // chosen text.
        menu.setDropDownMenu(new String[]{"年级"}, Collections.singletonMap("年级", new String[]{"一年级", "二年级"}),
                (tag, text) -> picked.add(tag + ":" + text));
        // Each tab is found by a tag equal to its title.
        TextView tab = menu.findViewWithTag("年级");
        tab.performClick();

        // The popup is taken as the latest one from the application shadow; its content is a
        // LinearLayout holding one TextView per option, in order.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        LinearLayout list = (LinearLayout) popup.getContentView();
        assertEquals("一年级", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();

        assertEquals(List.of("年级:二年级"), picked);
        // The chosen text replaces the tab's label with an underscore appended, and the popup is
        // dismissed.
        assertEquals("二年级_", tab.getText().toString());
        assertTrue(!popup.isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void attachmentAdapterBindsEachKindWithOrWithoutTheDeleteButton() {
        ArrayList<ImageItem> items = new ArrayList<>();
        // One item is made per kind, each named after its kind; addicon is the fourth item and
        // stands for the add tile.
        for (String type : new String[]{"video", "audio", "material", "addicon"}) {
            ImageItem item = new ImageItem();
            item.mimeType = type;
            item.name = type + ".file";
            items.add(item);
        }
        // The expected icons by index are video, audio, file and the add icon.
        int[] icons = {R.mipmap.addnote_video, R.mipmap.addnote_audio, R.mipmap.addnote_file, R.mipmap.ic_add2};
        FrameLayout parent = new FrameLayout(activity);
        // Both modes are bound: the delete button is visible only when the adapter was built with
        // true and the item is not the add tile at index 3.
        for (boolean withDelete : new boolean[]{true, false}) {
            RecyclerView.Adapter adapter = new MyRecylerViewAdapter(activity, items, withDelete);
            for (int i = 0; i < items.size(); i++) {
                // View type 0 is used for every item; createViewHolder and bindViewHolder are the
                // adapter's public entry points.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
                adapter.bindViewHolder(holder, i);
                ImageView icon = holder.itemView.findViewById(R.id.voice_start);
                assertEquals(items.get(i).name, ((TextView) holder.itemView.findViewById(R.id.voice_name)).getText().toString());
                // The drawable's shadow reports which resource id it was created from.
                assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals(withDelete && i != 3 ? View.VISIBLE : View.GONE, holder.itemView.findViewById(R.id.delect_voice).getVisibility());
            }
        }
    }

    @Test
    public void groupHolderShowsItsTitleAndAClickTurnsTheArrow() {
        // The item view is built by hand with the two ids the holder looks up, so no layout file
        // is needed.
        LinearLayout item = new LinearLayout(activity);
        TextView name = new TextView(activity);
        name.setId(R.id.list_item_band_name);
        ImageView arrow = new ImageView(activity);
        arrow.setId(R.id.list_item_band_arrow);
        item.addView(name);
        item.addView(arrow);
        CommGroupViewHolder holder = new CommGroupViewHolder(item);
        holder.setBandName(new ExpandableGroup("第一组"));
        assertEquals("第一组", name.getText().toString());

        // The arrow's animation is captured before the click and compared by identity; the click
        // must set a different animation object.
        Object expanded = arrow.getAnimation();
        item.performClick();
        assertNotSame(expanded, arrow.getAnimation());
    }

    @Test
    public void htmlImagesBecomeTappableAndLinksInert() {
        TextView text = new TextView(activity);
        // The input has one image and one link. Afterwards there are two ClickableSpans and no
        // URLSpan left, and a movement method is set so the spans can receive taps.
        HtmlUtils.getInstance().HtmlImageOnClick("<p>看图 <img src=\"http://app-server.example/img/1.png\"> 和 "
                + "<a href=\"http://portal.example\">链接</a></p>", text, activity);
        Spanned spanned = (Spanned) text.getText();
        assertEquals(2, spanned.getSpans(0, spanned.length(), ClickableSpan.class).length);
        assertEquals(0, spanned.getSpans(0, spanned.length(), URLSpan.class).length);
        assertTrue(text.getMovementMethod() != null);

        // When the image sits inside the link, only one clickable span results; the same TextView
        // is reused, and its text is replaced.
        HtmlUtils.getInstance().HtmlImageOnClick("<a href=\"http://portal.example\"><img src=\"http://app-server.example/img/1.png\"></a>",
                text, activity);
        spanned = (Spanned) text.getText();
        assertEquals(1, spanned.getSpans(0, spanned.length(), ClickableSpan.class).length);
    }
}
