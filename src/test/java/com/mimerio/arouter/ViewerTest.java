/*
 * Robolectric tests of the image viewers. The two list viewers get three items whose files do not
 * exist, with the delete button shown. A shared helper pages to the second item, deletes it
 * through the confirm dialog, and checks the two lists returned with result code 1005. The
 * single-image GuideAct screens in two packages are checked for which view a GIF or a still
 * picture uses, and for hiding the progress bar after a load that fails.
 */
package com.mimerio.arouter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimerio.arouter.commact.image.comm.Guide2Act;
import com.mimerio.arouter.commact.image.comm.GuideAct;
import com.mimerio.arouter.commact.image.comm.GuideLocalAct;
import com.mimerio.basiclib.module.ImageItem;
import com.mimerio.hscp.Host;
import com.mimerio.hscp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image viewers. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * Three items, a.png, b.gif and c.jpg, each with a distinct compressed path, so the tests can
     * tell which path a screen passes on.
     */
    private static ArrayList<ImageItem> items() {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.gif", "c.jpg"}) {
            ImageItem item = new ImageItem();
            item.path = "/sdcard/" + name;
            item.name = name;
            item.compress_uri = "/sdcard/small-" + name;
            items.add(item);
        }
        return items;
    }

    private static <T extends Activity> T viewer(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("extra_image_items", items()).putExtra("is_show_del_button", true);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Pages to the second picture, deletes it through the dialog, its page taken down, and goes back. */
    private static void deleteSecondAndGoBack(Activity viewer) {
        ViewPager pager = viewer.findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        // Idling the main looper lets the pager lay out the new page before its position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View deletedPage = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset,
            // e.g. 1080 for the second page of a 1080-pixel-wide pager.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                deletedPage = pager.getChildAt(i);
            }
        }
        // tv_publish is the delete action; it opens the confirm dialog rather than deleting at
        // once.
        viewer.findViewById(R.id.tv_publish).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("要删除这张照片吗？"));
        dialog.findViewById(R.id.btn_dialog_setting).performClick();
        assertEquals(2, pager.getAdapter().getCount());
        // A page removed from the adapter must also be detached from the pager, not just hidden.
        assertNull(deletedPage.getParent());

        viewer.findViewById(R.id.back_iv).performClick();
        // Leaving by the back arrow returns 1005, the kept items in their order, and the deleted
        // item with its full path.
        assertEquals(1005, shadowOf(viewer).getResultCode());
        Intent result = shadowOf(viewer).getResultIntent();
        List<ImageItem> left = (List<ImageItem>) result.getSerializableExtra("extra_image_items");
        List<ImageItem> deleted = (List<ImageItem>) result.getSerializableExtra("edit_delet_imagerarray");
        assertEquals("a.png", left.get(0).name);
        assertEquals("c.jpg", left.get(1).name);
        assertEquals("/sdcard/b.gif", deleted.get(0).path);
    }

    @Test
    public void guide2PagesOpensTheOriginalAndDeletesWithConfirm() {
        Guide2Act viewer = viewer(Guide2Act.class);
        ViewPager pager = viewer.findViewById(R.id.pager);
        // Child 0 is the first page, so the original opened is a.png's full path, not its
        // compressed one.
        pager.getChildAt(0).findViewById(R.id.view_original_tv).performClick();
        Intent original = Host.nextStarted();
        assertEquals(GuideAct.class.getName(), original.getComponent().getClassName());
        assertEquals("/sdcard/a.png", original.getStringExtra("original_path"));

        deleteSecondAndGoBack(viewer);
    }

    @Test
    public void guideLocalShowsThePageNumberAndDeletesWithConfirm() {
        GuideLocalAct viewer = viewer(GuideLocalAct.class);
        ((ViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(2, false);
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        deleteSecondAndGoBack(viewer);
    }

    @Test
    public void guideLocalClosedByTappingThePictureAlsoReturnsTheLists() {
        GuideLocalAct viewer = viewer(GuideLocalAct.class);
        ViewGroup page = (ViewGroup) ((ViewPager) viewer.findViewById(R.id.pager)).getChildAt(0);
        page.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
        // Closing by a tap still sets 1005 and returns all three items, since nothing was deleted.
        assertEquals(1005, shadowOf(viewer).getResultCode());
        assertEquals(3, ((List<?>) shadowOf(viewer).getResultIntent().getSerializableExtra("extra_image_items")).size());
    }

    @Test
    public void guideShowsAGifPlainAndOtherPicturesZoomableAndEndsItsProgressWhenTheyFail() {
        Intent gif = new Intent(RuntimeEnvironment.getApplication(), GuideAct.class).putExtra("original_path", "/sdcard/b.gif");
        // A .gif path shows the GIF view and hides the picture view.
        GuideAct plain = Robolectric.buildActivity(GuideAct.class, gif).setup().get();
        View gifView = plain.findViewById(R.id.guide_origial_image_gif_image);
        assertEquals(View.VISIBLE, gifView.getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.guide_origial_image_iv_picture).getVisibility());
        // The file does not exist, so the load fails; the progress bar must still go away, and the
        // GIF view ends up with a background.
        Host.waitFor(() -> plain.findViewById(R.id.progressBar2).getVisibility() == View.GONE);
        assertNotNull(gifView.getBackground());

        Intent still = new Intent(RuntimeEnvironment.getApplication(), GuideAct.class).putExtra("original_path", "/sdcard/a.png");
        GuideAct zoom = Robolectric.buildActivity(GuideAct.class, still).setup().get();
        Host.waitFor(() -> zoom.findViewById(R.id.progressBar2).getVisibility() == View.GONE);

        // The GuideAct in the other package is the zoomable variant; for a PNG it shows the
        // picture view.
        Class<com.mimerio.app_service.arouter.commact.image.comm.GuideAct> other =
                com.mimerio.app_service.arouter.commact.image.comm.GuideAct.class;
        Intent png = new Intent(RuntimeEnvironment.getApplication(), other).putExtra("original_path", "/sdcard/a.png");
        Activity zoomable = Robolectric.buildActivity(other, png).setup().get();
        assertEquals(View.VISIBLE, zoomable.findViewById(R.id.guide_origial_image_iv_picture).getVisibility());
    }
}
