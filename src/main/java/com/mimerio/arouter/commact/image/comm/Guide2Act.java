/*
 * Shows a full-screen, swipeable gallery of the ImageItem list handed in through the intent, lets
 * the user delete pictures, and reports the outcome back to the caller. initData fills imageList
 * from the extras, and initGuideGallery then binds GalleryPagerAdapter to the ViewPager and the
 * CirclePageIndicator and jumps to the requested page. Each page is built from imageList by
 * position, so a delete removes the item, records it in mdeltImageItems and makes the adapter
 * rebuild every page. onBackPressed returns both lists with result code 1005, and a page's
 * view-original link starts GuideAct with that item's path.
 */
package com.mimerio.arouter.commact.image.comm;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mimerio.arouter.commact.weight.viewpagerindicator.CirclePageIndicator;
import com.mimerio.basiclib.module.ImageItem;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.utils.User;
import com.mimerio.basicres.utils.commconstants.Constants_Course;
import com.mimerio.basicres.weigst.ZoomImageView;
import com.mimerio.basicres.weigst.dialog.QuitCourseDialog;
import com.mimerio.hscp.R;

import java.util.ArrayList;

/**
 * 查看大图的页面
 *
 */
@Route(path = "/app_service/Guide2Act")
public class Guide2Act extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shown while pictures load and hidden by gonePro after a fixed delay, not when a load
     * actually ends.
     */
    ProgressBar progressBar2;
    /**
     * Starting page, taken from "selected_image_position" and defaulting to 0.
     */
    int mPosition;
    ImageView back_iv;
    /**
     * Created on the first delete request and reused after that.
     */
    QuitCourseDialog dialog;
    TextView tv_title;
    Button tv_publish;
    //中间的gallery
    private ViewPager pager;
    private CirclePageIndicator indicator;
    private GalleryPagerAdapter adapter;
    private RelativeLayout title_rlayout;
    BasePresenter presenter;
    long start;
    /**
     * Backing list for the pager; deletes shrink it in place, and whatever remains is handed back
     * to the caller.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    protected ArrayList<ImageItem> mdeltImageItems = new ArrayList<>();//已删除的图片

    private boolean isShowTite = false;

    private ArrayList<ImageItem> mGridData = new ArrayList<>();
    /**
     * Index of the page the delete acts on, kept current by onPageScrolled.
     */
    int ivPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_guide);
        progressBar2 = findViewById(R.id.progressBar2);
        presenter = new BasePresenter(Guide2Act.this);
        // Must run before initGuideGallery, since the adapter count and setCurrentItem both read
        // imageList.
        initData();
        initGuideGallery();

    }

    private void initData() {
        mPosition = getIntent().getIntExtra("selected_image_position", 0);
        // Callers must supply "extra_image_items"; if it is absent, getSerializableExtra returns
        // null and addAll throws.
        imageList.addAll((ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items"));
        isShowTite = getIntent().getBooleanExtra("is_show_del_button", false);
        LogUtils.i("imageList=" + imageList.size());
    }

    private void initGuideGallery() {
        tv_title = findViewById(R.id.tv_title);
        back_iv = findViewById(R.id.back_iv);
        tv_publish = findViewById(R.id.tv_publish);
        title_rlayout = findViewById(R.id.title_rlayout);
        Guide2ActLogInfo();
        indicator = findViewById(R.id.indicator);
        indicator.setVisibility(View.VISIBLE);
        pager = findViewById(R.id.pager);
        pager.setVisibility(View.VISIBLE);
        // The pager gets its adapter first, and only then is the indicator bound to the pager.
        adapter = new GalleryPagerAdapter();
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        indicator.setPadding(30.0f);
        indicator.setRadius(8.0f);


        // Shows the bar only when there is something to load; each page load later schedules its
        // own hide.
        if(imageList.size()>0){
            progressBar2.setVisibility(View.VISIBLE);
        }
        //点击关闭
        indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left-most visible page here, so during a swipe from page 2
                // to 3 the value stays 2 until page 3 settles.
                ivPosition = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // Runs last, once the adapter holds the items; ViewPager clamps an index outside
        // 0..count-1 to the nearest valid page.
        pager.setCurrentItem(mPosition);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back_iv returns the results and tv_publish asks before deleting.
        int id = v.getId();
        if (id == R.id.back_iv) {
            onBackPressed();
        } else if (id == R.id.tv_publish) {
            showDeleteDialog();
        }

    }


    public class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the page key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reads the live list, so after a delete plus notifyDataSetChanged the page count
            // drops by one.
            return imageList.size();
        }

        /**
         * asGif forces an animated decode, and DiskCacheStrategy.SOURCE caches the original
         * downloaded data. With a null view nothing loads and no hide is scheduled.
         */
        private void callGlideGIF(ImageView image, String image_url) {
            if (image != null) {
                Glide.with(Guide2Act.this).load(image_url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(image);
                gonePro(1000);
            }
        }

        private void callGlide(ImageView image, String path, String image_url) {
            // Only path is checked for emptiness; when it is empty nothing loads, but the bar is
            // still hidden after 1000 ms.
            if (!TextUtils.isEmpty(path) && image != null) {
                try {
                    Glide.with(Guide2Act.this).load(image_url).crossFade().error(R.mipmap.coursepic).into(image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            gonePro(1000);
        }
        private void callLongListener(View image, final int position) {
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long press unconsumed, so it is passed on as
                    // usual.
                    return false;
                }
            });
        }

        @Override
        public Object instantiateItem(ViewGroup container,final int position) {
            View rl_lin;
            // Inflated without a parent; it is attached below with container.addView.
            rl_lin = View.inflate(Guide2Act.this, R.layout.guide_iamge_layout, null);
            ZoomImageView image = rl_lin.findViewById(R.id.guide_image_iv_picture);
            ImageView image_gif = rl_lin.findViewById(R.id.guide_image_gif_image);
            TextView view_original_tv=rl_lin.findViewById(R.id.view_original_tv);

                // The branch is chosen by path, but compress_uri is what loads. endsWith is
                // case-sensitive, so "x.GIF" goes to the static branch, and every item needs a
                // non-null path.
                if (imageList.get(position).path.endsWith("gif")){//GIF
                image.setVisibility(View.VISIBLE);
                LogUtils.i("图片地址"+imageList.get(position).compress_uri);
                callGlideGIF(image_gif, imageList.get(position).compress_uri);
                callLongListener(image_gif,position);
            } else {//JPG,PNG
                image.setVisibility(View.VISIBLE);
                // compress_uri is passed as both arguments, so the emptiness check applies to
                // compress_uri itself.
                callGlide(image, imageList.get(position).compress_uri, imageList.get(position).compress_uri);
                callLongListener(image,position);
            }
            view_original_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full picture from path rather than compress_uri; position is
                    // captured when the page is built.
                    Intent intent=new Intent(Guide2Act.this,GuideAct.class);
                    intent.putExtra("original_path",imageList.get(position).path);
                    startActivity(intent);
                }
            });
            // The page must be in the container before it is returned, because isViewFromObject
            // matches pages by identity.
            container.addView(rl_lin);

            return rl_lin;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * After a delete every page is built again, so no page keeps the picture of another.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
    private void gonePro(int delay) {
        // Posting on the view runs the hide on the UI thread after delay ms. Each page load posts
        // its own hide.
        progressBar2.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar2.setVisibility(View.GONE);
            }
        }, delay);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 字体缩放不是默认值时恢复默认配置
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            // setToDefaults resets the whole Configuration, not only fontScale, before it is
            // written back.
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onResume() {
        super.onResume();
        start = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Both lists travel as Serializable ArrayLists, so ImageItem must stay serializable; the
        // result is set before finish so the caller receives it.
        intent.putExtra("extra_image_items", imageList);
        intent.putExtra("edit_delet_imagerarray", mdeltImageItems);
        setResult(1005, intent);
        finish();
        super.onBackPressed();
    }

    QuitCourseDialog.CallBack deleteCallBack = new QuitCourseDialog.CallBack() {
        @Override
        public void callOnclick() {
            ImageItem img_delet = new ImageItem();
            img_delet.path = imageList.get(ivPosition).path;
            img_delet.name = imageList.get(ivPosition).name;
            mdeltImageItems.add(img_delet);
            imageList.remove(ivPosition);
            if (imageList.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                onBackPressed();//没有图片时返回
            }
        }
    };

    /**
     * 选择删除那张图片
     *
     */
    private void showDeleteDialog() {
        if (null == dialog) {
            dialog = new QuitCourseDialog(Guide2Act.this);
        }
        // The chain sets the message, shows the dialog, then attaches deleteCallBack, which runs
        // when the user confirms.
        dialog.putInfo("要删除这张照片吗？").show().callBack(deleteCallBack);
    }

    public void Guide2ActLogInfo() {
        SPUtils.getInstance().getString(Constants.bcourse_id);
        SPUtils.getInstance().getString(Constants.course_id);
        SPUtils.getInstance().getString(Constants_Course.project_id);
        User.getInstance().getOld_id();
    }
}
