/*
 * Calls HomePresenter.matching directly with HomeData parsed by Gson, once for each response code
 * and page number, and records what the presenter hands its view and what its MultipleStatusView
 * then shows. The view callback appends each call's tag and data to a shared list, and the status
 * texts are read back from the attached view. A code of 200 with users delivers tag "0" and the
 * list only once the main looper's clock moves on. Other codes give an empty list, a no-data
 * message, both, or nothing, depending on the code and on whether the page is the first.
 */
package com.mimerio.home;

import android.app.Activity;

import com.google.gson.Gson;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basiclib.weigst.view.MultipleStatusView;
import com.mimerio.home.module.HomeData;
import com.mimerio.home.presenter.HomePresenter;
import com.mimerio.hscp.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The branches of HomePresenter.matching, the rule the home list rests on. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterMatchingTest {

    /**
     * Filled in call order, two entries per call: the tag, then the data. For one call, index 0 is
     * the tag and index 1 is its data.
     */
    private final List<Object> shown = new ArrayList<>();
    private MultipleStatusView status;
    private HomePresenter presenter;

    @Before
    public void presenter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new HomePresenter(activity, new ICommIView() {
            @Override
            public void initView() {
            }

            @Override
            public void showDate(Object date, String... tags) {
                // Only the first tag is kept.
                shown.add(tags[0]);
                shown.add(date);
            }
        });
        // The presenter switches this view's states, and statusText reads back whatever visible
        // texts it holds afterwards.
        status = new MultipleStatusView(activity);
        activity.setContentView(status);
        presenter.setMultipleStatusView(status);
    }

    private static HomeData data(String json) {
        return new Gson().fromJson(json, HomeData.class);
    }

    /**
     * Gives "" when the view shows no visible text, which the tests read as no message being
     * shown.
     */
    private String statusText() {
        return String.join("", Host.texts(status));
    }

    @Test
    public void code200WithUsersHandsThemOnAfterTheDelay() {
        presenter.matching(data("{\"code\":\"200\",\"data\":[{\"id\":\"1\",\"pet_name\":\"王老师\"}]}"), 1);
        // Nothing arrives synchronously: the delivery waits on the main looper.
        assertTrue(shown.isEmpty());
        // Moving the main looper's clock 200 ms ahead runs the delivery, so the list now holds the
        // tag "0" and the parsed DataBean list.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("0", shown.get(0));
        assertEquals("王老师", ((List<HomeData.DataBean>) shown.get(1)).get(0).getPet_name());
        assertEquals("", statusText());
    }

    @Test
    public void code200WithoutUsersShowsNoData() {
        // An empty data array counts as no users: the view gets nothing, and the no-data message
        // appears.
        presenter.matching(data("{\"code\":\"200\",\"data\":[]}"), 1);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(shown.isEmpty());
        assertEquals("暂无数据\n点击重试", statusText());
    }

    @Test
    public void code404OnALaterPageHandsOnAnEmptyListWithoutError() {
        // On page 2, a 404 hands on an empty list under tag "0" and leaves the status view without
        // a message.
        presenter.matching(data("{\"code\":\"404\"}"), 2);
        assertEquals(Arrays.asList("0", Collections.emptyList()), shown);
        assertEquals("", statusText());
    }

    @Test
    public void code900DoesNothing() {
        // A code that is neither 200, 404 nor 500 leaves both the view and the status view
        // untouched.
        presenter.matching(data("{\"code\":\"900\"}"), 1);
        assertTrue(shown.isEmpty());
        assertEquals("", statusText());
    }

    @Test
    public void code404OnTheFirstPageAndOtherCodesShowNoDataAndAnEmptyList() {
        // The list is cleared on each pass but the status view is not, so both codes are expected
        // to leave the same no-data text.
        for (String code : new String[]{"404", "500"}) {
            shown.clear();
            presenter.matching(data("{\"code\":\"" + code + "\"}"), 1);
            assertEquals(Arrays.asList("0", Collections.emptyList()), shown);
            assertEquals("暂无数据\n点击重试", statusText());
        }
    }
}
